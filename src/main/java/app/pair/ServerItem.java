package app.pair;

import com.mapbox.api.geocoding.v5.models.f_2;

/**
 * Pairs a display label with an f_2 value; both fields stay mutable.
 */
public class ServerItem {
    public String label;
    public f_2 feature;

    public ServerItem(String label, f_2 feature) {
        this.label = label;
        this.feature = feature;
    }
}
