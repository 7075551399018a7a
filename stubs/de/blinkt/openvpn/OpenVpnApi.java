// Stand-in for OpenVPN's OpenVpnApi: startVpn, with no tunnel device, records the profile it was given.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

public class OpenVpnApi {
    public static String config;
    public static String name;
    public static String serverUrl;
    public static String user;
    public static String pass;

    public static void startVpn(Context context, String config, String name, String serverUrl, String user, String pass) throws RemoteException {
        OpenVpnApi.config = config;
        OpenVpnApi.name = name;
        OpenVpnApi.serverUrl = serverUrl;
        OpenVpnApi.user = user;
        OpenVpnApi.pass = pass;
    }
}
