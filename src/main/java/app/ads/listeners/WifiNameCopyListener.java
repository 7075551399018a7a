package app.ads.listeners;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

/**
 * The plain-text result's share button (share_two): shares displayText as ShareTwoListener does
 * for the Wi-Fi result.
 */
public class WifiNameCopyListener extends ShareTwoListener {

    public WifiNameCopyListener(ScanQRCodeActivity activity) {
        super(activity);
    }
}
