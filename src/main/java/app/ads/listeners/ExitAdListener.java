/*
 * Ad listener for the exit screen whose constructor drops the activity it is given and whose
 * load-failure callback does nothing.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.belrilio.fourgswitchnetwo.activity.ExitActivity;

public class ExitAdListener extends AdListener {

    public ExitAdListener(ExitActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
