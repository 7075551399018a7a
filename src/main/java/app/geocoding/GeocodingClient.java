package app.geocoding;

/**
 * Geocoding requests; Listener is told their results.
 */
public class GeocodingClient {

    public interface Listener {
    }
}
