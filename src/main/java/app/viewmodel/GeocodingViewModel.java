/*
 * Holds Mapbox geocoding results for the UI by acting as a Retrofit callback: a request enqueued
 * with this object ends with results holding the response body, or null on an HTTP error or
 * failure. Factory passes the repository through the constructor, which the default ViewModel
 * factory cannot do.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import app.geocoding.GeocodingClient;
import app.repository.GeocodingRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class GeocodingViewModel extends AndroidViewModel implements Callback<GeocodingResponse> {

    public GeocodingRepository repository;
    public final MutableLiveData<GeocodingResponse> results;
    public GeocodingClient.Listener listener;


    public GeocodingViewModel(Application application, GeocodingRepository repository) {
        super(application);
        this.repository = repository;
        results = new MutableLiveData<>();
    }

    @Override
    public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
        // setValue must run on the main thread; Retrofit on Android delivers enqueued callbacks
        // there.
        results.setValue(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<GeocodingResponse> call, Throwable t) {
        // Report the failure to every registered logger
        Timber.e(t);
        // Observers get the same null as for an unsuccessful HTTP response.
        results.setValue(null);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;
        public final GeocodingRepository repository;

        public Factory(Application application, GeocodingRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Builds this view model whatever modelClass asks for; the unchecked cast fails only
            // when the caller uses the result as another type.
            return (T) new GeocodingViewModel(application, repository);
        }
    }


}
