/*
 * Sends a click on its view to the QR scan activity's onBackPressed, so tapping it does what the
 * system back key does.
 */
package app.ads.listeners;

import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

public class ScanBackClickListener implements View.OnClickListener {

    private final ScanQRCodeActivity activity;

    public ScanBackClickListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
