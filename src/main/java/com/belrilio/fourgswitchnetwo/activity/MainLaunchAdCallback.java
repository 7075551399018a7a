/*
 * Finishes the start screen and opens Fourg_Main with FLAG_ACTIVITY_SINGLE_TOP after the start
 * screen's full-screen ad closes or fails to show. Only a dismissal increments
 * ScreenScaler.adShowCount, so a failed show is not counted.
 */
package com.belrilio.fourgswitchnetwo.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.vicarnav.fourhswitch.Activities.Fourg_Main;

import app.data.ScreenScaler;

/**
 * Opens the main screen once the start screen's full-screen ad is closed or fails to show.
 */
public class MainLaunchAdCallback extends FullScreenContentCallback {

    public MainLaunchAdCallback(StartActivity.StartAdListener listener) {
        super();
        owner = listener;
    }

    public final StartActivity.StartAdListener owner;


    @Override
    public void onAdDismissedFullScreenContent() {
        ScreenScaler.adShowCount++;
        // The activity is reached through the listener given to the constructor. It is finished
        // before the main screen is started.
        owner.activity.finish();
        Intent intent = new Intent(owner.activity, Fourg_Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.finish();
        Intent intent = new Intent(owner.activity, Fourg_Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
