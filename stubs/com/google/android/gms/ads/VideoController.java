// Stand-in for Google Mobile Ads' VideoController: takes the lifecycle callbacks of an ad's video
// (no video plays here, so they are neither kept nor called). a(cb) is the shrunk setVideoLifecycleCallbacks.
package com.google.android.gms.ads;

public final class VideoController {

    public void a(VideoLifecycleCallbacks callbacks) {
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** a() is the shrunk onVideoEnd. */
    public abstract static class VideoLifecycleCallbacks {

        public void a() {
        }
    }
}
