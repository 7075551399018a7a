/*
 * Drives the map reached from HomeActivity's map icon and the PlacePickerActivity it opens,
 * against a local server whose data folder holds a four-line gazetteer. Before each test the
 * gazetteer is written, the server is pointed at the folder and location permissions are granted;
 * after each test the server stops. await pumps the main looper while background work runs, and
 * openPicker waits until the picker's map is ready before a test taps its bottom sheet. The tests
 * cover the nearest-place lookup, the locate button, the done and close results, and the offline
 * toast.
 */
package com.belrilio.fourgswitchnetwo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.StartApp;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.plugins.places.picker.ui.PlacePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** The map from the Wi-Fi page's map icon, and the place picker it leads to, on a small gazetteer. */
@RunWith(RobolectricTestRunner.class)
public class MapFlowTest {

    /**
     * A new folder for each test serves as both the server's data folder and the gazetteer's home,
     * so one test's edits cannot reach another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private LocalServer server;
    private File places;

    @Before
    public void startServer() throws Exception {
        places = new File(data.getRoot(), "places.txt");
        // Each line reads name|longitude|latitude; Berlin, for example, is longitude 13.4050,
        // latitude 52.5200. By straight distance in degrees Madrid (about 40.6) is nearer to (0,
        // 0) than Paris (about 48.9), which is the result the first test expects from the picker's
        // starting camera.
        Files.writeString(places.toPath(), "Berlin|13.4050|52.5200\nParis|2.3522|48.8566\nMadrid|-3.7038|40.4168\nOslo|10.7522|59.9139\n");
        // The second test empties this file only after the server has started and then expects no
        // place to be found.
        server = StartApp.startServer(data.getRoot());
        // Both location permissions are granted so the map icon and the picker's locate button
        // reach the location code instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 250 times, each advancing fake time by 100 ms and sleeping 20 ms of real time so
     * server requests on other threads can finish: at most 25 s of fake time. On timeout it
     * returns silently and leaves the failure to the caller's assertions.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A final idle runs whatever the last satisfied step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setLastLocation(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // Enabling GPS and simulating a fix makes this the provider's last known location, which
        // is what the map and the locate button read.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }

    /** Taps the Wi-Fi page's map icon (after the page's 1 s tap guard) and returns the intent it starts. */
    private static Intent tapMapIcon() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two seconds of fake time leaves a margin over the tap guard so the click below is
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.map_icon).performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it fetched, since getNextStartedActivity
        // removes each intent it returns and a second call would miss it.
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    private static CameraPosition cameraOf(MapView view) {
        CameraPosition[] camera = new CameraPosition[1];
        // The callback runs on the main looper, so it has not run until the idle below; if the map
        // never becomes ready, null is returned.
        view.getMapAsync(map -> camera[0] = map.getCameraPosition());
        shadowOf(Looper.getMainLooper()).idle();
        return camera[0];
    }

    private static PlacePickerActivity openPicker(MapActivity map) throws InterruptedException {
        map.findViewById(R.id.pick_place_button).performClick();
        Intent pick = shadowOf(map).getNextStartedActivity();
        assertEquals(PlacePickerActivity.class.getName(), pick.getComponent().getClassName());
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
        // Bottom-sheet taps before mapboxMap exists would act on no map, so the picker is returned
        // only once it is set, or after await gives up.
        await(() -> picker.mapboxMap != null);
        return picker;
    }

    @Test
    public void mapFromWifiPageAndPickerReturnsThePlaceNearestTheLastLocation() throws Exception {
        // The point 52.40, 13.10 is about 0.12 degrees south and 0.3 degrees west of the
        // gazetteer's Berlin.
        setLastLocation(52.40, 13.10); // near Berlin
        Intent open = tapMapIcon();
        assertEquals(MapActivity.class.getName(), open.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The exact 1e-9 match shows the map centres on the last known location itself.
        CameraPosition shown = cameraOf((MapView) map.findViewById(R.id.map_view));
        assertEquals(52.40, shown.target.getLatitude(), 1e-9);
        assertEquals(13.10, shown.target.getLongitude(), 1e-9);

        PlacePickerActivity picker = openPicker(map);
        // The picker asks the server for the place nearest its camera; the answer arrives on
        // another thread, hence the wait.
        await(() -> picker.carmenFeature != null);
        assertEquals("Madrid", picker.carmenFeature.placeName()); // nearest the picker's starting camera (0, 0)
        ViewGroup bottom = (ViewGroup) picker.bottomSheet;
        bottom.getChildAt(1).performClick(); // locate: the camera goes to the last location at zoom 17.5
        // Moving the camera triggers a fresh lookup, so the test waits until the feature has
        // changed from Madrid to Berlin.
        await(() -> picker.carmenFeature != null && "Berlin".equals(picker.carmenFeature.placeName()));
        assertEquals(17.5, picker.mapboxMap.getCameraPosition().zoom, 0);
        assertEquals(52.40, picker.mapboxMap.getCameraPosition().target.getLatitude(), 1e-9);
        assertEquals("Berlin", picker.carmenFeature.placeName());

        bottom.getChildAt(2).performClick(); // done
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker returns the chosen feature as JSON under this key, with the camera position
        // as a parcelable beside it.
        assertEquals("Berlin", CarmenFeature.fromJson(
                result.getStringExtra("com.mapbox.mapboxsdk.plugins.places.carmenfeat")).text());
        CameraPosition chosen = result.getParcelableExtra("com.mapbox.mapboxsdk.plugins.places.cameraPosition");
        assertEquals(17.5, chosen.zoom, 0);

        // Handing the picker's result to the map, as the system would on return, makes the map
        // show the chosen place's name.
        shadowOf(map).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
        assertEquals("Berlin", ((TextView) map.findViewById(R.id.place_name)).getText().toString());
    }

    @Test
    public void pickerWithoutLocationOrFeatureGivesItsMessagesAndCloseFinishes() throws Exception {
        // An empty gazetteer leaves the picker with no feature to select.
        Files.writeString(places.toPath(), ""); // no place to find
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        PlacePickerActivity picker = openPicker(map);
        // Real time and an idle let the picker's initial lookup against the empty gazetteer
        // complete before the taps.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bottom = (ViewGroup) picker.bottomSheet;

        // No location was set in this test, so locate has nothing to move to and shows only the
        // toast.
        bottom.getChildAt(1).performClick(); // locate without a last location
        assertEquals(picker.getString(R.string.mapbox_plugins_place_picker_user_location_not_found),
                ShadowToast.getTextOfLatestToast());

        bottom.getChildAt(2).performClick(); // done without a feature: the snackbar, and the picker stays
        assertNull(picker.carmenFeature);
        assertFalse(picker.isFinishing());
        ViewGroup content = picker.findViewById(android.R.id.content);
        // The snackbar is added as the last child of the content frame, so the test reads that
        // child's text.
        View bar = content.getChildAt(content.getChildCount() - 1);
        assertEquals(picker.getString(R.string.mapbox_plugins_place_picker_not_valid_selection),
                ((TextView) bar).getText().toString());

        ((ViewGroup) bottom.getParent()).getChildAt(1).performClick(); // close
        // The close control is child 1 of the bottom sheet's parent, and closing finishes the
        // picker with RESULT_CANCELED instead of a result.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void mapIconOfflineAsksForTheInternet() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the mobile and Wi-Fi networks are marked disconnected so that no connection type
        // counts as online.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.map_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
        // Offline, the icon shows only the toast and starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
