// Stand-in for androidx.activity.ComponentActivity: an Activity whose result launchers can be registered from field initializers.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.activity.result.b_2;
import androidx.activity.result.c_2;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {
    /** Request codes from here on belong to the registered launchers, one each, in order. */
    private static final int FIRST_LAUNCHER_REQUEST = 0xA000;
    private final List<b_2> resultCallbacks = new ArrayList<>();

    public <I> c_2<I> registerForActivityResult(Object contract, b_2 callback) {
        resultCallbacks.add(callback);
        return new c_2<>(this, FIRST_LAUNCHER_REQUEST + resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_LAUNCHER_REQUEST;
        if (index >= 0 && index < resultCallbacks.size()) {
            resultCallbacks.get(index).a(new a_2(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
