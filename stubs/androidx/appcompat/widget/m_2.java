// Stand-in for a shrunk helper that R8 moved into androidx.appcompat.widget: j() = the phone type as text.
package androidx.appcompat.widget;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class m_2 {
    private final Context context;

    public m_2(Context context) {
        this.context = context;
    }

    public CharSequence j() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "SIP";
            default:
                return "NONE";
        }
    }
}
