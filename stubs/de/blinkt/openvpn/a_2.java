// Stand-in for OpenVPN's start helper (shrunk de.blinkt.openvpn.a_2, like OpenVpnApi.startVpn); with no tunnel device it records the profile it was given.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

public class a_2 {
    public static String config;
    public static String name;
    public static String serverUrl;
    public static String user;
    public static String pass;

    public static void a(Context context, String config, String name, String serverUrl, String user, String pass) throws RemoteException {
        a_2.config = config;
        a_2.name = name;
        a_2.serverUrl = serverUrl;
        a_2.user = user;
        a_2.pass = pass;
    }
}
