package app.ads.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

/**
 * Copies displayText to the clipboard, like the other copy buttons, and shows the toast.
 */
public class WifiNameCopyListener implements View.OnClickListener {

    private final ScanQRCodeActivity activity;

    public WifiNameCopyListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("WiFi Name", activity.displayText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Copy Successfully", Toast.LENGTH_SHORT).show();
    }
}
