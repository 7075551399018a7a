/*
 * Click listener that moves the place picker's map to the user's last known location, or shows a
 * toast when there is none.
 */
package app.placepicker.listeners;

import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.places.picker.ui.PlacePickerActivity;
import com.belrilio.fourgswitchnetwo.R;

public class PlacePickerLocateListener implements View.OnClickListener {

    public final PlacePickerActivity activity;

    public PlacePickerLocateListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The location component's cached fix is used; no new location request is made here.
        Location lastLocation = activity.mapboxMap.getLocationComponent().getLastKnownLocation();
        // If there is no last location, the camera stays put and a short toast reports that no
        // location was found.
        if (lastLocation != null) {
            MapboxMap map = activity.mapboxMap;
            LatLng target = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            // The target is the fix's latitude and longitude at zoom 17.5, with tilt and bearing
            // passed as -1.0 and no padding array.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(target, 17.5, -1.0, -1.0, null));
            // The camera animates over 1400 ms.
            map.animateCamera(update, 1400);
        } else {
            Toast.makeText(activity, activity.getString(R.string.mapbox_plugins_place_picker_user_location_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
