/*
 * Closes the fragment's popup window and turns Wi-Fi off if it is on, after the shared one-second
 * debounce. On API 29 and later it opens the system Wi-Fi panel for the user instead.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

public class WifiToggleListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public WifiToggleListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses the same fragment-wide lastClickTime as the loader and test listeners, so their
        // clicks also count toward this one-second gap.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) return;
        fragment.lastClickTime = SystemClock.elapsedRealtime();

        fragment.popupWindow.dismiss();
        WifiManager wifiManager = (WifiManager) fragment.requireContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // When Wi-Fi is already off, the click only closes the popup.
        if (wifiManager.isWifiEnabled()) {
            // Apps can no longer toggle Wi-Fi directly from API 29, so the settings panel is shown instead
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                fragment.startActivityForResult(panelIntent, 545);
            } else {
                // This direct disable is reached only below API 29.
                wifiManager.setWifiEnabled(false);
            }
        }
    }
}
