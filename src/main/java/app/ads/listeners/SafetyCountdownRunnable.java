/*
 * Ticks once a second on the activity's countdownHandler, showing the remaining seconds and
 * decrementing the shared counter. Starting from 5, it shows 5 down to 1, then finishes the
 * activity on the run that sees 0.
 */
package app.ads.listeners;

import com.belrilio.fourgswitchnetwo.activity.SafetyTestActivity;

public class SafetyCountdownRunnable implements Runnable {

    private final SafetyTestActivity activity;

    public SafetyCountdownRunnable(SafetyTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.counter == 0) {
            activity.countdownHandler.removeCallbacks(activity.countdownRunnable);
            activity.finish();
        } else {
            activity.countdownHandler.postDelayed(this, 1000);
            activity.binding.countdownText.setText("Happy Surfing(" + activity.counter + "s)");
            activity.counter -= 1;
        }
    }
}
