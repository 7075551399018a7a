/*
 * Handles a click that removes the fragment's overlay popup and opens LoaderActivity with page
 * flag 2, ignoring clicks less than one second apart.
 */
package app.deviceinfo;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.belrilio.fourgswitchnetwo.activity.LoaderActivity;

public class LoaderPageTwoListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public LoaderPageTwoListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) return;
        fragment.lastClickTime = SystemClock.elapsedRealtime();

        // The null check makes repeat clicks harmless. Once the popup is removed and windowManager
        // is cleared, later clicks only refresh lastClickTime.
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;

            // pageFlag is stored on the fragment first, then the same value travels to
            // LoaderActivity as the "pageFlag" extra.
            fragment.pageFlag = 2;
            Intent intent = new Intent(fragment.requireContext(), LoaderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("pageFlag", fragment.pageFlag);
            fragment.startActivity(intent);
        }
    }
}
