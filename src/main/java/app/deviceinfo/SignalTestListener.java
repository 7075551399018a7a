/*
 * Opens SignalTestActivity for the current Wi-Fi connection after closing the fragment's popup
 * window, guarded by the one-second click debounce shared on the fragment.
 */
package app.deviceinfo;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.SystemClock;
import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.SignalTestActivity;

public class SignalTestListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public SignalTestListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks under 1000 ms apart are dropped, and the limit counts clicks on any listener
        // sharing lastClickTime.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) return;
        fragment.lastClickTime = SystemClock.elapsedRealtime();

        fragment.popupWindow.dismiss();
        WifiInfo wifiInfo = fragment.wifiManager.getConnectionInfo();
        Intent intent = new Intent(fragment.requireContext(), SignalTestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The SSID is passed as WifiInfo reports it, which can be wrapped in double quotes. The
        // RSSI is an int in dBm.
        intent.putExtra("SSID", wifiInfo.getSSID());
        intent.putExtra("RSSI", wifiInfo.getRssi());
        fragment.startActivity(intent);
    }
}
