package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.t_2;

import com.mapbox.api.geocoding.v5.models.g_2;

import app.geocoding.GeocodingClient;
import app.repository.GeocodingRepository;

import u9.b_2;
import u9.d_2;
import u9.z_2;

public class GeocodingViewModel extends a_2 implements d_2<g_2> {

    public GeocodingRepository repository;
    public final t_2<g_2> results;
    public GeocodingClient.Listener listener;


    public GeocodingViewModel(Application application, GeocodingRepository repository) {
        super(application);
        this.repository = repository;
        results = new t_2<>();
    }

    @Override
    public void b(b_2<g_2> call, z_2<g_2> response) {
        results.k(response.a() ? response.b : null);
    }

    @Override
    public void a(b_2<g_2> call, Throwable t) {
        // Report the failure to every registered logger
        for (x9.a_2.b_2 tree : x9.a_2.a) {
            tree.a(t);
        }
        results.k(null);
    }

    public static class Factory extends e0_2 {

        public final Application application;
        public final GeocodingRepository repository;

        public Factory(Application application, GeocodingRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        @Override
        public <T extends a0_2> T a(Class<T> modelClass) {
            return (T) new GeocodingViewModel(application, repository);
        }
    }


}
