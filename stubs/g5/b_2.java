// Stand-in for mapbox-sdk's GeocodingService (shrunk name b_2): the Retrofit interface of the geocoding endpoint.
package g5;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface b_2 {

    @GET("/geocoding/v5/{mode}/{query}.json")
    Call<GeocodingResponse> getCall(
            @Header("User-Agent") String userAgent,
            @Path("mode") String mode,
            @Path("query") String query,
            @Query("access_token") String accessToken,
            @Query("country") String country,
            @Query("proximity") String proximity,
            @Query("types") String types,
            @Query("autocomplete") Boolean autocomplete,
            @Query("bbox") String bbox,
            @Query("limit") String limit,
            @Query("language") String language,
            @Query("reverseMode") String reverseMode,
            @Query("fuzzyMatch") Boolean fuzzyMatch);
}
