package com.belrilio.fourgswitchnetwo.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.data.ScreenScaler;

/**
 * Full-screen callback of the interstitial loaded on a back press in ScanQRCodeActivity. It
 * leaves the screen as the cached-ad branch does; the shared cached ad is not touched.
 */
public class ScanAdContentCallback extends FullScreenContentCallback {

    public final ScanQRCodeActivity activity;

    public ScanAdContentCallback(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ScreenScaler.adShowCount++;
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.finish();
    }
}
