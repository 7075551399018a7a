// Stand-in for a shrunk Wi-Fi QR payload that R8 merged into androidx.fragment.app: m = ssid, n = password, o = auth type.
package androidx.fragment.app;

public final class l0_2 {
    public String m;
    public String n;
    public String o;

    /** The argument is R8's merge tag (12 = the Wi-Fi payload); this stand-in is only that payload. */
    public l0_2(int mergeTag) {
    }

    /** The standard Wi-Fi QR text, which ScanQRCodeActivity parses back field by field. */
    public String f() {
        return "WIFI:T:" + o + ";S:" + m + ";P:" + n + ";;";
    }
}
