package app.screens;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdAdvertiserBinder {
    public static void bindAdvertiser(NativeAd nativeAd, TextView rating, NativeAdView adView, int vg) {
        // The caller must check getAdvertiser() for null first. Visibility is then applied from vg.
        rating.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(vg);
    }


}
