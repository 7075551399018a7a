// Stand-in for Google Mobile Ads' VideoController: keeps the lifecycle callbacks of an ad's video
// (no video plays here, so they are never called). a(cb) is the shrunk setVideoLifecycleCallbacks.
package com.google.android.gms.ads;

public final class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public void a(VideoLifecycleCallbacks callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** a() is the shrunk onVideoEnd. */
    public abstract static class VideoLifecycleCallbacks {

        public void a() {
        }
    }
}
