package com.quanodex.healthiertogether.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quanodex.healthiertogether.Utilities.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the condition tabs, in the order added. A state adapter, so a new adapter shows its
 * own new fragments rather than ones left in the fragment manager by the previous adapter. Only
 * the page on screen is resumed.
 */
public class NavigationViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public NavigationViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * With two pages the pregnancy list comes first. A single page has no tab strip.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return getCount() > 1 && position == 0 ? Constants.MY_PREGNANACY_TITLE : Constants.PHYSICAL_HEALTH_TITLE;
    }
}
