// Stand-in for the shrunk androidx.core ContextCompat: a() = checkSelfPermission (0 = granted).
package a0;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
