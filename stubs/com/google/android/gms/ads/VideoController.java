// Stand-in for Google Mobile Ads' VideoController: takes the lifecycle callbacks of an ad's video
// (no video plays here, so they are neither kept nor called).
package com.google.android.gms.ads;

public final class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
