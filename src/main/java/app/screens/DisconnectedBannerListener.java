/*
 * Banner ad listener for the disconnected screen; a failed load triggers no action, so the screen
 * is left unchanged.
 */
package app.screens;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.vicarnav.fourhswitch.Activities.Fourg_disconnected;

public class DisconnectedBannerListener extends AdListener {

    public DisconnectedBannerListener(Fourg_disconnected activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
    }
}
