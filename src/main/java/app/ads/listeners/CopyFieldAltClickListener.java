/*
 * Copies the scan activity's displayText to the system clipboard as plain text when clicked, then
 * shows a short toast. The field is read at click time, so the latest value is copied, and the
 * clip label is only metadata.
 */
package app.ads.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

public class CopyFieldAltClickListener implements View.OnClickListener {

    private final ScanQRCodeActivity activity;

    public CopyFieldAltClickListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("WiFi Password", activity.displayText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Copy Successfully", Toast.LENGTH_SHORT).show();
    }
}
