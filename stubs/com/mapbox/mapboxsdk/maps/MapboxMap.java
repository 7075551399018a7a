// Stand-in for the Mapbox Maps SDK's MapboxMap: keeps the camera state of a map that is not drawn; camera moves end on the main looper and tell the idle listeners.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private final LocationComponent locationComponent;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[]{0, 0, 0, 0});

    public MapboxMap(Context context) {
        locationComponent = new LocationComponent(context);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void moveCamera(CameraUpdate update) {
        move(update);
    }

    /**
     * The camera reaches the update's position when durationMs have passed.
     */
    public void animateCamera(final CameraUpdate update, int durationMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                move(update);
            }
        }, durationMs);
    }

    private void move(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
            listener.onCameraIdle();
        }
    }
}
