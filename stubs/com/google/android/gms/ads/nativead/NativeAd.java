// Stand-in for Google Mobile Ads' NativeAd, under the shrunk getters the app calls: a() advertiser,
// b() body, c() call to action, d() headline, e() media content, f() star rating.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.zzbju;

public abstract class NativeAd {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract zzbju e();

    public abstract Double f();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
