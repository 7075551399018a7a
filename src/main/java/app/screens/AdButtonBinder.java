package app.screens;

import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdButtonBinder {
    /**
     * Sets the button text from nativeAd.getCallToAction(), then returns the headline view for the
     * next binder.
     */
    public static View bindButtonText(NativeAd nativeAd, Button callToAction, NativeAdView adView) {
        callToAction.setText(nativeAd.getCallToAction());
        View headline = adView.getHeadlineView();
        return headline;
    }
}
