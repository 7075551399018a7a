package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.t_2;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import app.geocoding.GeocodingClient;
import app.repository.GeocodingRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class GeocodingViewModel extends a_2 implements Callback<GeocodingResponse> {

    public GeocodingRepository repository;
    public final t_2<GeocodingResponse> results;
    public GeocodingClient.Listener listener;


    public GeocodingViewModel(Application application, GeocodingRepository repository) {
        super(application);
        this.repository = repository;
        results = new t_2<>();
    }

    @Override
    public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
        results.k(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<GeocodingResponse> call, Throwable t) {
        // Report the failure to every registered logger
        Timber.e(t);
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
