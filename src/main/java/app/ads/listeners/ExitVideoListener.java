package app.ads.listeners;

import com.google.android.gms.ads.VideoController;
import com.belrilio.fourgswitchnetwo.activity.ExitActivity;

/**
 * The activity argument is not kept, and onVideoEnd() does nothing.
 */
public class ExitVideoListener extends VideoController.VideoLifecycleCallbacks {

    public ExitVideoListener(ExitActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
