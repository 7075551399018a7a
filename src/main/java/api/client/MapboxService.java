package api.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.api.geocoding.v5.GeocodingService;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.AutoValueGson_GeocodingAdapterFactory;
import com.mapbox.core.constants.Constants;
import com.mapbox.core.utils.TextUtils;
import com.mapbox.geojson.BoundingBox;
import com.mapbox.geojson.GeometryAdapterFactory;
import com.mapbox.geojson.gson.BoundingBoxTypeAdapter;

import java.util.Locale;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a lazily built service proxy and a single cached call that every enqueue reuses.
 */
public abstract class MapboxService<T, S> {

  /** Base URL of the Mapbox API, ending in "/"; runs point it at a local server. */
  public static String baseUrl = "https://api.mapbox.com/";

  public OkHttpClient okHttpClient;
  public final Class<S> serviceClass;
  public S service;
  public Call<T> call;

  public MapboxService(Class<S> serviceClass) {
    this.serviceClass = serviceClass;
  }

  /**
   * Assumes this is a MapboxGeocoding instance, and any other subclass fails the cast. The service
   * and call are built on the first enqueue only, so parameters changed afterwards are never sent.
   */
  public void enqueue(Callback<T> callback) {
    if (call == null) {
      MapboxGeocoding geocoding = (MapboxGeocoding) this;
      // Permanent-places queries are refused here and must use getBatchCall().
      if (geocoding.mode().contains("mapbox.places-permanent")) {
        throw new IllegalArgumentException("Use getBatchCall() for batch calls.");
      }
      GeocodingService geocodingService = geocoding.service;
      if (geocodingService == null) {
        // Registers the geocoding and geometry adapters plus a BoundingBox adapter so responses
        // map onto the model types.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoValueGson_GeocodingAdapterFactory());
        gsonBuilder.registerTypeAdapterFactory(GeometryAdapterFactory.create());
        gsonBuilder.registerTypeAdapter(BoundingBox.class, new BoundingBoxTypeAdapter());
        Gson gson = gsonBuilder.create();
        OkHttpClient client;
        // Locking on the instance makes concurrent first calls share one HTTP client instead of
        // each creating its own.
        synchronized (geocoding) {
          if (geocoding.okHttpClient == null) {
            geocoding.okHttpClient = new OkHttpClient();
          }
          client = geocoding.okHttpClient;
        }
        // The base URL must end in "/"; Retrofit refuses it otherwise.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(geocoding.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build();
        geocodingService = retrofit.create(geocoding.serviceClass);
        geocoding.service = geocodingService;
      }
      String appName = geocoding.clientAppName();
      String osName = System.getProperty("os.name");
      String osVersion = System.getProperty("os.version");
      String osArch = System.getProperty("os.arch");
      String userAgent;
      // If TextUtils.isEmpty flags any OS property, the user agent is just HEADER_USER_AGENT.
      if (!TextUtils.isEmpty(osName) && !TextUtils.isEmpty(osVersion) && !TextUtils.isEmpty(osArch)) {
        // Non-ASCII characters are stripped so the header value stays ASCII-only.
        String asciiName = osName.replaceAll("[^\\p{ASCII}]", "");
        String asciiVersion = osVersion.replaceAll("[^\\p{ASCII}]", "");
        String asciiArch = osArch.replaceAll("[^\\p{ASCII}]", "");
        Locale locale = Locale.US;
        // Locale.US keeps the output independent of the device locale, e.g. "<HEADER_USER_AGENT> Linux/5.10
        // (aarch64)", with appName prefixed when present.
        userAgent = String.format(locale, "%s %s/%s (%s)", Constants.HEADER_USER_AGENT, asciiName, asciiVersion, asciiArch);
        if (!TextUtils.isEmpty(appName)) {
          userAgent = String.format(locale, "%s %s", appName, userAgent);
        }
      } else {
        userAgent = Constants.HEADER_USER_AGENT;
      }
      call = (Call<T>) geocodingService.getCall(userAgent, geocoding.mode(), geocoding.query(),
          geocoding.accessToken(), geocoding.country(), geocoding.proximity(), geocoding.geocodingTypes(),
          geocoding.autocomplete(), geocoding.bbox(), geocoding.limit(), geocoding.languages(),
          geocoding.reverseMode(), geocoding.fuzzyMatch());
    }
    call.enqueue(callback);
  }
}
