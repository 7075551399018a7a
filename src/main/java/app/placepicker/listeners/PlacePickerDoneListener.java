package app.placepicker.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.mapbox.mapboxsdk.plugins.places.picker.ui.PlacePickerActivity;
import com.belrilio.fourgswitchnetwo.R;

/**
 * Confirms the picker choice. It either refuses an empty selection with a snackbar and stays open,
 * or returns the result to the caller and finishes.
 */
public class PlacePickerDoneListener implements View.OnClickListener {

    public final PlacePickerActivity activity;

    public PlacePickerDoneListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlacePickerActivity viewModelCompat = activity;
        // When includeReverseGeocode is set, a null carmenFeature is refused, so the activity stays open.
        if (viewModelCompat.carmenFeature == null && viewModelCompat.includeReverseGeocode) {
            String message = viewModelCompat.getString(R.string.mapbox_plugins_place_picker_not_valid_selection);

            // Shown over the bottom sheet.
            Snackbar.make(viewModelCompat.bottomSheet, message, Snackbar.LENGTH_LONG).show();
            return;
        }

        Intent resultIntent = new Intent();
        // With includeReverseGeocode set, carmenFeature is non-null here, because the null case returned above.
        if (viewModelCompat.includeReverseGeocode) {
            resultIntent.putExtra("com.mapbox.mapboxsdk.plugins.places.carmenfeat", viewModelCompat.carmenFeature.toJson());
        }
        // The camera extra is always added, whether or not includeReverseGeocode is set.
        resultIntent.putExtra("com.mapbox.mapboxsdk.plugins.places.cameraPosition", viewModelCompat.mapboxMap.getCameraPosition());

        // The result has to be set before finish() so the caller receives RESULT_OK with this
        // intent.
        viewModelCompat.setResult(Activity.RESULT_OK, resultIntent);
        viewModelCompat.finish();
    }
}
