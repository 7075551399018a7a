/*
 * Closes the splash screen after its interstitial. A dismissal adds one to
 * ScreenScaler.adShowCount. Both dismissal and show failure hide the progress overlay, set an
 * empty OK result and finish the owner's activity.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.data.ScreenScaler;

public class SplashInterstitialShowCallback extends FullScreenContentCallback {

    public final SplashInterstitialLoadCallback owner;

    public SplashInterstitialShowCallback(SplashInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Counts toward the per-window cap that SplashInterstitialLoadCallback checks against
        // ScreenScaler.maxAdsPerWindow.
        ScreenScaler.adShowCount++;
        if (!owner.activity.isFinishing()) {
            owner.activity.binding.progressLayout.setVisibility(View.GONE);
            owner.activity.binding.animationView.cancelAnimation();
        }
        // This is the same empty OK intent as the failure path, so the caller sees no difference
        // between a shown ad and a failed one.
        Intent resultIntent = new Intent();
        owner.activity.setResult(Activity.RESULT_OK, resultIntent);
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show is not counted toward adShowCount.
        if (!owner.activity.isFinishing()) {
            owner.activity.binding.progressLayout.setVisibility(View.GONE);
            owner.activity.binding.animationView.cancelAnimation();
        }
        Intent resultIntent = new Intent();
        owner.activity.setResult(Activity.RESULT_OK, resultIntent);
        owner.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
