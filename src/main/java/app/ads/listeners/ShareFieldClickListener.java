/*
 * Opens the system share chooser with the scanning activity's displayText as plain text.
 */
package app.ads.listeners;

import android.content.Intent;
import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

/**
 * Shares displayText as plain text through the system chooser.
 */
public class ShareFieldClickListener implements View.OnClickListener {

    private final ScanQRCodeActivity activity;

    public ShareFieldClickListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // displayText is read at click time, not at construction, so the share carries whatever
        // the activity holds then.
        intent.putExtra(Intent.EXTRA_TEXT, activity.displayText);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
