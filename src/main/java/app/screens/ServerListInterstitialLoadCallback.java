/*
 * Stores each interstitial load outcome on the server list activity: the loaded ad on success and
 * null on failure.
 */
package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vicarnav.fourhswitch.Activities.Fourg_ServerList;

public class ServerListInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Fourg_ServerList activity;

    public ServerListInterstitialLoadCallback(Fourg_ServerList activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting null on failure drops any ad that an earlier load left on the activity.
        activity.interstitialAd = null;
    }
}
