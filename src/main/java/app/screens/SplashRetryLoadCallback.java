/*
 * Loads and shows a splash interstitial under the same ScreenScaler cap as
 * SplashInterstitialLoadCallback. Unlike that class, its exits here only finish the activity, with
 * no result set. The attached SplashRetryShowCallback counts dismissed shows and closes the screen
 * after the ad.
 */
package app.screens;

import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;

import app.data.ScreenScaler;

public class SplashRetryLoadCallback extends InterstitialAdLoadCallback {

    public final Fourg_MainSplash activity;

    public SplashRetryLoadCallback(Fourg_MainSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The callback is attached before show(), so a dismissal or show failure still closes the
        // screen.
        interstitialAd.setFullScreenContentCallback(
                new SplashRetryShowCallback(SplashRetryLoadCallback.this));
        // Inside the window, once adShowCount reaches maxAdsPerWindow the ad is dropped and the
        // screen closes.
        if (SystemClock.elapsedRealtime() - ScreenScaler.adWindowStart < ScreenScaler.adWindowMillis) {
            if (ScreenScaler.adShowCount >= ScreenScaler.maxAdsPerWindow) {
                if (!activity.isFinishing()) {
                    activity.binding.progressLayout.setVisibility(View.GONE);
                    activity.binding.animationView.cancelAnimation();
                }
                // The screen closes with no result intent, unlike the first splash callback.
                activity.finish();
                return;
            }
        } else {
            // Resetting these static fields also resets the window for
            // SplashInterstitialLoadCallback.
            ScreenScaler.adShowCount = 0;
            ScreenScaler.adWindowStart = SystemClock.elapsedRealtime();
        }
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load hides the overlay and closes the screen directly.
        if (!activity.isFinishing()) {
            activity.binding.progressLayout.setVisibility(View.GONE);
            activity.binding.animationView.cancelAnimation();
        }
        activity.finish();
    }
}
