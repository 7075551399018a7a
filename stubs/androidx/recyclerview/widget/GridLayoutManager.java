// Stand-in for androidx.recyclerview.widget.GridLayoutManager: only one-column grids are used, i.e. a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
    }
}
