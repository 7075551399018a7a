// Stand-in for Google Mobile Ads' NativeAd implementation: an ad with no assets (no texts, rating or
// icon: field c, the icon, stays null) whose media content has a video controller.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzcav extends NativeAd {

    public zzcau c;
    private final zzbju mediaContent = new zzbju();

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public zzbju e() {
        return mediaContent;
    }

    @Override
    public Double f() {
        return null;
    }
}
