/*
 * Checks two inputs that MapboxGeocoding refuses inside enqueue itself, so assertThrows sees the
 * IllegalArgumentException on the calling thread: a permanent-places mode and a
 * MapboxService.baseUrl that lacks a trailing slash.
 */
package api.client;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapboxServiceTest {

    /**
     * Does nothing, since each enqueue here is expected to throw before any response or failure
     * could be delivered.
     */
    private static final Callback<GeocodingResponse> IGNORED = new Callback<GeocodingResponse>() {
        @Override
        public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
        }

        @Override
        public void onFailure(Call<GeocodingResponse> call, Throwable t) {
        }
    };

    @Test
    public void refusesPermanentPlacesAndABaseUrlWithoutTrailingSlash() {
        MapboxGeocoding permanent = new MapboxGeocoding("token", "Paris") {
            @Override
            public String mode() {
                return "mapbox.places-permanent";
            }
        };
        IllegalArgumentException batch = assertThrows(IllegalArgumentException.class, () -> permanent.enqueue(IGNORED));
        assertTrue(batch.getMessage().contains("getBatchCall()"));

        // baseUrl is static and shared with other tests, so the old value is restored in the
        // finally block even when an assertion fails.
        String saved = MapboxService.baseUrl;
        try {
            MapboxService.baseUrl = "http://127.0.0.1:9/api";
            IllegalArgumentException base = assertThrows(IllegalArgumentException.class, () -> new MapboxGeocoding("token", "Paris").enqueue(IGNORED));
            assertTrue(base.getMessage().contains("must end in /"));
        } finally {
            MapboxService.baseUrl = saved;
        }
    }
}
