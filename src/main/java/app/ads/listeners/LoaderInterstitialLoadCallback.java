package app.ads.listeners;

import android.os.SystemClock;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belrilio.fourgswitchnetwo.activity.LoaderActivity;

import app.data.ScreenScaler;

public class LoaderInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final LoaderActivity activity;

    public LoaderInterstitialLoadCallback(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
        // Inside a window of adWindowMillis since adWindowStart, once maxAdsPerWindow shows have been
        // counted, the ad is skipped. For example, with maxAdsPerWindow 2, a third load in the window
        // navigates without showing.
        if (SystemClock.elapsedRealtime() - ScreenScaler.adWindowStart < ScreenScaler.adWindowMillis) {
            long shownCount = ScreenScaler.adShowCount;
            if ((shownCount >= ScreenScaler.maxAdsPerWindow)) {
                activity.navigateNext();
                return;
            }
        } else {
            // Outside the window, the count resets and a new window starts now, so this ad is
            // always shown.
            ScreenScaler.adShowCount = 0L;
            ScreenScaler.adWindowStart = SystemClock.elapsedRealtime();
        }
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load still moves on to the next screen.
        activity.navigateNext();
    }
}
