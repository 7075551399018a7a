package app.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdBodyTextColorizer {
    /**
     * Applies color to the given view's text and returns the call-to-action view for background
     * coloring.
     */
    public static View colorBodyText(String color, TextView body, NativeAdView adView) {
        body.setTextColor(Color.parseColor(color));
        return adView.getCallToActionView();
    }
}
