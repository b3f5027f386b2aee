/*
 * Pager adapter over a fixed set of fragments. getItem and getCount read directly from the list
 * passed in, which is stored as given.
 */
package com.alvito.oa.enterprise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

// ViewPager 的 Fragment 适配器
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> mFragments;

    public FragmentAdapter(FragmentManager fm, T[] fragments) {
        // Arrays.asList wraps the array without copying it, so later writes to array slots are
        // seen by the pager.
        this(fm, Arrays.asList(fragments));
    }

    /**
     * The pages keep the setUserVisibleHint behaviour, which the list fragments use to load
     * their data when they become visible.
     */
    public FragmentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Always returns the same stored instance for a position; no new fragment is created here.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
