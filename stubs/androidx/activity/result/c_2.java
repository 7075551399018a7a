// Stand-in for androidx.activity.result.ActivityResultLauncher (shrunk): g() = launch(input, options).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class c_2<I> {
    private final Activity activity;
    private final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void g(I input, Object options) {
        activity.startActivityForResult((Intent) input, requestCode);
    }
}
