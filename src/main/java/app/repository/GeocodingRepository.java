package app.repository;

/**
 * The source the geocoding view model is built with.
 */
public class GeocodingRepository {
}
