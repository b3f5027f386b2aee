/*
 * Returns the first fragment in the activity's support fragment manager that is both visible and
 * marked as the page the user sees.
 */
package com.alvito.oa.enterprise.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Description:Fragment 工具
 */
public class FragmentUtil {

    /**
     * ViewPager 中当前对用户可见的 Fragment，没有时为 null
     */
    public static Fragment getVisibleFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pager pages next to the current one are also attached and visible, so the
            // user-visible hint picks out the current one.
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }
}
