package requests;

import android.app.Activity;

/**
 * Asks for the permissions; the answer arrives in the activity's onRequestPermissionsResult.
 */
public final class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
