/*
 * An AdMob listener whose load-failure handler is empty; the activity passed to the constructor is
 * not stored.
 */
package ads.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;

public class AdLoadFailureListener extends AdListener {
    public AdLoadFailureListener(FOURG_WebActivity fourgWebActivity) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

}
