package com.belrilio.fourgswitchnetwo.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.plugins.places.picker.ui.PlacePickerActivity;

import app.views.MapLayoutBinding;

/**
 * The map opened from the Wi-Fi page: shows the device's last known location and lets the user
 * pick a place through the place picker, whose name is then shown under the map.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    // The map_AdFlagOnline value of the remote config. "0" offers an interstitial on every map
    // or scan click and every QR-scan back press; any other value on every second one.
    public static String adFlagOnline = "0";
    // Back presses on the QR scan screen, and clicks on the Wi-Fi page's map and scan buttons.
    // Each is paced by its own count.
    public static int backPressCount = 0;
    public static int adClickCount = 0;

    // Mapbox access token handed to the place picker for its geocoding requests.
    public static String accessToken = "YOUR_MAPBOX_ACCESS_TOKEN";

    public static final int PLACE_PICKER_REQUEST = 1;

    private MapboxMap mapboxMap;
    private TextView placeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        MapLayoutBinding binding = new MapLayoutBinding(findViewById(R.id.header), findViewById(R.id.logo),
                findViewById(R.id.pick_place_button), findViewById(R.id.icon), findViewById(R.id.container),
                findViewById(R.id.map_view), findViewById(R.id.badge), findViewById(R.id.footer));
        placeName = findViewById(R.id.place_name);
        ((MapView) binding.mapView).getMapAsync(this);
        ((Button) binding.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, PlacePickerActivity.class);
                intent.putExtra("com.mapbox.mapboxsdk.plugins.places.accessToken", accessToken);
                startActivityForResult(intent, PLACE_PICKER_REQUEST);
            }
        });
    }

    @Override
    public void onMapReady(MapboxMap map) {
        mapboxMap = map;
        // The camera stays at its default when the device knows no location yet.
        Location location = map.getLocationComponent().getLastKnownLocation();
        if (location != null) {
            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, 15, -1.0, -1.0, null)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == RESULT_OK) {
            CameraPosition position = data.getParcelableExtra("com.mapbox.mapboxsdk.plugins.places.cameraPosition");
            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            String feature = data.getStringExtra("com.mapbox.mapboxsdk.plugins.places.carmenfeat");
            if (feature != null) {
                placeName.setText(CarmenFeature.fromJson(feature).placeName());
            }
        }
    }
}
