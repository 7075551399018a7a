/*
 * Drives the safety scan's progress display: each run adds one to the activity's shared counter
 * and reposts itself after 75 ms until the counter reaches 100. It then swaps to the result layout
 * and starts the five-second closing countdown.
 */
package app.ads.listeners;

import android.os.Handler;
import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.SafetyTestActivity;

public class SafetyProgressRunnable implements Runnable {

    private final SafetyTestActivity activity;

    public SafetyProgressRunnable(SafetyTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is an equality test, so the counter must reach 100 in steps of one; from 0 that
        // takes 100 runs, about 7.5 seconds.
        if (activity.counter == 100) {
            activity.binding.progressText.setText("100 %");
            activity.binding.progressBar.setProgress(100);
            activity.binding.scanLayout.setVisibility(View.GONE);
            activity.binding.resultLayout.setVisibility(View.VISIBLE);
            activity.binding.statusImageView.setVisibility(View.GONE);
            activity.binding.finishLayout.setVisibility(View.VISIBLE);
            activity.progressHandler.removeCallbacks(activity.progressRunnable);
            activity.binding.countdownText.setText("Happy Surfing(5s)");
            // The counter is reused for the closing countdown in seconds
            activity.counter = 5;
            // The no-argument Handler binds to the looper of the thread running this code, and a
            // delay of 0 makes the first tick show 5 at once.
            activity.countdownHandler = new Handler();
            activity.countdownRunnable = new SafetyCountdownRunnable(activity);
            activity.countdownHandler.postDelayed(activity.countdownRunnable, 0);
        } else {
            activity.progressHandler.postDelayed(this, 75);

            activity.counter += 1;
            activity.binding.progressText.setText(activity.counter + " %");
            activity.binding.progressBar.setProgress(activity.counter);
        }
    }
}
