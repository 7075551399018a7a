// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: the pages are fragments of the host activity.
package androidx.viewpager2.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class FragmentStateAdapter {
    private final FragmentActivity fragmentActivity;
    /** Each page's fragment is created once and then kept, as the real adapter does. */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();

    public final FragmentActivity getHost() {
        return fragmentActivity;
    }

    public final Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
