package app.screens;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdAdvertiserBinder {
    public static void bindAdvertiser(NativeAd nativeAd, TextView advertiser, NativeAdView adView, int visibility) {
        // The caller must check getAdvertiser() for null first. The advertiser view then gets the
        // given visibility.
        advertiser.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(visibility);
    }


}
