// Stand-in for Google Mobile Ads' FullScreenContentCallback, under the shrunk names the app overrides:
// a() = onAdDismissedFullScreenContent, c() = onAdShowedFullScreenContent.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
