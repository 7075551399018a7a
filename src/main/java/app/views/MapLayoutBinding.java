/*
 * Holds the views of a layout that contains a Mapbox MapView, set once by the constructor. header,
 * mapView, footer and button are typed Object, so callers cast them back to the constructor's
 * types: LinearLayout, MapView, LinearLayout and Button.
 */
package app.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mapbox.mapboxsdk.maps.MapView;

public final class MapLayoutBinding {
    public final Object header;
    public final Object mapView;      // com.mapbox.mapboxsdk.maps.MapView
    public final Object footer;
    public final Object button;
    public final ImageView logo;
    public final ImageView icon;
    public final ImageView badge;
    public final RelativeLayout container;

    public MapLayoutBinding(LinearLayout header, ImageView logo, Button button, ImageView icon, RelativeLayout container, MapView mapView, ImageView badge, LinearLayout footer) {
        this.header = header;
        this.logo = logo;
        this.button = button;
        this.icon = icon;
        this.container = container;
        this.mapView = mapView;
        this.badge = badge;
        this.footer = footer;
    }
}
