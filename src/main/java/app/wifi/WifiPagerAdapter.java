/*
 * ViewPager2 adapter that serves pages from a prebuilt fragment list. The count is the list size,
 * and each position returns the fragment already stored at that index instead of creating a new
 * one.
 */
package app.wifi;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class WifiPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments;

    public WifiPagerAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
