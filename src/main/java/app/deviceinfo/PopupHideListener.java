/*
 * Click handler that takes the fragment's overlay popup off the screen.
 */
package app.deviceinfo;

import android.view.View;

public class PopupHideListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public PopupHideListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A null windowManager means the popup is already removed, so the click does nothing.
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;
        }
    }
}
