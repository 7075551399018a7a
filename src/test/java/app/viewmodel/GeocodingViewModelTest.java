/*
 * Runs geocoding requests through a view model against a local stub server and collects place
 * names from the view model's results LiveData. A second test feeds a non-success response
 * straight into another view model class and checks that Timber logs an HttpException with the
 * status code. The stub server and the planted Timber tree are each removed in a finally block.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrilio.fourgswitchnetwo.StartApp;
import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.repository.GeocodingRepository;
import localserver.LocalServer;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class GeocodingViewModelTest {

    /**
     * Returns the place names from the first results update, an empty list when that update is
     * null, or null when no update arrives in time.
     */
    private static List<String> search(GeocodingViewModel model, String token, String query) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // A one-element array, because the observer lambda can only capture effectively final
        // variables.
        boolean[] told = new boolean[1];
        // observeForever needs no lifecycle owner, and each search uses a new model, so older
        // observers never see later results.
        model.results.observeForever(response -> {
            told[0] = true;
            if (response != null) {
                for (CarmenFeature feature : response.features()) {
                    names.add(feature.placeName());
                }
            }
        });
        // Passes the model to enqueue, so the request's answer is delivered to it.
        new MapboxGeocoding(token, query).enqueue(model);
        // Makes at most 250 passes. Each pass moves the main looper clock 50 ms and sleeps 20 ms
        // of real time, so the loop gives up after about 5 s of real time.
        for (int i = 0; i < 250 && !told[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return told[0] ? names : null;
    }

    @Test
    public void forwardSearchFillsResultsAndAFailedAnswerClearsThem() throws Exception {
        // The stub server answers from files under stubs/data and is stopped in the finally block.
        LocalServer server = StartApp.startServer(new File("stubs/data"));
        try {
            GeocodingViewModel.Factory factory = new GeocodingViewModel.Factory(RuntimeEnvironment.getApplication(), new GeocodingRepository());
            // Each query is expected to yield exactly one feature from the stub data.
            assertEquals(List.of("Newcastle upon Tyne"), search(factory.create(GeocodingViewModel.class), "token", "newcastle"));
            assertEquals(List.of("Paris"), search(factory.create(GeocodingViewModel.class), "token", "Paris"));
            // no access token: the server answers 401, and results is set to null
            assertEquals(List.of(), search(factory.create(GeocodingViewModel.class), null, "Paris"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNonSuccessStatusIsReportedAsAFailure() {
        List<Throwable> logged = new ArrayList<>();
        // The tree records only the throwable of each log call.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(t);
            }
        });
        try {
            // This view model comes from the app.geocoding package. It receives a 401 error
            // response with a null call.
            new app.geocoding.GeocodingViewModel(RuntimeEnvironment.getApplication())
                    .onResponse(null, Response.error(401, ResponseBody.create(null, "")));
            // The first logged throwable must be an HttpException that carries the 401 status.
            assertEquals(401, ((HttpException) logged.get(0)).code());
        } finally {
            // Removes the tree so it does not collect logs in later tests.
            Timber.uprootAll();
        }
    }
}
