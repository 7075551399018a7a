/*
 * Click listener that turns any tap on its view into a call to onBackPressed on the held speed
 * test activity.
 */
package app.ads.listeners;

import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.SpeedTestActivity;

public class SpeedTestBackListener implements View.OnClickListener {

    public final SpeedTestActivity activity;

    public SpeedTestBackListener(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
