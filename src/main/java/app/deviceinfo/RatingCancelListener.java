/*
 * Closes the settings fragment's rating dialog on click.
 */
package app.deviceinfo;

import android.view.View;

public class RatingCancelListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RatingCancelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
        fragment.ratingDialog.cancel();
    }
}
