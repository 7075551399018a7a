// Stand-in for OpenVPN's OpenVPNThread: stop() stops the tunnel; with no device, it drops the recorded profile.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.OpenVpnApi;

public class OpenVPNThread {
    public static void stop() {
        OpenVpnApi.config = null;
        OpenVpnApi.name = null;
        OpenVpnApi.serverUrl = null;
        OpenVpnApi.user = null;
        OpenVpnApi.pass = null;
    }
}
