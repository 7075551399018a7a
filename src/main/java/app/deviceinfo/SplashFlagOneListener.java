package app.deviceinfo;

import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

public class SplashFlagOneListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public SplashFlagOneListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any disconnectSplashFlag value other than "1", ignoring case, enables the splash. A null flag
        // throws before the popup is removed.
        if (SplashScreenActivity.disconnectSplashFlag.equalsIgnoreCase("1")) {
            MainApp.splashEnabled = false;
        } else {
            MainApp.splashEnabled = true;
        }

        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;
            // Passes 1, where SplashFlagTwoListener passes 2. The dialog opens only if the popup
            // was still showing.
            fragment.showForgotDisconnectDialog(1);
        }
    }
}
