/*
 * Cancels any pending closing-countdown tick and finishes the safety test activity on click.
 * countdownHandler is set by the progress runnable at 100, so it must exist before this runs.
 */
package app.ads.listeners;

import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.SafetyTestActivity;

public class SafetyStopClickListener implements View.OnClickListener{

    private final SafetyTestActivity activity;

    public SafetyStopClickListener(SafetyTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.countdownHandler.removeCallbacks(activity.countdownRunnable);
        activity.finish();
    }
}
