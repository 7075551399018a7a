// Stand-in for OpenVPN's OpenVPNService: only the app-patched static "connected" flag O.
package de.blinkt.openvpn.core;

public class OpenVPNService {
    public static boolean O;
}
