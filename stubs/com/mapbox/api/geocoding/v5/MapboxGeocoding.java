// Stand-in for mapbox-sdk's MapboxGeocoding (the served class's getters are package-private and it is built on the library's own MapboxService): the parameters of one geocoding request, sent by api.client.MapboxService.
package com.mapbox.api.geocoding.v5;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import api.client.MapboxService;

public class MapboxGeocoding extends MapboxService<GeocodingResponse, GeocodingService> {

    private final String accessToken;
    private final String query;

    /**
     * A forward ("Berlin") or reverse ("13.405,52.52", longitude first) search in mapbox.places.
     */
    public MapboxGeocoding(String accessToken, String query) {
        super(GeocodingService.class);
        this.accessToken = accessToken;
        this.query = query;
    }

    public String accessToken() {
        return accessToken;
    }

    public Boolean autocomplete() {
        return null;
    }

    public String baseUrl() {
        return MapboxService.baseUrl;
    }

    public String bbox() {
        return null;
    }

    public String clientAppName() {
        return null;
    }

    public String country() {
        return null;
    }

    public Boolean fuzzyMatch() {
        return null;
    }

    public String geocodingTypes() {
        return null;
    }

    public String languages() {
        return null;
    }

    public String limit() {
        return null;
    }

    public String mode() {
        return "mapbox.places";
    }

    public String proximity() {
        return null;
    }

    public String query() {
        return query;
    }

    public String reverseMode() {
        return null;
    }
}
