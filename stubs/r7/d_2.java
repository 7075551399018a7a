// Stand-in for OpenVPN's OpenVPNThread (shrunk r7.d_2): b() stops the tunnel; with no device, it drops the recorded profile.
package r7;

public class d_2 {
    public static void b() {
        de.blinkt.openvpn.a_2.config = null;
        de.blinkt.openvpn.a_2.name = null;
        de.blinkt.openvpn.a_2.serverUrl = null;
        de.blinkt.openvpn.a_2.user = null;
        de.blinkt.openvpn.a_2.pass = null;
    }
}
