/*
 * On click, removes the overlay popup and opens the password dialog for the PopupItem given at
 * construction.
 */
package app.deviceinfo;

import android.view.View;

import app.model.PopupItem;

public class PopupDismissOpenListener implements View.OnClickListener {
    public final ConnectionFragment fragment;
    public final PopupItem popupItem;

    public PopupDismissOpenListener(ConnectionFragment fragment, PopupItem popupItem) {
        this.fragment = fragment;
        this.popupItem = popupItem;
    }

    @Override
    public void onClick(View v) {
        // showPasswordDialog runs only when the popup was still showing, so a repeated click
        // cannot open a second dialog.
        if (fragment.windowManager != null) {
            fragment.windowManager.removeView(fragment.popupView);
            fragment.windowManager = null;
            fragment.showPasswordDialog(popupItem);
        }
    }
}
