// Stand-in for Google Mobile Ads' VideoOptions. No video plays here, so the options are taken and
// not kept.
package com.google.android.gms.ads;

public final class VideoOptions {

    VideoOptions(Builder builder) {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
