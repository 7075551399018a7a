package api.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.mapbox.api.geocoding.v5.models.AutoValueGson_GeocodingAdapterFactory;
import com.mapbox.geojson.BoundingBox;
import com.mapbox.geojson.GeometryAdapterFactory;
import com.mapbox.geojson.gson.BoundingBoxTypeAdapter;

import g5.c_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import u9.b0_2;
import u9.b_2;
import u9.d_2;
import u9.g_2;
import u9.k_2;
import u9.q_2;
import u9.u_2;

import z8.a0_2;
import z8.w_2;

/**
 * Holds a lazily built service proxy and a single cached call that every enqueue reuses.
 */
public abstract class MapboxService<T, S> {

  public a0_2 okHttpClient;
  public final Class<S> serviceClass;
  public S service;
  public b_2<T> call;

  public MapboxService(Class<S> serviceClass) {
    this.serviceClass = serviceClass;
  }

  /**
   * Assumes this is a c_2 instance, and any other subclass fails the cast. The service and call
   * are built on the first enqueue only, so parameters changed afterwards are never sent.
   */
  public void enqueue(d_2<T> callback) {
    if (call == null) {
      c_2 geocoding = (c_2) this;
      // Permanent-places queries are refused here and must use getBatchCall().
      if (geocoding.l().contains("mapbox.places-permanent")) {
        throw new IllegalArgumentException("Use getBatchCall() for batch calls.");
      }
      Object geocodingService = geocoding.service;
      if (geocodingService == null) {
        // Build the Retrofit instance and create the service proxy
        u_2 platform = u_2.b;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String baseUrl = geocoding.d();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        w_2.a_2 urlBuilder = new w_2.a_2();
        urlBuilder.f(null, baseUrl);
        w_2 httpUrl = urlBuilder.b();
        List<String> pathSegments = httpUrl.g;
        // A trailing slash leaves an empty last path segment, so ".../v5/" passes and ".../v5"
        // throws. Without it, relative endpoint paths would replace the last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
          throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        // Registers the geocoding and geometry adapters plus a BoundingBox adapter so responses
        // map onto the model types.
        GsonBuilder gsonBuilder = new GsonBuilder();
        AutoValueGson_GeocodingAdapterFactory geocodingFactory = new AutoValueGson_GeocodingAdapterFactory();
        gsonBuilder.e.add(geocodingFactory);
        TypeAdapterFactory geometryFactory = GeometryAdapterFactory.create();
        gsonBuilder.e.add(geometryFactory);
        gsonBuilder.b(BoundingBox.class, new BoundingBoxTypeAdapter());
        Gson gson = gsonBuilder.create();
        converterFactories.add(new v9.a_2(gson));
        a0_2 client;
        // Locking on the instance makes concurrent first calls share one HTTP client instead of
        // each creating its own.
        synchronized (geocoding) {
          if (geocoding.okHttpClient == null) {
            geocoding.okHttpClient = new a0_2();
          }
          client = geocoding.okHttpClient;
        }
        Objects.requireNonNull(client, "client == null");
        Executor executor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        k_2 executorFactory = new k_2(executor);
        // When platform.a is set, g_2.a is placed ahead of the executor-based factory, since list
        // order is lookup order.
        allCallAdapterFactories.addAll(platform.a
            ? Arrays.asList(new u9.c_2.a_2[]{g_2.a, executorFactory})
            : Collections.singletonList(executorFactory));
        // Capacity is the user converters, plus the built-in one, plus an optional platform one,
        // e.g. 1 + 1 + 1 = 3 when platform.a is set.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // The built-in converter goes first, so it is consulted before the Gson converter.
        allConverterFactories.add(new u9.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(q_2.a) : Collections.emptyList());
        b0_2 retrofit = new b0_2(client, httpUrl, Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories), executor, false);
        Class<g5.b_2> serviceInterface = geocoding.serviceClass;
        if (!serviceInterface.isInterface()) {
          throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the interface and all its super-interfaces breadth-first, and a type parameter
        // anywhere in the hierarchy is rejected.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(serviceInterface);
        while (!deque.isEmpty()) {
          Class candidate = (Class) deque.removeFirst();
          if (candidate.getTypeParameters().length != 0) {
            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
            message.append(candidate.getName());
            if (candidate != serviceInterface) {
              message.append(" which is an interface of ");
              message.append(serviceInterface.getName());
            }
            throw new IllegalArgumentException(message.toString());
          }
          Collections.addAll(deque, candidate.getInterfaces());
        }
        // When retrofit.g is set, every non-static declared method is processed eagerly. Default
        // methods are skipped when methodPlatform.a is set.
        if (retrofit.g) {
          u_2 methodPlatform = u_2.b;
          for (Method method : serviceInterface.getDeclaredMethods()) {
            if (!(methodPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
              retrofit.b(method);
            }
          }
        }
        geocodingService = Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class[]{serviceInterface},
            new u9.a0_2(retrofit, serviceInterface));
        geocoding.service = (g5.b_2) geocodingService;
      }
      g5.b_2 serviceProxy = (g5.b_2) geocodingService;
      String appName = geocoding.f();
      String osName = System.getProperty("os.name");
      String osVersion = System.getProperty("os.version");
      String osArch = System.getProperty("os.arch");
      String userAgent;
      // If p4.a_2.d flags any OS property, the user agent is just n5.a_2.a.
      if (!p4.a_2.d(osName) && !p4.a_2.d(osVersion) && !p4.a_2.d(osArch)) {
        // Non-ASCII characters are stripped so the header value stays ASCII-only.
        String asciiName = osName.replaceAll("[^\\p{ASCII}]", "");
        String asciiVersion = osVersion.replaceAll("[^\\p{ASCII}]", "");
        String asciiArch = osArch.replaceAll("[^\\p{ASCII}]", "");
        Locale locale = Locale.US;
        // Locale.US keeps the output independent of the device locale, e.g. "<n5.a_2.a> Linux/5.10
        // (aarch64)", with appName prefixed when present.
        userAgent = String.format(locale, "%s %s/%s (%s)", n5.a_2.a, asciiName, asciiVersion, asciiArch);
        if (!p4.a_2.d(appName)) {
          userAgent = String.format(locale, "%s %s", appName, userAgent);
        }
      } else {
        userAgent = n5.a_2.a;
      }
      call = (b_2<T>) serviceProxy.getCall(userAgent, geocoding.l(), geocoding.n(), geocoding.b(), geocoding.g(),
          geocoding.m(), geocoding.i(), geocoding.c(), geocoding.e(), geocoding.k(), geocoding.j(),
          geocoding.o(), geocoding.h());
    }
    call.g0(callback);
  }
}
