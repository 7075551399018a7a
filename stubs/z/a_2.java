// Stand-in for the shrunk androidx.core ActivityCompat: d() = requestPermissions.
package z;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
