package app.ads.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Joins the scanned network. On Android 12 and later this only opens Wi-Fi settings, as it does for
 * a WEP network from Android 10 on; earlier versions use network suggestions from Android 10 on, and
 * WifiConfiguration below that.
 */
public class WifiConnectClickListener implements View.OnClickListener {

    private final ScanQRCodeActivity activity;

    public WifiConnectClickListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 31 nothing is added here; the user picks the network by hand in settings. So
        // does a WEP network from API 29, which network suggestions cannot describe.
        if (sdkInt >= Build.VERSION_CODES.S || (sdkInt >= Build.VERSION_CODES.Q && "WEP".equals(activity.wifiType))) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            activity.startActivity(intent);
        } else {
            boolean connected = true;
            // Any type containing "WPA" takes this branch; every other type, including open (no
            // type or "nopass") or WEP, takes the second branch.
            if (activity.wifiType != null && activity.wifiType.contains("WPA")) {
                String ssid = activity.wifiName;
                String password = activity.wifiPassword;
                try {
                    WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // From Android 10 the Wi-Fi panel is shown instead of toggling Wi-Fi. The code
                    // does not wait for its result and adds the suggestion right away.
                    if (!wifiManager.isWifiEnabled()) {
                        if (sdkInt >= Build.VERSION_CODES.Q) {
                            activity.startActivityForResult(new Intent(Settings.Panel.ACTION_WIFI), 0);
                        } else {
                            wifiManager.setWifiEnabled(true);
                        }
                    }
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
                        builder.setPriority(1);
                        builder.setSsid(ssid);
                        builder.setWpa2Passphrase(password);
                        WifiNetworkSuggestion suggestion = builder.build();
                        ArrayList<WifiNetworkSuggestion> suggestions = new ArrayList<>();
                        suggestions.add(suggestion);
                        WifiManager suggestionManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // An empty list removes all suggestions this app added before, so only the
                        // new one remains.
                        suggestionManager.removeNetworkSuggestions(new ArrayList<>());
                        suggestionManager.addNetworkSuggestions(suggestions);
                    } else {
                        WifiConfiguration configuration = new WifiConfiguration();
                        // SSID and key are wrapped in double quotes so WifiConfiguration reads
                        // them as text rather than hex.
                        configuration.SSID = String.format("\"%s\"", ssid);
                        configuration.preSharedKey = String.format("\"%s\"", password);
                        int networkId = wifiManager.addNetwork(configuration);
                        // Disconnecting, enabling with other networks disabled, then reconnecting
                        // moves the device onto the new network.
                        wifiManager.disconnect();
                        wifiManager.enableNetwork(networkId, true);
                        wifiManager.reconnect();
                    }
                } catch (Exception e) {
                    // Any exception clears connected and is shown; connected never confirms a
                    // real connection.
                    System.out.println(Arrays.toString(e.getStackTrace()));
                    Toast.makeText(activity.getApplicationContext(), "Connection Failed", Toast.LENGTH_SHORT).show();
                    connected = false;
                }
                Log.d("TAG", "onClick: " + (connected ? "true WPA " : "false WPA "));
            } else {
                String ssid = activity.wifiName;
                String password = activity.wifiPassword;
                try {
                    WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // This branch adds the network only when Wi-Fi is already on. Otherwise it
                    // just asks to enable Wi-Fi, and the user must tap again.
                    if (wifiManager.isWifiEnabled()) {
                        if (sdkInt >= Build.VERSION_CODES.Q) {
                            // No priority is set here, unlike the WPA branch. WEP went to settings
                            // above; an open network's code carries no password and takes none.
                            WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
                            builder.setSsid(ssid);
                            if (!TextUtils.isEmpty(password)) builder.setWpa2Passphrase(password);
                            WifiNetworkSuggestion suggestion = builder.build();
                            ArrayList<WifiNetworkSuggestion> suggestions = new ArrayList<>();
                            suggestions.add(suggestion);
                            WifiManager suggestionManager = (WifiManager) activity.getApplicationContext()
                                    .getSystemService(Context.WIFI_SERVICE);
                            suggestionManager.removeNetworkSuggestions(new ArrayList<>());
                            suggestionManager.addNetworkSuggestions(suggestions);
                        } else {
                            WifiConfiguration configuration = new WifiConfiguration();
                            configuration.SSID = String.format("\"%s\"", ssid);
                            // No key management: WEP takes its key as key 0, an open network none.
                            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                            if (!TextUtils.isEmpty(password)) configuration.wepKeys[0] = String.format("\"%s\"", password);
                            // Unlike the WPA branch, there is no disconnect or reconnect around
                            // enableNetwork.
                            wifiManager.enableNetwork(wifiManager.addNetwork(configuration), true);
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "wifi Disable", Toast.LENGTH_SHORT).show();
                        wifiManager.setWifiEnabled(true);
                        connected = false;
                    }
                } catch (Exception e) {
                    Log.d("TAG", "ConnectToNetworkWEP: " + e);
                    Toast.makeText(activity.getApplicationContext(), "Connection Failed", Toast.LENGTH_SHORT).show();
                    connected = false;
                }
                Log.d("TAG", "onClick: " + (connected ? "true WEP " : "false WEP "));
            }
        }
    }

}
