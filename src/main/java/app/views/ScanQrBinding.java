/*
 * Holds typed references to the 28 views of the QR scan result layout, so callers read them as
 * fields instead of repeating lookups. Every field is final and set only by the constructor, so
 * the set of views is fixed once the binding is built.
 */
package app.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_scan_qrcode, looked up by ScanQRCodeActivity.
 */
public final class ScanQrBinding {
    public final RelativeLayout root;
    public final ImageView back;
    public final ImageView connectWifiLl;
    public final RelativeLayout connectWifiNameBg;
    public final RelativeLayout connectWifiPasswordBg;
    public final RelativeLayout connectWifiTypeBg;
    public final ImageView copyLl;
    public final ImageView copyPasswordLl;
    public final ImageView copyTwo;
    public final RelativeLayout detailsLl;
    public final ConstraintLayout footer;
    public final RelativeLayout header;
    /**
     * isWifi and notWifi are separate containers; which one is visible is decided by the caller,
     * not by this class.
     */
    public final RelativeLayout isWifi;
    public final ImageView logo;
    public final RelativeLayout notWifi;
    public final ImageView qrCode;
    public final RelativeLayout qrCodeRl;
    public final RelativeLayout qrCodeRlTwo;
    public final ImageView qrCodeTwo;
    /**
     * qrDetails is the only TextView without a matching LinearLayout row; wifiName, wifiPassword
     * and wifiType each have their own ...Ll container.
     */
    public final TextView qrDetails;
    public final ImageView shareLl;
    public final ImageView shareTwo;
    public final TextView wifiName;
    public final LinearLayout wifiNameLl;
    public final TextView wifiPassword;
    public final LinearLayout wifiPasswordLl;
    public final TextView wifiType;
    public final LinearLayout wifiTypeLl;

    /**
     * Assigns each argument to the field of the same name with no checks, so a null view stays
     * null until something uses it. Many parameters share a type (ten are RelativeLayout and ten
     * are ImageView), so swapping two of them in a call still compiles and silently binds the
     * wrong view; keep the argument order exactly as declared.
     */
    public ScanQrBinding(RelativeLayout root, ImageView back, ImageView connectWifiLl, RelativeLayout connectWifiNameBg, RelativeLayout connectWifiPasswordBg, RelativeLayout connectWifiTypeBg, ImageView copyLl, ImageView copyPasswordLl, ImageView copyTwo, RelativeLayout detailsLl, ConstraintLayout footer, RelativeLayout header, RelativeLayout isWifi, ImageView logo, RelativeLayout notWifi, ImageView qrCode, RelativeLayout qrCodeRl, RelativeLayout qrCodeRlTwo, ImageView qrCodeTwo, TextView qrDetails, ImageView shareLl, ImageView shareTwo, TextView wifiName, LinearLayout wifiNameLl, TextView wifiPassword, LinearLayout wifiPasswordLl, TextView wifiType, LinearLayout wifiTypeLl) {
        this.root = root;
        this.back = back;
        this.connectWifiLl = connectWifiLl;
        this.connectWifiNameBg = connectWifiNameBg;
        this.connectWifiPasswordBg = connectWifiPasswordBg;
        this.connectWifiTypeBg = connectWifiTypeBg;
        this.copyLl = copyLl;
        this.copyPasswordLl = copyPasswordLl;
        this.copyTwo = copyTwo;
        this.detailsLl = detailsLl;
        this.footer = footer;
        this.header = header;
        this.isWifi = isWifi;
        this.logo = logo;
        this.notWifi = notWifi;
        this.qrCode = qrCode;
        this.qrCodeRl = qrCodeRl;
        this.qrCodeRlTwo = qrCodeRlTwo;
        this.qrCodeTwo = qrCodeTwo;
        this.qrDetails = qrDetails;
        this.shareLl = shareLl;
        this.shareTwo = shareTwo;
        this.wifiName = wifiName;
        this.wifiNameLl = wifiNameLl;
        this.wifiPassword = wifiPassword;
        this.wifiPasswordLl = wifiPasswordLl;
        this.wifiType = wifiType;
        this.wifiTypeLl = wifiTypeLl;
    }
}
