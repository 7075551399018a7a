/*
 * Submits the star rating chosen in the settings fragment. A low rating is sent as 1 and a high
 * one as 0, and zero stars only shows a toast.
 */
package app.deviceinfo;

import android.view.View;
import android.widget.Toast;

public class RatingListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RatingListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int starCount = fragment.starCount;
        if (starCount == 0) {
            Toast.makeText(fragment.requireContext(), "Please at list select One star", Toast.LENGTH_SHORT).show();
        } else {
            // Example: 3 stars calls submitRating(1), and 5 stars calls submitRating(0). A count
            // outside 0 to 5 matches no branch and nothing happens.
            if (starCount == 1 || starCount == 2 || starCount == 3) {
                fragment.submitRating(1);
            } else if (starCount == 4 || starCount == 5) {
                fragment.submitRating(0);
            }
        }
    }
}
