/*
 * Loads the safe drawable into the safety test activity's status image through Glide each time it
 * runs, so the image swap can be scheduled as a Runnable.
 */
package app.ads.listeners;

import com.bumptech.glide.Glide;
import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.SafetyTestActivity;

public class SafeImageLoader implements Runnable {

    private final SafetyTestActivity activity;

    public SafeImageLoader(SafetyTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.with(activity).load(R.drawable.safe).into(activity.binding.statusImageView);
    }
}
