// Stand-in for androidx.viewpager2.widget.ViewPager2: a FrameLayout showing the current page's fragment through the host's FragmentManager.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2 extends FrameLayout {
    private FragmentStateAdapter adapter;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getItemCount() > 0) {
            showCurrentItem();
        }
    }

    /** Clamped to the adapter's pages; ignored while there is no adapter or no page. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(item, 0);
        item = Math.min(item, adapter.getItemCount() - 1);
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentItem();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void showCurrentItem() {
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
        adapter.getHost().getFragmentManager().beginTransaction()
                .replace(getId(), adapter.getFragment(currentItem))
                .commit();
    }
}
