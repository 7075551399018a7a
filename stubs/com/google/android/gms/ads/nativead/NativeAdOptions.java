// Stand-in for Google Mobile Ads' NativeAdOptions; Builder field d = videoOptions. The ads here carry
// no assets, so the options are taken and not kept.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    public NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public VideoOptions d;
    }
}
