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
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;

/**
 * Fills the splash screen's native ad view when an ad arrives, then swaps the placeholder for the
 * ad layout.
 */
public class SplashNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Fourg_MainSplash activity;

    public SplashNativeAdListener(Fourg_MainSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // Nothing is bound while adLoader.isLoading() returns true, and the loaded ad is then
        // dropped.
        if (!this.activity.adLoader.isLoading()){

            activity.nativeAdContainer.setVisibility(View.VISIBLE);

            NativeAdView adView = activity.nativeAdView;
            VideoController vc = unifiedNativeAd.getMediaContent().getVideoController();
            vc.setVideoLifecycleCallbacks(new SplashVideoCallback(activity));
            TextView headlineText = (TextView) adView.getHeadlineView();
            // Each binder sets one view and returns the next view to fill, so the order of this
            // chain matters.
            TextView headline= (TextView) AdBodyBinder.bindBody(unifiedNativeAd, headlineText, adView);
            Button callToAction= (Button) AdCallToActionBinder.bindCallToAction(unifiedNativeAd, headline, adView);
            TextView buttonText=(TextView) AdButtonBinder.bindButtonText(unifiedNativeAd,callToAction,adView);
            TextView adbody=(TextView) AdBodyColorizer.colorBody(Fourg_MainSplash.textColor,buttonText,adView);
            View call=AdCallToActionColorizer.colorCallToAction(Fourg_MainSplash.textColor,adbody,adView);
            // Color.parseColor throws IllegalArgumentException if buttonColor is not a color
            // string such as "#RRGGBB".
            call.setBackgroundColor(Color.parseColor(Fourg_MainSplash.buttonColor));
            NativeAd.Image icon = unifiedNativeAd.getIcon();
            // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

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
            // The ad is registered only after every asset view has been filled.
            adView.setNativeAd(unifiedNativeAd);
            activity.binding.adPlaceholder.stopShimmer();
            activity.binding.adPlaceholder.setVisibility(View.GONE);
            activity.binding.adLayout.setVisibility(View.VISIBLE);
        }
    }
}
