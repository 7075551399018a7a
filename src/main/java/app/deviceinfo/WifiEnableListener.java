/*
 * Closes the fragment's popup window and turns Wi-Fi on when it is off. On API 29 and later it
 * opens the system Wi-Fi panel instead, and when Wi-Fi is already on only the popup closes.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

public class WifiEnableListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public WifiEnableListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        WifiManager wifiManager = (WifiManager) fragment.requireContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // There is no click debounce here, unlike the fragment's other listeners, so lastClickTime
        // is neither checked nor updated.
        if (!wifiManager.isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                // The panel is started for a result with request code 545, which returns to the
                // fragment's onActivityResult.
                fragment.startActivityForResult(panelIntent, 545);
            } else {
                wifiManager.setWifiEnabled(true);
            }
        }
    }
}
