/*
 * Handles a click that closes the fragment's overlay popup and opens LoaderActivity on page 3,
 * dropping any click that comes less than one second after the last accepted one.
 */
package app.deviceinfo;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.LoaderActivity;

public class LoaderPageThreeDebounceListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public LoaderPageThreeDebounceListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime is kept on the fragment and shared with its other debounced listeners. A
        // click at 5400 ms after one accepted at 5000 ms is dropped, because 400 < 1000.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) return;
        fragment.lastClickTime = SystemClock.elapsedRealtime();

        // windowManager is nulled right after removeView, so only the first accepted click while
        // the popup is shown launches the activity.
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;

            fragment.pageFlag = 3;
            Intent intent = new Intent(fragment.requireContext(), LoaderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("pageFlag", fragment.pageFlag);
            fragment.startActivity(intent);
        }
    }
}
