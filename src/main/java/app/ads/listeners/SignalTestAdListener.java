/*
 * Ad listener for the signal test screen; its constructor drops the activity and a load failure is
 * ignored.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.belrilio.fourgswitchnetwo.activity.SignalTestActivity;

public class SignalTestAdListener extends AdListener {

    public SignalTestAdListener(SignalTestActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
