package app.screens;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdBodyBinder {
    /**
     * Writes nativeAd.getHeadline() into the given view, then returns the body view for the next
     * binder.
     */
    public static View bindBody(NativeAd nativeAd, TextView headline, NativeAdView adView) {
        headline.setText(nativeAd.getHeadline());
        View body = adView.getBodyView();
       return body;
    }


}
