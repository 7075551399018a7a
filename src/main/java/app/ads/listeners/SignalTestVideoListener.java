package app.ads.listeners;

import com.google.android.gms.ads.VideoController;
import com.belrilio.fourgswitchnetwo.activity.SignalTestActivity;

/**
 * The activity argument is not kept, and onVideoEnd() does nothing.
 */
public class SignalTestVideoListener extends VideoController.VideoLifecycleCallbacks {

    public SignalTestVideoListener(SignalTestActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
