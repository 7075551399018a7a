package app.pair;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

/**
 * Pairs a display label with a CarmenFeature value; both fields stay mutable.
 */
public class LabeledFeature {
    public String label;
    public CarmenFeature feature;

    public LabeledFeature(String label, CarmenFeature feature) {
        this.label = label;
        this.feature = feature;
    }
}
