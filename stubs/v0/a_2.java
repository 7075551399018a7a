// Stand-in for the shrunk androidx.viewbinding.ViewBindings: e() = findChildViewById.
package v0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {
    }

    public static View e(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
