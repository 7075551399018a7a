/*
 * buildRequest hands the context to the inherited build, so both names yield the same untargeted
 * request.
 */
package ads.request;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Another name for ads.AdRequestBuilder.
 */
public class AdRequestBuilder extends ads.AdRequestBuilder {
    public static AdRequest buildRequest(Context context) {
        return build(context);
    }
}
