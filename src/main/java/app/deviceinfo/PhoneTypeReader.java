/*
 * Looks up the telephony service on every call and maps its phone-type code to a short label.
 */
package app.deviceinfo;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Gives the phone type (GSM, CDMA, SIP or NONE) as text.
 */
public final class PhoneTypeReader {
    private final Context context;

    public PhoneTypeReader(Context context) {
        this.context = context;
    }

    public CharSequence getPhoneType() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "SIP";
            // Any other code, PHONE_TYPE_NONE included, falls through to NONE, so the method
            // returns one of four labels.
            default:
                return "NONE";
        }
    }
}
