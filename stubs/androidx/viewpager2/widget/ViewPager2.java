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

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        showCurrentItem();
    }

    /**
     * Unlike ViewPager2, which clamps the item to the adapter's range, this stub passes any item
     * on unchanged.
     */
    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentItem();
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
