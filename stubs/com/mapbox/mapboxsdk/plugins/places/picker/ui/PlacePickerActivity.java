// Stand-in for the Mapbox Places plugin's PlacePickerActivity: the map centre is the place, reverse-geocoded through the app's GeocodingViewModel; the app's listeners close, locate and confirm.
package com.mapbox.mapboxsdk.plugins.places.picker.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.core.utils.TextUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import app.geocoding.GeocodingViewModel;
import app.placepicker.listeners.PlacePickerDoneListener;
import app.placepicker.listeners.PlacePickerFinishListener;
import app.placepicker.listeners.PlacePickerLocateListener;

/**
 * Extends the plain Activity, where the plugin's picker is an AppCompatActivity.
 */
public class PlacePickerActivity extends Activity implements OnMapReadyCallback, MapboxMap.OnCameraIdleListener {

    public CarmenFeature carmenFeature;
    public boolean includeReverseGeocode;
    public View bottomSheet;
    public MapboxMap mapboxMap;

    private String accessToken;
    private GeocodingViewModel viewModel;
    private TextView placeName;
    private Button doneButton;
    private ImageButton locateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = getIntent().getStringExtra("com.mapbox.mapboxsdk.plugins.places.accessToken");
        // The plugin's default options reverse-geocode the chosen place.
        includeReverseGeocode = true;
        viewModel = new GeocodingViewModel(getApplication());
        viewModel.results.observeForever(new Observer<CarmenFeature>() {
            @Override
            public void onChanged(CarmenFeature feature) {
                carmenFeature = feature;
                placeName.setText(feature != null ? feature.placeName() : "");
            }
        });

        FrameLayout root = new FrameLayout(this);
        MapView mapView = new MapView(this);
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton backButton = new ImageButton(this);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backButton.setOnClickListener(new PlacePickerFinishListener(this));
        root.addView(backButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        LinearLayout bottomSheet = new LinearLayout(this);
        bottomSheet.setOrientation(LinearLayout.HORIZONTAL);
        bottomSheet.setGravity(Gravity.CENTER_VERTICAL);
        placeName = new TextView(this);
        bottomSheet.addView(placeName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        locateButton = new ImageButton(this);
        locateButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        bottomSheet.addView(locateButton);
        doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        bottomSheet.addView(doneButton);
        root.addView(bottomSheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        this.bottomSheet = bottomSheet;
        setContentView(root);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        if (includeReverseGeocode) {
            reverseGeocode();
        }
        mapboxMap.addOnCameraIdleListener(this);
        doneButton.setOnClickListener(new PlacePickerDoneListener(this));
        locateButton.setOnClickListener(new PlacePickerLocateListener(this));
    }

    @Override
    public void onCameraIdle() {
        if (includeReverseGeocode) {
            reverseGeocode();
        }
    }

    // Looks up the place at the camera target ("longitude,latitude"); a new request each time.
    private void reverseGeocode() {
        LatLng target = mapboxMap.getCameraPosition().target;
        String query = TextUtils.formatCoordinate(target.getLongitude()) + "," + TextUtils.formatCoordinate(target.getLatitude());
        new MapboxGeocoding(accessToken, query).enqueue(viewModel);
    }
}
