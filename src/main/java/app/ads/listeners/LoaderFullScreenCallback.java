package app.ads.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belrilio.fourgswitchnetwo.activity.LoaderActivity;

import app.ads.AdUtils;
import app.data.ScreenScaler;

public class LoaderFullScreenCallback extends FullScreenContentCallback {

    public final LoaderActivity activity;

    public LoaderFullScreenCallback(LoaderActivity activity) {
        this.activity = activity;
    }

    /**
     * After the ad closes, the shared interstitial is cleared and adShowCount, used as a shown
     * counter, goes up by one before moving on.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        AdUtils.interstitialAd = null;
        ScreenScaler.adShowCount = ScreenScaler.adShowCount + 1;
        activity.navigateNext();
    }

    /**
     * A failed show also clears the ad and moves on, but is not counted.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdUtils.interstitialAd = null;
        activity.navigateNext();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
