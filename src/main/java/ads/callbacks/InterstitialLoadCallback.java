/*
 * Handles the on-demand interstitial load that InterstitialShowTask starts when no cached ad
 * exists. On success it shows the ad at once and hands later full-screen events to
 * InterstitialShowCallback. On failure it opens the page directly. In both outcomes it dismisses
 * the non-cancelable "Showing Ads..." dialog it was given.
 */
package ads.callbacks;

import android.app.ProgressDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

import ads.utils.AdUtils;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final FOURG_WebActivity activity;
    public final ProgressDialog progressDialog;

    public InterstitialLoadCallback(FOURG_WebActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error: no ad will show, so the flag InterstitialShowTask set is cleared.
        MainApp.isAdShowing = false;
        // Checked first, so a dialog that has already been closed is left alone.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Preloads the next ad so later runs can use the cached path, then opens the link the user
        // was waiting for.
        AdUtils.loadInterstitial(this.activity.getApplicationContext(), activity.interstitialAdId);
        activity.loadWebPage(activity.link);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Set before show(), so that dismissal and show-failure events reach
        // InterstitialShowCallback, which finds the activity through this object.
        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
        MainApp.isAdShowing = true;
        interstitialAd.show(activity);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }
}
