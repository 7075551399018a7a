package app.screens;

import android.util.Log;

import com.vicarnav.fourhswitch.Activities.Fourg_VpnSplash;

import de.blinkt.openvpn.core.OpenVPNService;

import app.data.DataManager;
import app.data.TimeFormatter;
import app.util.VpnHelper;

import java.util.Objects;

/**
 * Mode 0 loads config, mode 1 calls toggleVpn and then shows the dialog, and any other value calls
 * proceed().
 */
public final class VpnSplashTask implements Runnable {
    public final int mode;
    public final Fourg_VpnSplash activity;

    public VpnSplashTask(Fourg_VpnSplash fourg_VpnSplash, int i) {
        this.mode = i;
        this.activity = fourg_VpnSplash;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Fourg_VpnSplash vpnSplash = this.activity;
                int requestCode = Fourg_VpnSplash.REQUEST_CODE;
                Objects.requireNonNull(vpnSplash);
                // Runs synchronously on the calling thread; the log line marks when loading
                // returned.
                DataManager.loadConfig(vpnSplash);
                Log.i("VpnSplash", "getDataTime finish splash down : " + TimeFormatter.currentTime());
                return;
            case 1:
                Fourg_VpnSplash vpnSplash1 = this.activity;
                int requestCode1 = Fourg_VpnSplash.REQUEST_CODE;
                Objects.requireNonNull(vpnSplash1);
                OpenVPNService.connected = false;
                VpnHelper.toggleVpn(vpnSplash1, false);
                try {
                    // Showing the dialog is skipped on a finishing activity. Any exception from
                    // show is printed and swallowed, so the task ends quietly.
                    if (vpnSplash1.dialog != null && !vpnSplash1.isFinishing()) {
                        vpnSplash1.dialog.show();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Fourg_VpnSplash vpnSplash2 = this.activity;
                int requestCode2 = Fourg_VpnSplash.REQUEST_CODE;
                vpnSplash2.proceed();
                return;
        }
    }
}
