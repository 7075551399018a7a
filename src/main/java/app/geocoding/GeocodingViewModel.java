/*
 * Receives the Retrofit callbacks for a geocoding request and publishes the first matching feature
 * through the results LiveData. A failed request, or a response with a non-success status, is only
 * logged.
 */
package app.geocoding;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import timber.log.Timber;

public class GeocodingViewModel extends AndroidViewModel implements Callback<GeocodingResponse> {

  public MutableLiveData<CarmenFeature> results = new MutableLiveData<>();

  @Override
  public void onResponse(Call<GeocodingResponse> call, Response<GeocodingResponse> response) {
    // A non-success status, such as a bad token or a rate limit, has no body: it is a failure.
    if (!response.isSuccessful()) {
      onFailure(call, new HttpException(response));
      return;
    }
    // An empty feature list publishes null, so observers see a cleared result instead of the
    // previous one. A failure leaves the last published value as it was.
    results.setValue(response.body().features().isEmpty() ? null : response.body().features().get(0));
  }

  @Override
  public void onFailure(Call<GeocodingResponse> call, Throwable throwable) {
    Timber.e(throwable, "error requesting Geocoding request");
  }

  public GeocodingViewModel(Application application) {
    super(application);
  }
}
