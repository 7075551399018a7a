/*
 * Fills the activity's prebuilt NativeAdView with a loaded native ad and makes its container
 * visible. The headline and body binders are chained: the headline binder's return value is used
 * as the body TextView, and the body binder's return value as the call-to-action Button. The icon,
 * star rating and advertiser are each shown when present and hidden otherwise. The ad is attached
 * to the view only after all fields are filled.
 */
package ads.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

import app.screens.AdAdvertiserBinder;
import app.screens.AdHeadlineBinder;
import app.screens.AdBodyTextBinder;
import app.screens.AdRatingBinder;

public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final FOURG_WebActivity activity;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad delivered while activity.adLoader still reports loading is dropped without being
        // bound.
        if (activity.adLoader.isLoading()) {
            return;
        }
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        NativeAdView adView = activity.nativeAdView;
        // Video events go to VideoLifecycleListener, whose end handler takes no action.
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(activity));

        TextView bodyView = (TextView) AdHeadlineBinder.bindHeadline(nativeAd, (TextView) adView.getHeadlineView(), adView);
        Button callToActionView = (Button) AdBodyTextBinder.bindBodyText(nativeAd, bodyView, adView);
        callToActionView.setText(nativeAd.getCallToAction());

        NativeAd.Image icon;
        icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the other views
            // do not shift.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            // A null rating hides the rating view, but it keeps its space in the layout.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdRatingBinder.bindRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            // A null advertiser is handled the same way as a missing rating.
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdAdvertiserBinder.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

    }

    public NativeAdBinder(FOURG_WebActivity activity) {
        this.activity = activity;
    }
}
