package app.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdCallToActionColorizer {
    /**
     * Applies fcolor to the given view's text and returns the call-to-action view for background
     * coloring.
     */
    public static View colorCallToAction(String fcolor, TextView adbody, NativeAdView adView) {
        adbody.setTextColor(Color.parseColor(fcolor));
        return adView.getCallToActionView();
    }
}
