package com.belrilio.fourgswitchnetwo.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Continues the splash flow once the splash full-screen ad is closed or fails to show.
 */
public class SplashAdCallback extends FullScreenContentCallback {
 
    public SplashAdCallback(SplashScreenActivity.SplashAdListener host) {
        super();
        owner = host;
    }

    public final SplashScreenActivity.SplashAdListener owner;

    /**
     * Closing the ad and failing to show it both clear isAdShowing and continue the splash the
     * same way. onAdShowedFullScreenContent() does nothing.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        MainApp.isAdShowing = false;
        owner.activity.continueFromSplash();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        MainApp.isAdShowing = false;
        owner.activity.continueFromSplash();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
