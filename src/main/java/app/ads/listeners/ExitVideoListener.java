package app.ads.listeners;

import com.google.android.gms.ads.VideoController;
import com.belrilio.fourgswitchnetwo.activity.ExitActivity;

/**
 * The activity argument is not kept, and a() does nothing.
 */
public class ExitVideoListener extends VideoController.VideoLifecycleCallbacks {

    public ExitVideoListener(ExitActivity activity) {
    }

    @Override
    public void a() {
    }
}
