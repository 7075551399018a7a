/*
 * Video lifecycle callback built with a Fourg_disconnected screen; it keeps no state and takes no
 * action on video end.
 */
package app.screens;

import com.google.android.gms.ads.VideoController;
import com.vicarnav.fourhswitch.Activities.Fourg_disconnected;

public class DisconnectedVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public DisconnectedVideoCallback(Fourg_disconnected activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
