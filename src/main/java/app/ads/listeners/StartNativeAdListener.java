package app.ads.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;
import com.belrilio.fourgswitchnetwo.activity.StartActivity;

import app.screens.AdAdvertiserBinder;
import app.screens.AdBodyBinder;
import app.screens.AdBodyColorizer;
import app.screens.AdButtonBinder;
import app.screens.AdCallToActionBinder;
import app.screens.AdCallToActionColorizer;
import app.screens.AdRatingBinder;

/**
 * Fills the start screen's native ad view once an ad loads, then replaces the placeholder with the
 * ad layout.
 */
public class StartNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // While adLoader.isLoading() is true, the loaded ad is ignored and the container stays as
        // it was.
        if (!activity.adLoader.isLoading()) {
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            NativeAdView adView = activity.nativeAdView;
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new StartVideoListener(activity));
            // The binders are nested, so the headline view flows through body, call to action and
            // button text in that order. Each return value is the next input.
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
            // A missing icon, rating or advertiser is hidden with INVISIBLE, so the other views
            // keep their positions.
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
