// Stand-in for Google Mobile Ads' media content implementation: a() = getVideoController.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

public final class zzbju {

    private final VideoController videoController = new VideoController();

    public VideoController a() {
        return videoController;
    }
}
