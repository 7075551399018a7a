/*
 * Backs the settings screen: it inflates the layout, shows the saved Status_Icon flag in a switch
 * and opens a rating dialog from the rate-us view. The dialog is rebuilt on each showRatingDialog,
 * and both the dialog and the chosen stars live in public fields; RatingCancelListener uses the
 * dialog field to close it. submitRating cancels that dialog before acting, so showRatingDialog
 * must have run first or ratingDialog is still null. isServiceRunning is a static check against
 * the running-services list.
 */
package app.deviceinfo;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belrilio.fourgswitchnetwo.R;

/**
 * The settings page: the status-bar Wi-Fi icon switch and the rating dialog.
 */
public class SettingsFragment extends Fragment {
    /**
     * The rating dialog; its cancel button closes it.
     */
    public Dialog ratingDialog;
    /**
     * The stars chosen in the rating dialog, 0 to 5.
     */
    public int starCount = 0;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // One editor per view creation, kept in a field so it outlives this method; its changes
        // persist only once applied or committed.
        prefsEditor = prefs.edit();
        Switch statusIcon = root.findViewById(R.id.status_icon_switch);
        // The stored state is set before the listener is attached, so restoring it does not fire
        // the toggle listener.
        statusIcon.setChecked(prefs.getBoolean("Status_Icon", false));
        statusIcon.setOnCheckedChangeListener(new StatusIconToggleListener(this));
        root.findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRatingDialog();
            }
        });
        return root;
    }

    public void showRatingDialog() {
        // Reset on each show so stars from an earlier dialog never carry into this one.
        starCount = 0;
        ratingDialog = new Dialog(requireContext());
        ratingDialog.setContentView(R.layout.dialog_rating);
        RatingBar ratingBar = ratingDialog.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // The cast truncates, so 3.5 stars becomes 3.
                starCount = (int) rating;
            }
        });
        ratingDialog.findViewById(R.id.rate_submit).setOnClickListener(new RatingListener(this));
        ratingDialog.findViewById(R.id.rate_cancel).setOnClickListener(new RatingCancelListener(this));
        ratingDialog.show();
    }

    /**
     * 1 is a low rating, thanked for here; 0 is a high one, sent on to the app's store page.
     */
    public void submitRating(int lowRating) {
        ratingDialog.cancel();
        if (lowRating == 1) {
            Toast.makeText(requireContext(), "Thank you for your feedback", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
        }
    }

    public static boolean isServiceRunning(SettingsFragment fragment, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) fragment.requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; class names are compared fully qualified, and an
        // empty list gives false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
