package app.screens;

import android.widget.RatingBar;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdRatingBinder {
    public static void bindRating(NativeAd nativeAd, RatingBar rating, NativeAdView adView, int inv) {
        // The caller must check getStarRating() for null first, because unboxing null would throw
        // NullPointerException.
        rating.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(inv);
    }
}
