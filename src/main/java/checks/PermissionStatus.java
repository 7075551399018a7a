package checks;

import android.content.Context;
import android.os.Process;

/**
 * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process.
 */
public final class PermissionStatus {

    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
