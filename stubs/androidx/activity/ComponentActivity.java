// Stand-in for androidx.activity.ComponentActivity: an Activity whose result launchers can be registered from field initializers.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {
    /** Request codes from here on belong to the registered launchers, one each, in order. */
    private static final int FIRST_LAUNCHER_REQUEST = 0xA000;
    private final List<ActivityResultCallback> resultCallbacks = new ArrayList<>();

    public <I> ActivityResultLauncher<I> registerForActivityResult(Object contract, ActivityResultCallback callback) {
        resultCallbacks.add(callback);
        return new ActivityResultLauncher<>(this, FIRST_LAUNCHER_REQUEST + resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_LAUNCHER_REQUEST;
        if (index >= 0 && index < resultCallbacks.size()) {
            resultCallbacks.get(index).onActivityResult(new ActivityResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
