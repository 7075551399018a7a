/*
 * Ends the splash screen after the retry interstitial. A dismissal adds one to the shared
 * ScreenScaler.adShowCount. Dismissal and show failure both hide the progress overlay when the
 * activity is still running, then finish it without a result.
 */
package app.screens;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.data.ScreenScaler;

public class SplashRetryShowCallback extends FullScreenContentCallback {

    public final SplashRetryLoadCallback owner;

    public SplashRetryShowCallback(SplashRetryLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ScreenScaler.adShowCount++;
        if (!owner.activity.isFinishing()) {
            owner.activity.binding.progressLayout.setVisibility(View.GONE);
            owner.activity.binding.animationView.cancelAnimation();
        }
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure is not counted, so it does not use up the cap.
        if (!owner.activity.isFinishing()) {
            owner.activity.binding.progressLayout.setVisibility(View.GONE);
            owner.activity.binding.animationView.cancelAnimation();
        }
        owner.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
