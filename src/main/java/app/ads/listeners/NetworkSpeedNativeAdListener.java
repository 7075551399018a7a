package app.ads.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.activity.NetworkSpeedTestActivity;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

import app.screens.AdAdvertiserBinder;
import app.screens.AdHeadlineBinder;
import app.screens.AdHeadlineColorizer;
import app.screens.AdButtonBinder;
import app.screens.AdBodyTextBinder;
import app.screens.AdBodyTextColorizer;
import app.screens.AdRatingBinder;

/**
 * Binds a loaded native ad into the speed test screen's ad view and swaps out the placeholder.
 */
public class NetworkSpeedNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final NetworkSpeedTestActivity activity;

    public NetworkSpeedNativeAdListener(NetworkSpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // While adLoader.isLoading() is true, the ad is dropped and the container stays hidden or
        // unchanged.
        if (activity.adLoader.isLoading()) {
            return;
        }

        // Show the native ad container
        activity.nativeAdContainer.setVisibility(View.VISIBLE);

        // Every binder below receives this same view.
        NativeAdView adView = activity.nativeAdView;

        // Video lifecycle listener
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new NetworkSpeedVideoListener(activity));

        // Bind the text components of the ad
        TextView headline = (TextView) AdButtonBinder.bindButtonText(
                nativeAd,
                (Button) AdBodyTextBinder.bindBodyText(
                        nativeAd,
                        (TextView) AdHeadlineBinder.bindHeadline(
                                nativeAd,
                                (TextView) adView.getHeadlineView(),
                                adView
                        ),
                        adView
                ),
                adView
        );

        // Apply the splash screen colors: the text colour on the headline and the body, the button
        // colour on the call to action.
        TextView body = (TextView) AdHeadlineColorizer.colorHeadline(SplashScreenActivity.adTextColor, headline, adView);
        // Color.parseColor throws IllegalArgumentException if adButtonColor is not a valid color
        // string.
        AdBodyTextColorizer.colorBodyText(SplashScreenActivity.adTextColor, body, adView)
                .setBackgroundColor(Color.parseColor(SplashScreenActivity.adButtonColor));

        // Check and bind the ad icon
        NativeAd.Image icon = nativeAd.getIcon();
        // INVISIBLE rather than GONE keeps the icon's space, so the headline and other views do
        // not move.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Bind the ad rating if available
        if (nativeAd.getStarRating() == null) {
            // A null rating hides the stars but keeps their space in the layout.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdRatingBinder.bindRating(
                    nativeAd,
                    (RatingBar) adView.getStarRatingView(),
                    adView,
                    View.VISIBLE
            );
        }

        // Bind the ad advertiser if available
        if (nativeAd.getAdvertiser() == null) {
            // A null advertiser hides that line but keeps its space in the layout.
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdAdvertiserBinder.bindAdvertiser(
                    nativeAd,
                    (TextView) adView.getAdvertiserView(),
                    adView,
                    View.VISIBLE
            );
        }

        // Attach the native ad, hide the placeholder and show the ad layout
        adView.setNativeAd(nativeAd);
        // The placeholder's shimmer stops before it is hidden, and the ad layout is shown last.
        activity.binding.adPlaceholder.stopShimmer();
        activity.binding.adPlaceholder.setVisibility(View.GONE);
        activity.binding.adLayout.setVisibility(View.VISIBLE);
    }
}
