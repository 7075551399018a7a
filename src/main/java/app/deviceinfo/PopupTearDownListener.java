/*
 * Dismisses the fragment's overlay popup when its view is clicked.
 */
package app.deviceinfo;

import android.view.View;

public class PopupTearDownListener implements View.OnClickListener {
    public final ConnectionFragment fragment;

    public PopupTearDownListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The check and the nulling together make removeView run at most once per popup shown.
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;
        }
    }
}
