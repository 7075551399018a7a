/*
 * Gets one device identifier into a PhoneInfo, preferring the telephony device id and falling back
 * to the Android ID from secure settings.
 */
package app.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class SystemPropertyReader {
    public static class PhoneInfo {
        public String deviceId;
    }

    /**
     * The telephony device id where it may be read, otherwise the Android ID.
     */
    public static PhoneInfo getPhoneInfo(Context context) {
        PhoneInfo info = new PhoneInfo();
        try {
            info.deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            info.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return info;
    }
}
