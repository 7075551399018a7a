package app.ads.listeners;

import com.google.android.gms.ads.VideoController;
import com.belrilio.fourgswitchnetwo.activity.StartActivity;

/**
 * The activity argument is not kept, and onVideoEnd() does nothing.
 */
public class StartVideoListener extends VideoController.VideoLifecycleCallbacks {

    public StartVideoListener(StartActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
