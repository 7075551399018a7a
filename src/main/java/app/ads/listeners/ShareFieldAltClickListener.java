package app.ads.listeners;

import com.belrilio.fourgswitchnetwo.activity.ScanQRCodeActivity;

/**
 * The plain-text result's share button (share_two): shares displayText as ShareFieldClickListener
 * does for the Wi-Fi result.
 */
public class ShareFieldAltClickListener extends ShareFieldClickListener {

    public ShareFieldAltClickListener(ScanQRCodeActivity activity) {
        super(activity);
    }
}
