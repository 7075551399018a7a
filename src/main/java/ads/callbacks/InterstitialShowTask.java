/*
 * Runnable that decides whether to show an interstitial before opening activity.link. Only the
 * preference "fourgintatnotific" equal to "1" (in any case) enables ads. With ads enabled, it
 * shows the cached AdUtils.interstitialAd or loads one on demand. On those paths, the page is
 * opened later by the ad callbacks rather than here. The ad ID "11" suppresses showing.
 */
package ads.callbacks;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

import ads.request.AdRequestBuilder;
import ads.utils.AdUtils;

public class InterstitialShowTask implements Runnable {
    public final FOURG_WebActivity activity;

    @Override
    public void run() {
        // The activity's progress dialog is hidden on every path, before any ad or page appears.
        activity.progressDialog.hide();

        // The default "0" means a missing preference disables ads; for example, "1" shows an ad,
        // while "0" or "true" goes straight to the page.
        if (activity.prefs.getString("fourgintatnotific", "0").equalsIgnoreCase("1")) {
            try {
                if (AdUtils.interstitialAd != null && !activity.interstitialAdId.equalsIgnoreCase("11")) {
                    InterstitialAd interstitialAd = AdUtils.interstitialAd;
                    // Set before show() while the ad is on screen; InterstitialDismissCallback
                    // clears it again.
                    MainApp.isAdShowing = true;
                    interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(activity));
                    interstitialAd.show(activity);
                } else {
                    if (!activity.interstitialAdId.equalsIgnoreCase("11")) {
                        MainApp.isAdShowing = true;
                        // Non-cancelable, so the user waits for the load; InterstitialLoadCallback
                        // dismisses it on both success and failure.
                        ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        progressDialog.show();
                        InterstitialAd.load(this.activity, activity.interstitialAdId, AdRequestBuilder.buildRequest(activity), new InterstitialLoadCallback(activity, progressDialog));
                    } else {
                        // With the ID "11" no ad is shown: loadInterstitial is still called with
                        // that ID and the page opens at once.
                        AdUtils.loadInterstitial(activity.getApplicationContext(), activity.interstitialAdId);
                        activity.loadWebPage(activity.link);
                    }

                }
            } catch (Exception exception) {
                // Any exception while showing or loading still leads to a preload and the page, so
                // the user reaches the link.
                AdUtils.loadInterstitial(activity.getApplicationContext(), activity.interstitialAdId);
                activity.loadWebPage(activity.link);
            }
        } else {
            activity.loadWebPage(activity.link);
        }

        Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }


    public InterstitialShowTask(FOURG_WebActivity webPageActivity) {
        this.activity = webPageActivity;
    }
}
