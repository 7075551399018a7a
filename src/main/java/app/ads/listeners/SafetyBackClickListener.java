/*
 * Routes a click on its view to the safety test activity's onBackPressed, giving it the same
 * effect as the system back key.
 */
package app.ads.listeners;

import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.SafetyTestActivity;

public class SafetyBackClickListener implements View.OnClickListener {

    private final SafetyTestActivity activity;

    public SafetyBackClickListener(SafetyTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
