/*
 * Fills in and shows the signal test activity's native ad view when an ad arrives, unless the
 * activity's skip check drops it. Text assets are bound and coloured with the colours held in
 * SplashScreenActivity's static fields, and optional assets are hidden when absent. The ad is then
 * attached to its view, and the shimmer placeholder is swapped for the ad frame.
 */
package app.ads.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.screens.AdAdvertiserBinder;
import app.screens.AdHeadlineBinder;
import app.screens.AdHeadlineColorizer;
import app.screens.AdButtonBinder;
import app.screens.AdBodyTextBinder;
import app.screens.AdBodyTextColorizer;
import app.screens.AdRatingBinder;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.activity.SignalTestActivity;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    private final SignalTestActivity activity;

    public NativeAdLoadedListener(SignalTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Returning here leaves the ad layout, shimmer and frame exactly as they were before the
        // ad arrived.
        if (activity.adSkipCheck.shouldSkip()) {
            return;
        }
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        NativeAdView adView = activity.nativeAdView;

        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new SignalTestVideoListener(activity));

        // The calls nest from the inside out: each binder's return value is cast and passed into
        // the next, so headline binding runs first and button-text binding runs last.
        TextView headline = (TextView) AdButtonBinder.bindButtonText(nativeAd,
                (Button) AdBodyTextBinder.bindBodyText(nativeAd,
                        (TextView) AdHeadlineBinder.bindHeadline(nativeAd, (TextView) adView.getHeadlineView(), adView), adView), adView);
        TextView body = (TextView) AdHeadlineColorizer.colorHeadline(SplashScreenActivity.adTextColor, headline, adView);
        // Color.parseColor throws IllegalArgumentException if adButtonColor is not a colour string
        // it can parse.
        AdBodyTextColorizer.colorBodyText(SplashScreenActivity.adTextColor, body, adView).setBackgroundColor(Color.parseColor(SplashScreenActivity.adButtonColor));

        NativeAd.Image icon = nativeAd.getIcon();
        // INVISIBLE rather than GONE keeps the view's space, so a missing asset does not shift the
        // other views.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdRatingBinder.bindRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdAdvertiserBinder.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }
        // Attached only after every asset view is filled, so the view is registered with its final
        // content.
        adView.setNativeAd(nativeAd);
        activity.binding.shimmerLayout.stopShimmer();
        activity.binding.shimmerLayout.setVisibility(View.GONE);
        activity.binding.adFrame.setVisibility(View.VISIBLE);
    }
}
