/*
 * Video lifecycle callback for the connection detail native ad; the video-end event takes no
 * action.
 */
package app.screens;

import com.google.android.gms.ads.VideoController;
import com.vicarnav.fourhswitch.Activities.Fourg_ConnectionDetail;

public class ConnectionDetailVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public ConnectionDetailVideoCallback(Fourg_ConnectionDetail activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
