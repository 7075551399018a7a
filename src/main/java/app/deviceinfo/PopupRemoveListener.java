/*
 * Removes the fragment's overlay popup on click, when one is attached.
 */
package app.deviceinfo;

import android.view.View;

public class PopupRemoveListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public PopupRemoveListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // windowManager is nulled after removal, so later clicks find null and return without
        // touching popupView.
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;
        }
    }
}
