// Stand-in for Google Mobile Ads' NativeAd.Image implementation: field b = the image's Drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class zzcau {
    public Drawable b;
}
