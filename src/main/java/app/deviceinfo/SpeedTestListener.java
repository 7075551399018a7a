/*
 * Closes the fragment's popup window and opens NetworkSpeedTestActivity, subject to the
 * fragment-wide one-second click debounce.
 */
package app.deviceinfo;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.NetworkSpeedTestActivity;

public class SpeedTestListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public SpeedTestListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shares lastClickTime with the other listeners, so a click here within 1000 ms of an
        // accepted click on any of them is dropped.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) return;
        fragment.lastClickTime = SystemClock.elapsedRealtime();

        // The popup is dismissed before the activity starts, so it is not left open behind the new
        // screen.
        fragment.popupWindow.dismiss();
        Intent intent = new Intent(fragment.requireContext(), NetworkSpeedTestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivity(intent);
    }
}
