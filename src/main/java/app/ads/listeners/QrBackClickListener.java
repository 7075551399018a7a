/*
 * Forwards a click on its view to the QR generation activity's onBackPressed, so the view acts
 * like the system back key.
 */
package app.ads.listeners;

import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.QRCodeGenerateActivity;

public class QrBackClickListener implements View.OnClickListener {

    private final QRCodeGenerateActivity activity;

    public QrBackClickListener(QRCodeGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
