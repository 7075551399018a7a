/*
 * On click, copies the scan activity's wifiPassword, read at that moment, to the system clipboard
 * as plain text, replacing the previous primary clip, and shows a short confirmation toast. Unlike
 * the copy-field listeners, it copies the password field rather than displayText.
 */
package app.ads.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

public class CopyPasswordClickListener implements View.OnClickListener {
    private final ScanQRCodeActivity activity;

    public CopyPasswordClickListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("WiFi Password", activity.wifiPassword);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Copy Password Successfully", Toast.LENGTH_SHORT).show();
    }
}
