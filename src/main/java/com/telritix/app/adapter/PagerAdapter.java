/*
 * Serves a caller-owned fragment list as ViewPager pages: position n gives the n-th fragment, and
 * the count is the list size.
 */
package com.telritix.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The main screen's pages; only the page on screen is resumed. */
public class PagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public PagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        // Off-screen pages stop short of onResume, so a BaseFragment's lazyLoad waits until its
        // page is shown.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
