/*
 * Wraps a TabLayout so a one-method callback can receive tab selections, adapting it to the
 * three-method OnTabSelectedListener.
 */
package com.alvito.oa.enterprise.utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Description:TabLayout 选中监听的简写
 */
public class TabLayoutUtil {

    public interface OnSelectedListener {
        void onSelected(TabLayout.Tab tab);
    }

    private final TabLayout tabLayout;

    /**
     * The wrapper holds nothing but the TabLayout, and each build call returns a new one.
     */
    private TabLayoutUtil(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public static TabLayoutUtil build(TabLayout tabLayout) {
        return new TabLayoutUtil(tabLayout);
    }

    /**
     * 切换到某个 tab 时回调（再次点击当前 tab 不回调）
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        // Adds a listener instead of replacing one, so calling this twice makes both callbacks
        // fire on each selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
