/*
 * Full-screen callback for an interstitial that was loaded on demand; it reaches the activity
 * through the InterstitialLoadCallback that created it. Unlike InterstitialDismissCallback, it
 * leaves AdUtils.interstitialAd untouched, because this ad was never stored there.
 */
package ads.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

import ads.utils.AdUtils;

public class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the flag that InterstitialLoadCallback set just before show().
        MainApp.isAdShowing = false;
        AdUtils.loadInterstitial(loadCallback.activity.getApplicationContext(), FOURG_WebActivity.interstitialAdId);
        // As on the cached-ad path, the page opens only after the ad is gone.
        loadCallback.activity.loadWebPage(loadCallback.activity.link);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        MainApp.isAdShowing = false;
        AdUtils.loadInterstitial(loadCallback.activity.getApplicationContext(), FOURG_WebActivity.interstitialAdId);
        loadCallback.activity.loadWebPage(loadCallback.activity.link);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public InterstitialShowCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
