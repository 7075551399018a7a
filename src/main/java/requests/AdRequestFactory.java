/*
 * Builds a Google Mobile Ads request by passing the context straight to AdRequestBuilder.build.
 */
package requests;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import ads.AdRequestBuilder;

/**
 * Another name for ads.AdRequestBuilder.
 */
public class AdRequestFactory {
    public static AdRequest create(Context context) {
        return AdRequestBuilder.build(context);
    }
}
