/*
 * Banner ad listener for the splash screen; a failed load performs no action.
 */
package app.screens;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;

public class SplashBannerListener extends AdListener {
    public SplashBannerListener(Fourg_MainSplash fourg_MainSplash) {
    }

    @Override 
    public void onAdFailedToLoad(LoadAdError err) {
    }
}
