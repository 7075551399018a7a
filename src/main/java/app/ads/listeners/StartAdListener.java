/*
 * Ad listener for the start screen; the constructor drops its activity and a failed load is
 * ignored.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.belrilio.fourgswitchnetwo.activity.StartActivity;

public class StartAdListener extends AdListener {

    public StartAdListener(StartActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
