/*
 * Links a TabLayout and a ViewPager. Tabs are created from the titles, the pager shows the given
 * fragments, and two listeners keep the selected tab and the current page in step.
 */
package com.alvito.oa.enterprise.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Description:TabLayout + ViewPager 联动
 */
public class TabPagerUtil {

    /**
     * 每个标题对应一个 Fragment；Fragment 通过 setUserVisibleHint 得知自己是否为当前页。
     * tab 由标题直接添加（不随 ViewPager 的 adapter 重建），之后替换 adapter 时标题不变
     */
    @SuppressWarnings("deprecation")
    public static void initTabPager(FragmentActivity activity, TabLayout tabLayout, ViewPager viewPager,
                                    String[] titles, List<Fragment> fragments) {
        // Titles and fragments pair up by index, but the page count comes from the fragments
        // alone.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The single-argument constructor uses the user-visible-hint behaviour that
        // FragmentUtil.getVisibleFragment depends on.
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Swiping pages moves the tab selection and tapping a tab switches the page, so each side
        // follows changes made on the other.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
