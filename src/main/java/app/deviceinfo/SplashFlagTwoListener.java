package app.deviceinfo;

import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

public class SplashFlagTwoListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public SplashFlagTwoListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // splashEnabled becomes false only when forgetSplashFlag equals "1", ignoring case. A null
        // flag throws here before the popup is touched.
        MainApp.splashEnabled = !SplashScreenActivity.forgetSplashFlag.equalsIgnoreCase("1");
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;
            fragment.showForgotDisconnectDialog(2);
        }
    }
}
