package com.telritix.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** The pages of a tab row: one fragment each. */
public class LanzouPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public LanzouPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        // Pages belong to the activity's fragment manager and follow its lifecycle.
        super(activity);
        this.fragments = fragments;
    }

    /** Pages nested in a page: they follow that page, resumed only while it is. */
    public LanzouPagerAdapter(Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position indexes the list directly, so the list order is the page order.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Read each time it is asked, so it tracks the list's current size.
        return fragments.size();
    }
}
