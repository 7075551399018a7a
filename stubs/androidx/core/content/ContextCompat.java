// Stand-in for androidx.core.content.ContextCompat: checkSelfPermission (PackageManager.PERMISSION_GRANTED when granted).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // No null check; androidx throws on null.
        return context.checkSelfPermission(permission);
    }
}
