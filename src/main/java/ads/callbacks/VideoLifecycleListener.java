/*
 * Video lifecycle callbacks with an empty end handler; the activity passed to the constructor is
 * not stored.
 */
package ads.callbacks;

import com.google.android.gms.ads.VideoController;
import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    public VideoLifecycleListener(FOURG_WebActivity fourgWebActivity) {

    }

    @Override
    public void onVideoEnd() {
    }
}
