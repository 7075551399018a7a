// Stand-in for mapbox-sdk's MapboxGeocoding (shrunk name c_2, its getters are package-private there): the parameters of one geocoding request, sent by api.client.MapboxService.
package g5;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import api.client.MapboxService;

public class c_2 extends MapboxService<GeocodingResponse, b_2> {

    private final String accessToken;
    private final String query;

    /**
     * A forward ("Berlin") or reverse ("13.405,52.52", longitude first) search in mapbox.places.
     */
    public c_2(String accessToken, String query) {
        super(b_2.class);
        this.accessToken = accessToken;
        this.query = query;
    }

    public String b() {
        return accessToken;
    }

    public Boolean c() {
        return null;
    }

    public String d() {
        return MapboxService.baseUrl;
    }

    public String e() {
        return null;
    }

    public String f() {
        return null;
    }

    public String g() {
        return null;
    }

    public Boolean h() {
        return null;
    }

    public String i() {
        return null;
    }

    public String j() {
        return null;
    }

    public String k() {
        return null;
    }

    public String l() {
        return "mapbox.places";
    }

    public String m() {
        return null;
    }

    public String n() {
        return query;
    }

    public String o() {
        return null;
    }
}
