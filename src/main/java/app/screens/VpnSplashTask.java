/*
 * Runs one of three splash steps picked by the mode passed in. Mode 0 loads config through
 * DataManager and logs the time. Mode 1 clears the connection flag, calls VpnHelper.toggleVpn with
 * false and shows the activity's dialog. Any other mode calls activity.proceed().
 */
package app.screens;

import android.util.Log;

import com.vicarnav.fourhswitch.Activities.Fourg_VpnSplash;

import de.blinkt.openvpn.core.OpenVPNService;

import app.data.DataManager;
import app.data.TimeFormatter;
import app.util.VpnHelper;

import java.util.Objects;

public final class VpnSplashTask implements Runnable {
    /**
     * Chosen by the caller; 0 and 1 have their own cases, and any other value proceeds.
     */
    public final int mode;
    public final Fourg_VpnSplash activity;

    public VpnSplashTask(Fourg_VpnSplash activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(activity);
                DataManager.loadConfig(activity);
                Log.i("VpnSplash", "getDataTime finish splash down : " + TimeFormatter.currentTime());
                return;
            case 1:
                Objects.requireNonNull(activity);
                OpenVPNService.connected = false;
                VpnHelper.toggleVpn(activity, false);
                // The dialog is shown only when it is non-null and the activity is not finishing;
                // any exception from show() is printed, not rethrown.
                try {
                    if (activity.dialog != null && !activity.isFinishing()) {
                        activity.dialog.show();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                activity.proceed();
                return;
        }
    }
}
