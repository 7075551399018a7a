package app.ads.listeners;

import com.google.android.gms.ads.VideoController;
import com.belrilio.fourgswitchnetwo.activity.NetworkSpeedTestActivity;

/**
 * The activity argument is not kept, and onVideoEnd() does nothing.
 */
public class NetworkSpeedVideoListener extends VideoController.VideoLifecycleCallbacks {

    public NetworkSpeedVideoListener(NetworkSpeedTestActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
