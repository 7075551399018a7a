package app.screens;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdHeadlineBinder {
    /**
     * Writes nativeAd.getHeadline() into the given view, then returns the body view for the next
     * binder.
     */
    public static View bindHeadline(NativeAd nativeAd, TextView headline, NativeAdView adView) {
        headline.setText(nativeAd.getHeadline());
        return adView.getBodyView();
    }


}
