/*
 * Manages schedule sharers on two tabs: people the user shares with (tabNum 1) and people who
 * share with the user (tabNum 2). The tab and page number go into a shared parameter map that
 * requestData sends to the view model, and each reply refills or extends the list behind the
 * adapter. Row buttons delete a sharer after confirmation or open the sharer editor with that
 * sharer. The add button shows only on tab 1 and opens the editor without a sharer. A refresh
 * event reloads page 1 only while tab 1 is active.
 */
package com.alvito.oa.enterprise.feature.schedule;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.databinding.ActivityScheduleShareBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.schedule.adapter.ScheduleShareAdapter;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.RecycleViewDivider;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作日程分享人员管理页面
 */
public class ScheduleShareActivity extends BaseViewModelActivity<ActivityScheduleShareBinding, ScheduleViewModel> implements View.OnClickListener {

    private ScheduleShareAdapter mAdapter;

    /**
     * Tab labels, matched by text in the tab listener to get a position.
     */
    private final String[] tabTitles = new String[] {"我共享的", "共享给我的"};
    /**
     * Query map reused by every request; requestData rewrites tabNum and currentPage each time.
     */
    private final Map<String, Object> params = new HashMap<>();
    private final List<ScheduleSharerBean> mList = new ArrayList<>();

    /**
     * Tab number sent to the server: position 0 sends 1, position 1 sends 2.
     */
    private int currentTab = 1;
    /**
     * Last handled tab position; because it starts at 0, selecting position 0 never issues a
     * request through the tab listener.
     */
    private int index = 0;
    private int page = 1;

    @Override
    protected ActivityScheduleShareBinding getViewBinding(LayoutInflater inflater) {
        return ActivityScheduleShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ScheduleViewModel> getViewModelClass() {
        return ScheduleViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        EventBus.getDefault().register(this);
        dealTitleBar(null);

        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(tabTitle);
            mViewBinding.tabLayout.addTab(tab);
        }

        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() == null) return;

                int position;
                String title = tab.getText().toString();
                for (int i = 0, j = tabTitles.length; i < j; i++) {
                    if (tabTitles[i].equals(title)) {
                        position = i;
                        // A real tab switch restarts at page 1 and shows the loading indicator,
                        // which pull-to-refresh and load-more do not.
                        if (index != position) {
                            index = position;
                            if (position == 0) {
                                currentTab = 1;
                            } else if (position == 1) {
                                currentTab = 2;
                            }
                            page = 1;
                            requestData(true);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mAdapter = new ScheduleShareAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dp2px(1), getResources().getColor(R.color.BackgroundColor)));

        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page above 1, requestData appends the reply to the current rows.
                page ++;
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData(false);
            }
        });

        mViewBinding.ivAddSharer.setOnClickListener(this);

        // The placeholder is set once here and stays attached for both tabs.
        ViewEmptyBinding emptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
        emptyBinding.emptyText.setText("暂无人员");
        mAdapter.setEmptyView(emptyBinding.getRoot());

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }

            // The delete and edit buttons are told apart by view id; a click goes on only when
            // fastDoubleClick returns true.
            if (view.getId() == R.id.tv_sharer_delete) {
                //删除
                MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                        .content("确定删除?")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive((dialog1, which) -> mViewModel.deleteScheduleSharer(mList.get(position).id)
                                .observe(mActivity, emptyData -> {
                                    // A non-null reply counts as success. The row at the position
                                    // captured at click time is removed locally, without reloading
                                    // the list.
                                    if (emptyData != null) {
                                        ToastUtils.show("删除成功");
                                        mList.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                    }
                                })).build();
                MaterialDialogUtils.restyle(mActivity, dialog);
                dialog.show();

            } else if (view.getId() == R.id.tv_sharer_edit) {
                //编辑
                Intent intent = new Intent(mActivity, ScheduleSharerActivity.class);
                // The whole bean goes to the editor under "data_bean".
                intent.putExtra("data_bean", mList.get(position));
                startActivity(intent);

            }
        });

        // The search screen gets the selected tab position as "data_type".
        mViewBinding.llSearch.setOnClickListener(v -> {
            //进入搜索页面
            startActivity(new Intent(mActivity, ScheduleSharerSearchActivity.class)
                    .putExtra("data_type", mViewBinding.tabLayout.getSelectedTabPosition()));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        params.put("currentPage", 1);
        params.put("pageSize", 10);
        // The first load shows the loading indicator; requestData overwrites the currentPage set
        // just above.
        requestData(true);
    }

    private void requestData(boolean showLoading) {
        params.put("tabNum", currentTab);
        params.put("currentPage", page);
        mAdapter.setType(currentTab);
        // Sharers can be added only on tab 1, so the add button is hidden on tab 2.
        if (currentTab == 1) {
            mViewBinding.ivAddSharer.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivAddSharer.setVisibility(View.GONE);
        }
        mViewModel.queryScheduleSharer(params, showLoading).observe(this, listResp -> {
            if (listResp != null && listResp.list != null) {
                boolean change = false;
                // Page 1 replaces the existing rows.
                if (page == 1) {
                    mList.clear();
                    change = true;
                }
                if (listResp.list.size() > 0) {
                    mList.addAll(listResp.list);
                    change = true;
                    // Fewer than 10 rows ends paging; a full page of 10 turns load-more back on.
                    if (listResp.list.size() < 10) {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mViewBinding.refreshLayout.setNoMoreData(false);
                    }
                } else {
                    //已无更多数据
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (change) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Both spinners stop even when the reply is null.
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onClick(View v) {
        // Opens the sharer editor with no "data_bean" extra, unlike the edit button on a row.
        if (v == mViewBinding.ivAddSharer) {
            //添加分享人员
            startActivity(ScheduleSharerActivity.class);
        }
    }

    /**
     * 订阅事件，在"我共享的"标签下刷新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<ScheduleSharerBean> bean) {
        // Events are ignored on tab 2, and only the refresh action is handled; it reloads page 1
        // without the loading indicator.
        if (currentTab != 1 || bean == null) return;
        if ("event.action.REFRESH_DATA".equals(bean.getAction())) {
            page = 1;
            requestData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in initView.
        EventBus.getDefault().unregister(this);
    }
}
