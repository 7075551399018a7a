/*
 * Runs after the full-screen ad shown before the map. Whether the ad is dismissed or fails to
 * show, MapActivity is started from the fragment held by the holder, so the map opens either way.
 * The shown event is ignored.
 */
package app.deviceinfo;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belrilio.fourgswitchnetwo.activity.MapActivity;

import app.data.ScreenScaler;

public class MapAdCallback extends FullScreenContentCallback {
    public final ConnectionFragment.HomeShowMapAdHolder holder;

    public MapAdCallback(ConnectionFragment.HomeShowMapAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The counter is bumped only on this path. When the ad fails to show, the map opens
        // without incrementing ScreenScaler.adShowCount.
        ++ScreenScaler.adShowCount;
        Intent intent = new Intent(holder.fragment.requireContext(), MapActivity.class);
        holder.fragment.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time the ad callback arrives.
        Intent intent = new Intent(holder.fragment.requireContext(), MapActivity.class);
        holder.fragment.startActivity(intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {}
}
