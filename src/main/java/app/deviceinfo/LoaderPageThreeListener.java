/*
 * Handles a click that removes the fragment's overlay popup and opens LoaderActivity with page
 * flag 3, after a one-second debounce shared through the fragment.
 */
package app.deviceinfo;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.LoaderActivity;

public class LoaderPageThreeListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public LoaderPageThreeListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A click 999 ms after the last accepted one returns here, and one at 1000 ms goes on.
        // lastClickTime is updated even when no popup is shown.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) return;
        fragment.lastClickTime = SystemClock.elapsedRealtime();

        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;

            fragment.pageFlag = 3;
            Intent intent = new Intent(fragment.requireContext(), LoaderActivity.class);
            // SINGLE_TOP makes an existing LoaderActivity at the top of the stack receive this
            // intent instead of a new copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("pageFlag", fragment.pageFlag);
            fragment.startActivity(intent);
        }
    }
}
