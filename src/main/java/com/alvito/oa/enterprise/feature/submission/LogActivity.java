/*
 * Shows four log lists as tabs above a ViewPager, with one LogFragment per tab. Each fragment is
 * created with a log-type key: "OPERATION_LOG", "read_log", "download_log" or "print_log". The tab
 * order must match the fragment order, because both listeners use a tab's position directly as the
 * page index. A tab listener and a page listener keep the tab and the page in step in both
 * directions.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvito.oa.enterprise.adapter.FragmentAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityLogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志
 */
public class LogActivity extends BaseViewModelActivity<ActivityLogBinding, SubmissionViewModel> {

    /**
     * Pages in the same order as the tabs; the adapter reads them by index.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected ActivityLogBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityLogBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("日志");
        mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("操作日志"));
        mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("阅读日志"));
        mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("下载日志"));
        mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("打印日志"));

        mFragments.add(LogFragment.newInstance("OPERATION_LOG"));
        mFragments.add(LogFragment.newInstance("read_log"));
        mFragments.add(LogFragment.newInstance("download_log"));
        mFragments.add(LogFragment.newInstance("print_log"));

        // The limit equals the tab count (4), so the pager keeps every log page alive instead of
        // recreating its list when the user moves between tabs.
        mViewBinding.vpContent.setOffscreenPageLimit(mViewBinding.tlTab.getTabCount());
        FragmentAdapter vpAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewBinding.vpContent.setAdapter(vpAdapter);
        initLiner();
    }

    private void initLiner(){
        mViewBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 2 ("下载日志") shows page 2, the "download_log" fragment.
                mViewBinding.vpContent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewBinding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt finds a tab because the tab and page counts match. Selecting the tab
                // fires onTabSelected, which points the pager at the page it already shows.
                mViewBinding.tlTab.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
