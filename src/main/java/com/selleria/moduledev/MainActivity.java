/*
 * Launches a two-page pager with the drink-log home at position 0 and the monthly stats at
 * position 1, each a fragment supplied by an anonymous FragmentPagerAdapter.
 */
package com.selleria.moduledev;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.module_coffee.fragment.CoffeeHomeFragment;
import com.example.module_coffee.fragment.CoffeeStatsFragment;

/**
 * Launcher: pages between the drink-log home screen and its monthly stats.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // This adapter calls setUserVisibleHint, which the stats page refreshes on.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the stats page; FragmentPagerAdapter calls this
                // only when no fragment for that position is already in the manager.
                return position == 0 ? new CoffeeHomeFragment() : new CoffeeStatsFragment();
            }
        });
    }
}
