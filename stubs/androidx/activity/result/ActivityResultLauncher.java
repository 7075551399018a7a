// Stand-in for androidx.activity.result.ActivityResultLauncher: launch(input, options) starts the activity for its result.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher<I> {
    private final Activity activity;
    private final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(I input, Object options) {
        // Ignores options, which androidx passes on to the launch.
        activity.startActivityForResult((Intent) input, requestCode);
    }
}
