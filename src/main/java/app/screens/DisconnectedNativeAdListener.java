package app.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vicarnav.fourhswitch.Activities.Fourg_disconnected;

/**
 * Binds the disconnected screen's native ad using the same steps as the splash and connection
 * detail listeners.
 */
public class DisconnectedNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final Fourg_disconnected activity;

    public DisconnectedNativeAdListener(Fourg_disconnected activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // The whole binding is skipped while adLoader.isLoading() returns true.
        if (!this.activity.adLoader.isLoading()){

            activity.nativeAdContainer.setVisibility(View.VISIBLE);

            NativeAdView adView = activity.nativeAdView;
            VideoController vc = unifiedNativeAd.getMediaContent().getVideoController();
            vc.setVideoLifecycleCallbacks(new DisconnectedVideoCallback(activity));
            TextView headlineText = (TextView) adView.getHeadlineView();
            // Order matters: each binder fills its argument and returns the view the next call
            // fills.
            TextView headline= (TextView) AdBodyBinder.bindBody(unifiedNativeAd, headlineText, adView);
            Button callToAction= (Button) AdCallToActionBinder.bindCallToAction(unifiedNativeAd, headline, adView);
            TextView buttonText=(TextView) AdButtonBinder.bindButtonText(unifiedNativeAd,callToAction,adView);
            TextView adbody=(TextView) AdBodyColorizer.colorBody(activity.textColor,buttonText,adView);
            View call=AdCallToActionColorizer.colorCallToAction(activity.textColor,adbody,adView);
            // Color.parseColor throws IllegalArgumentException for any string it cannot parse.
            call.setBackgroundColor(Color.parseColor(activity.buttonColor));
            NativeAd.Image icon = unifiedNativeAd.getIcon();

            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // A missing rating or advertiser hides that view with INVISIBLE, which keeps its
            // layout space.
            if (unifiedNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                AdRatingBinder.bindRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView,View.VISIBLE);
            }

            if (unifiedNativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                AdAdvertiserBinder.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView,View.VISIBLE);
            }

            // Registration comes last, after all asset views hold their content.
            adView.setNativeAd(unifiedNativeAd);
            this.activity.binding.adPlaceholder.stopShimmer();
            this.activity.binding.adPlaceholder.setVisibility(View.GONE);
            this.activity.binding.adLayout.setVisibility(View.VISIBLE);
        }
    }
}
