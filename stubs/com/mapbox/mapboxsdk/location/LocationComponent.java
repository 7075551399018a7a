// Stand-in for the Mapbox Maps SDK's LocationComponent: the device's last known location, read from the platform's LocationManager.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationComponent {

    private final LocationManager locationManager;

    public LocationComponent(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest fix any enabled provider knows, or null when there is none.
     */
    public Location getLastKnownLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
