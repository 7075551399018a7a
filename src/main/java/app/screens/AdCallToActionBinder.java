package app.screens;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdCallToActionBinder {
    /**
     * Writes nativeAd.getBody() into the given view and returns the call-to-action view for the
     * next step.
     */
    public static View bindCallToAction(NativeAd nativeAd, TextView body, NativeAdView adView) {
        body.setText(nativeAd.getBody());
        View install = adView.getCallToActionView();
        return install;
    }
}
