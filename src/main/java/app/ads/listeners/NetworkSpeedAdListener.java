/*
 * Ad listener for the network speed screen; the activity argument is dropped and a load failure
 * only writes one info log line.
 */
package app.ads.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.belrilio.fourgswitchnetwo.activity.NetworkSpeedTestActivity;

public class NetworkSpeedAdListener extends AdListener {

    public NetworkSpeedAdListener(NetworkSpeedTestActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", "onAdFailedToLoad: ");
    }
}
