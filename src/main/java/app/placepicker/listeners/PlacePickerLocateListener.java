package app.placepicker.listeners;

import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.a_2;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.h_2;
import com.mapbox.mapboxsdk.maps.x_2;
import com.mapbox.mapboxsdk.plugins.places.picker.ui.PlacePickerActivity;
import com.belrilio.fourgswitchnetwo.R;

import camera.CameraUpdate;

public class PlacePickerLocateListener implements View.OnClickListener {

    public final PlacePickerActivity activity;

    public PlacePickerLocateListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        h_2 locationEngine = activity.G.j;
        locationEngine.c();
        // If m is still null after c(), the camera stays put and a short toast reports that no
        // location was found.
        if (locationEngine.m != null) {
            h_2 locationComponent = activity.G.j;
            locationComponent.c();
            Location lastLocation = locationComponent.m;
            x_2 map = activity.G;
            LatLng target = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            // Targets the last known latitude and longitude at zoom 17.5. The update is then
            // handed on with a duration of 1400.
            CameraUpdate update = a_2.a(new CameraPosition(target, 17.5, -1.0, -1.0, null));
            map.i();
            map.d.a(map, update, 1400, null);
        } else {
            Toast.makeText(activity, activity.getString(R.string.mapbox_plugins_place_picker_user_location_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
