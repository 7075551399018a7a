/*
 * Handles the splash interstitial load. On success it attaches SplashInterstitialShowCallback,
 * then checks the shared cap in ScreenScaler. If the cap is reached in the current window, or the
 * load fails, it hides the progress overlay, sets an empty OK result and finishes the splash
 * activity. Otherwise it shows the ad, and the show callback closes the screen afterwards.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;

import app.data.ScreenScaler;

public class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Fourg_MainSplash activity;

    public SplashInterstitialLoadCallback(Fourg_MainSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The show callback is attached before show(), so a dismissal or show failure is handled.
        interstitialAd.setFullScreenContentCallback(
                new SplashInterstitialShowCallback(SplashInterstitialLoadCallback.this));
        // The ScreenScaler fields are static and shared with SplashRetryLoadCallback. For example,
        // with maxAdsPerWindow 2, once two shows have been counted inside adWindowMillis ms, the next
        // loaded ad is skipped.
        if (SystemClock.elapsedRealtime() - ScreenScaler.adWindowStart < ScreenScaler.adWindowMillis) {
            if (ScreenScaler.adShowCount >= ScreenScaler.maxAdsPerWindow) {
                // The overlay views are only touched while the activity is not finishing.
                if (!activity.isFinishing()) {
                    activity.binding.progressLayout.setVisibility(View.GONE);
                    activity.binding.animationView.cancelAnimation();
                }
                // An empty OK intent closes the splash flow without showing this ad.
                Intent resultIntent = new Intent();
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                return;
            }
        } else {
            // The window has expired: for example, adWindowStart 0, adWindowMillis 60000 and a
            // time of 70000 give 70000, which is not under 60000, so the count restarts at 0 from
            // now.
            ScreenScaler.adShowCount = 0;
            ScreenScaler.adWindowStart = SystemClock.elapsedRealtime();
        }
        // Reached inside the window below the cap, or just after a reset.
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load closes the splash the same way as a capped ad, so the progress overlay
        // does not stay up.
        if (!activity.isFinishing()) {
            activity.binding.progressLayout.setVisibility(View.GONE);
            activity.binding.animationView.cancelAnimation();
        }
        Intent resultIntent = new Intent();
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
