// Stand-in for Google Mobile Ads' VideoOptions; Builder field a = startMuted. No video plays here,
// so the options are taken and not kept.
package com.google.android.gms.ads;

public final class VideoOptions {

    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean a = true;
    }
}
