package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class ViewLookup {
    /**
     * The child of root with this id, or null when the layout has none.
     */
    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
