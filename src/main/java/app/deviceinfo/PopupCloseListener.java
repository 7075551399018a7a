/*
 * Closes the fragment's overlay popup when clicked, if one is showing.
 */
package app.deviceinfo;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public PopupCloseListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clearing windowManager marks the popup as gone, so a second click skips removeView.
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;
        }
    }
}
