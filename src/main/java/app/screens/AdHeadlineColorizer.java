/*
 * Sets the headline's text color from a color string, then returns the ad view's body view so the
 * caller can color it next.
 */
package app.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdHeadlineColorizer {
    public static View colorHeadline(String color, TextView headline, NativeAdView adView) {
        headline.setTextColor(Color.parseColor(color));
        return adView.getBodyView();
    }
}
