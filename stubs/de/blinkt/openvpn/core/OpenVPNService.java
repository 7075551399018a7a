// Stand-in for OpenVPN's OpenVPNService: only the app-patched static flag that tells whether the VPN is connected.
package de.blinkt.openvpn.core;

public class OpenVPNService {
    public static boolean connected;
}
