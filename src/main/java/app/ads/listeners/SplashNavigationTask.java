package app.ads.listeners;

import android.content.Intent;

import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;
import com.vicarnav.fourhswitch.Activities.Fourg_VpnSplash;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

public final class SplashNavigationTask implements Runnable {
    public final int mode;
    public final SplashScreenActivity activity;
    public SplashNavigationTask(SplashScreenActivity activity, int i5) {
        this.mode = i5;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 both launch Fourg_VpnSplash through vpnSplashLauncher. Every other value
        // launches Fourg_MainSplash.
        switch (this.mode) {
            case 0:
                activity.vpnSplashLauncher.launch(new Intent(activity, Fourg_VpnSplash.class), null);
                return;
            case 1:
                activity.vpnSplashLauncher.launch(new Intent(activity, Fourg_VpnSplash.class), null);
                return;
            default:
                activity.mainSplashLauncher.launch(new Intent(activity, Fourg_MainSplash.class), null);
                return;
        }
    }
}
