/*
 * Set by LoaderInterstitialLoadCallback on each interstitial it loads; a close and a failed show
 * both send the loader's activity to its next screen.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.data.ScreenScaler;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {

    /**
     * Kept only to reach loader.activity for navigation.
     */
    public final LoaderInterstitialLoadCallback loader;

    public InterstitialFullScreenCallback(LoaderInterstitialLoadCallback loader) {
        this.loader = loader;
    }

    /**
     * Counts a completed show in adShowCount. Unlike LoaderFullScreenCallback, it leaves
     * AdUtils.interstitialAd as it is.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        ScreenScaler.adShowCount = ScreenScaler.adShowCount + 1;
        loader.activity.navigateNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show moves on without counting toward adShowCount.
        loader.activity.navigateNext();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
