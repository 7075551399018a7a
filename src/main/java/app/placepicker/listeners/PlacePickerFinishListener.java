/*
 * Click listener that closes the place picker; it sets no result itself, so the caller gets
 * whatever result the activity already had.
 */
package app.placepicker.listeners;

import android.view.View;

import com.mapbox.mapboxsdk.plugins.places.picker.ui.PlacePickerActivity;

public class PlacePickerFinishListener implements View.OnClickListener{
    public final PlacePickerActivity activity;

    public PlacePickerFinishListener(PlacePickerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
