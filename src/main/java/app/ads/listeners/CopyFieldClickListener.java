/*
 * On click, puts the scan activity's current displayText on the system clipboard as a plain-text
 * clip, replacing the previous primary clip, then confirms with a short toast; the "WiFi Password"
 * label does not change what is copied.
 */
package app.ads.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

public class CopyFieldClickListener implements View.OnClickListener {
    private final ScanQRCodeActivity activity;

    public CopyFieldClickListener(ScanQRCodeActivity activity) {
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
