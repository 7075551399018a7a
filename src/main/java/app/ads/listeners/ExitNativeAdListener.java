package app.ads.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.activity.ExitActivity;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

import app.screens.AdAdvertiserBinder;
import app.screens.AdBodyBinder;
import app.screens.AdBodyColorizer;
import app.screens.AdButtonBinder;
import app.screens.AdCallToActionBinder;
import app.screens.AdCallToActionColorizer;
import app.screens.AdRatingBinder;

/**
 * Fills the exit screen's native ad view once an ad loads, then replaces the placeholder with the
 * ad layout.
 */
public class ExitNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final ExitActivity activity;

    public ExitNativeAdListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // While adLoader.isLoading() is true, the loaded ad is left unbound and nothing becomes
        // visible.
        if (!activity.adLoader.isLoading()) {
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            NativeAdView adView = activity.nativeAdView;
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new ExitVideoListener(activity));
            // Each binder's return value is the next binder's input. Reordering the calls changes
            // which view each one receives.
            TextView boundText = (TextView) AdButtonBinder.bindButtonText(nativeAd,
                    (Button) AdCallToActionBinder.bindCallToAction(nativeAd,
                            (TextView) AdBodyBinder.bindBody(nativeAd,
                                    (TextView) adView.getHeadlineView(), adView), adView), adView);
            // Mended: body first, then call to action, so the button colour lands on the button
            // (the two calls were swapped and coloured the body's background).
            TextView coloredText = (TextView) AdBodyColorizer.colorBody(SplashScreenActivity.adTextColor, boundText, adView);
            // Color.parseColor throws IllegalArgumentException if adButtonColor is not a valid
            // color string.
            AdCallToActionColorizer.colorCallToAction(SplashScreenActivity.adTextColor, coloredText, adView)
                    .setBackgroundColor(Color.parseColor(SplashScreenActivity.adButtonColor));
            NativeAd.Image icon = nativeAd.getIcon();
            // A missing icon, rating or advertiser hides only that view. INVISIBLE keeps its
            // space, so the layout does not shift.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                AdRatingBinder.bindRating(nativeAd,
                        (RatingBar) adView.getStarRatingView(), adView, 0);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                AdAdvertiserBinder.bindAdvertiser(nativeAd,
                        (TextView) adView.getAdvertiserView(), adView, 0);
            }
            // The ad is attached only after every asset view has been filled or hidden.
            adView.setNativeAd(nativeAd);
            activity.binding.adPlaceholder.stopShimmer();
            activity.binding.adPlaceholder.setVisibility(View.GONE);
            activity.binding.adLayout.setVisibility(View.VISIBLE);
        }
    }
}
