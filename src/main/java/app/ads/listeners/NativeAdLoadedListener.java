package app.ads.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.screens.AdAdvertiserBinder;
import app.screens.AdBodyBinder;
import app.screens.AdBodyColorizer;
import app.screens.AdButtonBinder;
import app.screens.AdCallToActionBinder;
import app.screens.AdCallToActionColorizer;
import app.screens.AdRatingBinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.activity.SignalTestActivity;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

/**
 * Fills the signal test screen's native ad view when an ad loads, then stops and hides the shimmer
 * placeholder and shows the ad frame.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    private final SignalTestActivity activity;

    public NativeAdLoadedListener(SignalTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // When the skip check says so, the ad is dropped and the shimmer placeholder stays
        // visible.
        if (activity.adSkipCheck.shouldSkip()) {
            return;
        }
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        NativeAdView adView = activity.nativeAdView;

        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new SignalTestVideoListener(activity));

        // The nested calls run innermost first, and each one receives the view returned by the
        // call inside it, so their order matters.
        TextView textView = (TextView) AdButtonBinder.bindButtonText(nativeAd,
                (Button) AdCallToActionBinder.bindCallToAction(nativeAd,
                        (TextView) AdBodyBinder.bindBody(nativeAd, (TextView) adView.getHeadlineView(), adView), adView), adView);
        TextView coloredTextView = (TextView) AdBodyColorizer.colorBody(SplashScreenActivity.adTextColor, textView, adView);
        // adButtonColor must be a string Color.parseColor accepts, such as "#RRGGBB", or this line
        // throws.
        AdCallToActionColorizer.colorCallToAction(SplashScreenActivity.adTextColor, coloredTextView, adView).setBackgroundColor(Color.parseColor(SplashScreenActivity.adButtonColor));

        NativeAd.Image icon = nativeAd.getIcon();
        // Missing icon, rating or advertiser views are set INVISIBLE rather than GONE, so the
        // layout keeps their space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdRatingBinder.bindRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView,0);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdAdvertiserBinder.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView,0);
        }
        // The ad is attached only after all asset views are filled.
        adView.setNativeAd(nativeAd);
        ((ShimmerFrameLayout) activity.binding.shimmerLayout).stopShimmer();
        ((ShimmerFrameLayout) activity.binding.shimmerLayout).setVisibility(View.GONE);
        ((FrameLayout) activity.binding.adFrame).setVisibility(View.VISIBLE);
    }
}
