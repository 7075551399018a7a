/*
 * Video lifecycle callback for the splash native ad; the video-end event triggers nothing.
 */
package app.screens;

import com.google.android.gms.ads.VideoController;
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;

public class SplashVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public SplashVideoCallback(Fourg_MainSplash fourg_MainSplash) {
    }

    @Override
    public void onVideoEnd() {
    }
}
