package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad request every load uses. The app sets no targeting, so it is a plain request.
 */
public class AdRequestBuilder {
    public static AdRequest build(Context context) {
        return new AdRequest.Builder().build();
    }
}
