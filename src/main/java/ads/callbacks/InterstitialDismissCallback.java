/*
 * Full-screen callback that InterstitialShowTask attaches to the cached AdUtils.interstitialAd
 * just before showing it.
 */
package ads.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

import ads.utils.AdUtils;

/**
 * Both dismissal and show failure clear adShowing, drop the cached ad, preload another and open
 * activity.link.
 */
public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final FOURG_WebActivity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        MainApp.isAdShowing = false;
        // Clearing the cached reference makes InterstitialShowTask take its load-on-demand branch
        // until a new ad is stored there.
        AdUtils.interstitialAd = null;
        AdUtils.loadInterstitial(activity.getApplicationContext(), activity.interstitialAdId);
        // The page opens only after the ad is gone, so the user lands on activity.link once the
        // interstitial closes or cannot appear.
        activity.loadWebPage(activity.link);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        MainApp.isAdShowing = false;
        AdUtils.interstitialAd = null;
        AdUtils.loadInterstitial(activity.getApplicationContext(), activity.interstitialAdId);
        activity.loadWebPage(activity.link);
    }

    /**
     * No action is needed here, because InterstitialShowTask already set MainApp.isAdShowing to
     * true before calling show().
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }

    public InterstitialDismissCallback(FOURG_WebActivity activity) {
        this.activity = activity;
    }
}
