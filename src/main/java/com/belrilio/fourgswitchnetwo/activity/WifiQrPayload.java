package com.belrilio.fourgswitchnetwo.activity;

/**
 * The Wi-Fi network a generated QR code carries: its SSID, password and authentication type.
 */
public final class WifiQrPayload {
    public String ssid;
    public String password;
    public String authType;

    /** The standard Wi-Fi QR text, which ScanQRCodeActivity parses back field by field. */
    public String toQrText() {
        return "WIFI:T:" + authType + ";S:" + ssid + ";P:" + password + ";;";
    }
}
