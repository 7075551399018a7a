/*
 * Builds a four-page ViewPager2 from a list of fragments and makes each tab view jump to its page.
 */
package com.belrilio.fourgswitchnetwo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belrilio.fourgswitchnetwo.R;

import app.deviceinfo.ConnectionFragment;
import app.deviceinfo.DeviceInfoFragment;
import app.deviceinfo.SettingsFragment;
import app.deviceinfo.SimInfoFragment;
import app.wifi.WifiPagerAdapter;

import java.util.ArrayList;

/**
 * The home screen: the Wi-Fi, device, SIM and settings pages, one tab each. It opens on the Wi-Fi
 * page.
 */
public class HomeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The order here is the page order and must match the tabs array below: index 0 is
        // ConnectionFragment for tab_wifi, and index 3 is SettingsFragment for tab_settings.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConnectionFragment());
        fragments.add(new DeviceInfoFragment());
        fragments.add(new SimInfoFragment());
        fragments.add(new SettingsFragment());
        final ViewPager2 viewPager = findViewById(R.id.home_pager);
        viewPager.setAdapter(new WifiPagerAdapter(this, fragments));

        int[] tabs = {R.id.tab_wifi, R.id.tab_device, R.id.tab_sim, R.id.tab_settings};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of i is made for each iteration and captured by the listener, so
            // tapping tab_sim (i = 2) always selects page 2.
            final int page = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setCurrentItem with one argument scrolls smoothly to the page.
                    viewPager.setCurrentItem(page);
                }
            });
        }
    }
}
