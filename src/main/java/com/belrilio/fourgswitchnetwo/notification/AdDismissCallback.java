/*
 * Handles the end of an interstitial that FOURG_WebActivity loads on the back key. Whether the ad
 * is dismissed or fails to show, the same three steps run: clear MainApp.isAdShowing, ask AdUtils
 * for the next interstitial using the current static interstitialAdId, and start ExitActivity with
 * "exit" set to true. Showing the ad does nothing.
 */
package com.belrilio.fourgswitchnetwo.notification;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belrilio.fourgswitchnetwo.activity.ExitActivity;
import com.belrilio.fourgswitchnetwo.activity.MainApp;

import ads.AdUtils;

public class AdDismissCallback extends FullScreenContentCallback {

    /**
     * The activity that supplies the context for the reload and starts ExitActivity.
     */
    public final FOURG_WebActivity activity;


    public AdDismissCallback(FOURG_WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainApp.isAdShowing = false;
        AdUtils.loadAd(activity.getApplicationContext(), FOURG_WebActivity.interstitialAdId);

        Intent intent = new Intent(activity, ExitActivity.class);
        intent.putExtra("exit",true);
        activity.startActivity(intent);

    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Same steps as a dismissal, so a failed show still leads the user to ExitActivity.
        MainApp.isAdShowing = false;
        AdUtils.loadAd(activity.getApplicationContext(), FOURG_WebActivity.interstitialAdId);
        Intent intent = new Intent(activity, ExitActivity.class);
        intent.putExtra("exit",true);
        activity.startActivity(intent);

    }
}
