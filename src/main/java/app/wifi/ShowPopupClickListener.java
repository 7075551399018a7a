/*
 * Handles a click on a Wi-Fi row's container. It looks up that row's PopupItem and casts the
 * adapter's listener to ConnectionFragment. If the app may not draw overlays, it opens the system
 * overlay-permission screen and shows nothing. Otherwise it inflates the option popup and adds it
 * as a full-screen, non-focusable overlay window. The popup view, its layout params and the
 * WindowManager are stored on the fragment, and the popup's four click listeners are each given
 * that fragment.
 */
package app.wifi;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.deviceinfo.ConnectionFragment;
import app.deviceinfo.PopupCloseListener;
import app.deviceinfo.PopupDismissOpenListener;
import app.deviceinfo.PopupHideListener;
import app.deviceinfo.LoaderPageThreeListener;
import app.model.PopupItem;
import app.util.AdUtils;

import com.belrilio.fourgswitchnetwo.R;

public class ShowPopupClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final WifiListAdapter.WifiViewHolder item;

    public ShowPopupClickListener(WifiListAdapter wifiListAdapter, WifiListAdapter.WifiViewHolder wifiViewHolder) {
        this.adapter = wifiListAdapter;
        this.item = wifiViewHolder;
    }

    @Override
    public void onClick(View view) {
        WifiListAdapter.WifiClickListener wifiClickListener = this.adapter.listener;
        // The position is read when the click happens, so the item comes from the row's current
        // place in wifiList, not the place it had when it was bound.
        PopupItem data = this.adapter.wifiList.get(this.item.getAdapterPosition());
        // This cast throws ClassCastException if the adapter was built with a listener that is not
        // a ConnectionFragment.
        ConnectionFragment connectionFragment = (ConnectionFragment) wifiClickListener;
        // Without the overlay permission, ask the user to grant it first
        if (!Settings.canDrawOverlays(connectionFragment.requireContext())) {
            // The package: URI names this app, so the settings screen opens on its entry. The
            // result returns to the fragment under request code 5469.
            connectionFragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + connectionFragment.requireContext().getApplicationContext().getPackageName())), 5469);
            return;
        }
        // Inflated with a null root, so the XML root's layout params are not applied; the window
        // params built next decide the size.
        connectionFragment.popupView = LayoutInflater.from(connectionFragment.requireContext()).inflate(R.layout.option_popup_pr, null);
        // Overlay window type: application overlay on Android O and later, phone window before
        connectionFragment.popupParams = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT) : new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With CENTER gravity, x and y are offsets from the centre, so zero places the popup
        // exactly in the middle.
        connectionFragment.popupParams.gravity = Gravity.CENTER;
        connectionFragment.popupParams.x = 0;
        connectionFragment.popupParams.y = 0;
        // "window" is the WINDOW_SERVICE name. The application context is used, and the manager is
        // kept on the fragment alongside the view it shows.
        connectionFragment.windowManager = (WindowManager) connectionFragment.requireContext().getApplicationContext().getSystemService("window");
        // The params must be fully set before this call, because addView is what puts the overlay
        // on screen with them.
        connectionFragment.windowManager.addView(connectionFragment.popupView, connectionFragment.popupParams);
        RelativeLayout mainLayout = connectionFragment.popupView.findViewById(R.id.main_ll);
        RelativeLayout footer = connectionFragment.popupView.findViewById(R.id.footer);
        RelativeLayout connectedWifiName = connectionFragment.popupView.findViewById(R.id.connect_wifi_name_bg);
        ConstraintLayout bottomMenu = connectionFragment.popupView.findViewById(R.id.option_one);
        ImageView inputPassword = connectionFragment.popupView.findViewById(R.id.input_pass);
        ImageView signalTest = connectionFragment.popupView.findViewById(R.id.signal);
        TextView connectedWifiNameTv = connectionFragment.popupView.findViewById(R.id.wifi_name);
        ImageView cancel = connectionFragment.popupView.findViewById(R.id.cancel);
        connectedWifiNameTv.setText(data.ssid);
        // init runs with the fragment's context before any setSize or setMargins call, the same
        // order the adapter's view holder follows.
        AdUtils.init(connectionFragment.requireContext());
        AdUtils.setSize(footer, 1080, 442, true);
        AdUtils.setSize(connectionFragment.popupView.findViewById(R.id.connect_wifi_name_bg), 562, 103, true);
        AdUtils.setSize(cancel, 57, 57, true);
        AdUtils.setSize(inputPassword, 450, 130, true);
        AdUtils.setSize(signalTest, 450, 130, true);
        AdUtils.setMargins(connectedWifiName, 30, 0, 0, 0);
        AdUtils.setMargins(connectedWifiNameTv, 150, 0, 0, 0);
        AdUtils.setMargins(bottomMenu, 0, 30, 0, 0);
        // Only the password button's listener receives the clicked item; the other three get just
        // the fragment.
        mainLayout.setOnClickListener(new PopupCloseListener(connectionFragment));
        cancel.setOnClickListener(new PopupHideListener(connectionFragment));
        inputPassword.setOnClickListener(new PopupDismissOpenListener(connectionFragment, data));
        signalTest.setOnClickListener(new LoaderPageThreeListener(connectionFragment));
    }
}
