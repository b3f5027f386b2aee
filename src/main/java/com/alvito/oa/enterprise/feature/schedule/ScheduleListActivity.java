/*
 * Shows a paged list of schedules split over three tabs, loads pages through ScheduleViewModel,
 * and opens detail, search and delete actions from the rows. initView wires the tabs, the refresh
 * and load-more listeners and the row clicks. initData sets the paging parameters and starts the
 * first load once the schedule type callback runs. Every load goes through requestData, which
 * writes the tab number and page into the shared params map and merges the response into mList,
 * the list the adapter displays. EventBus messages reload the list or patch a single row in place.
 */
package com.alvito.oa.enterprise.feature.schedule;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.databinding.ActivityScheduleListBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.schedule.adapter.ScheduleAdapter;
import com.alvito.oa.enterprise.feature.schedule.util.ScheduleUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.RecycleViewDivider;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日程
 */
public class ScheduleListActivity extends BaseViewModelActivity<ActivityScheduleListBinding, ScheduleViewModel> {
    /**
     * Order matters: positions 0, 1 and 2 map to tab numbers 1, 2 and 3. Tabs are matched by their
     * text, so the titles must stay unique.
     */
    private final String[] tabTitles = {"全部", "我的日程", "共享给我的日程"};
    /**
     * Reused for every list request: requestData overwrites tabNum and currentPage each time,
     * while pageSize keeps the value set in initData.
     */
    private final Map<String, Object> params = new HashMap<>();

    private ScheduleAdapter mAdapter;
    /**
     * Shared with the adapter and changed in place before each notify call, so it must never be
     * reassigned.
     */
    private final List<ScheduleBean> mList = new ArrayList<>();
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing.
     */
    private MaterialDialog mDeleteDialog;

    /**
     * The tabNum sent to the server, from 1 to 3. It starts at 1 to match the first tab.
     */
    private int currentTab = 1;//当前tab
    /**
     * Tab position from 0 to 2. It starts at 0, so selecting the first tab does not trigger a
     * second initial load.
     */
    private int index;//当前tab下标
    /**
     * One-based page number. Load more raises it, and a failed later page lowers it back.
     */
    private int page = 1;//当前页

    @Override
    protected ActivityScheduleListBinding getViewBinding(LayoutInflater inflater) {
        return ActivityScheduleListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ScheduleViewModel> getViewModelClass() {
        return ScheduleViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        dealTitleBar("日程列表");

        for (String str : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(str);
            mViewBinding.tabLayout.addTab(tab);
        }

        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() == null) return;
                String title = tab.getText().toString();
                // Only a change of position resets to page 1 and reloads with the dialog. For
                // example, moving from index 0 to index 2 sets currentTab to 3 and requests page
                // 1.
                for (int i = 0, length = tabTitles.length; i < length; i++) {
                    if (tabTitles[i].equals(title)) {
                        if (index != i) {
                            index = i;
                            if (i == 0) {
                                currentTab = 1;
                            } else if (i == 1) {
                                currentTab = 2;
                            } else if (i == 2) {
                                currentTab = 3;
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

        mAdapter = new ScheduleAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL, Utils.dp2px(8), getResources().getColor(R.color.BackgroundColor)));
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page 1, requestData clears mList only when the response arrives, so the old
                // rows stay visible until then.
                page = 1;
                requestData(false);
            }
        });

        //列表为空
        ViewEmptyBinding emptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
        emptyBinding.emptyText.setText("暂无日程");
        mAdapter.setEmptyView(emptyBinding.getRoot());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When fastDoubleClick returns false the tap is dropped, so repeated taps open only
            // one detail screen.
            if (!DoubleClickUtil.fastDoubleClick(view)) return;
            Intent intent = new Intent(mActivity, ScheduleDetailActivity.class);
            intent.putExtra("data_id", mList.get(position).id);
            intent.putExtra("data_type", "info");
            startActivity(intent);
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Only rows whose updateFalg is "1" offer deletion. The lambda returns true either
            // way, so the long press is always consumed.
            if ("1".equals(mList.get(position).updateFalg)) {
                mDeleteDialog = new MaterialDialog.Builder(mActivity)
                        .items(new String[]{"删除"})
                        .itemsCallback((dialog, itemView, itemPosition, text) -> {
                            if (!DoubleClickUtil.fastDoubleClick()) return;
                            // serializeNulls keeps null fields, so the whole bean, nulls included,
                            // becomes the delete request body.
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            mViewModel.deleteSchedule(RequestBody.create(gson.toJson(mList.get(position)).getBytes())).observe(mActivity, emptyData -> {
                                if (emptyData != null) {
                                    ToastUtils.show("删除成功");
                                    // The item is removed locally for immediate feedback, then the
                                    // list is requested again from page 1.
                                    mList.remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                    page = 1;
                                    requestData(true);
                                }
                            });
                        }).build();
                MaterialDialogUtils.restyle(mActivity, mDeleteDialog);
                mDeleteDialog.show();
            }
            return true;
        });

        mViewBinding.llSearch.setOnClickListener(v -> {
            // Passes the tab position from 0 to 2, not the tabNum value from 1 to 3.
            startActivity(new Intent(mActivity, ScheduleSearchActivity.class).putExtra("data_type", mViewBinding.tabLayout.getSelectedTabPosition()));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        params.put("currentPage", 1);//当前页
        // This page size must match the list.size() < 10 check in requestData, which decides when
        // there are no more pages.
        params.put("pageSize", 10);//每页显示条数
        // The first list load waits for the callback of the schedule type request.
        ScheduleUtils.requestScheduleType(this, true, () -> requestData(true));
    }

    private void requestData(boolean showDialog) {
        params.put("tabNum", currentTab);
        params.put("currentPage", page);
        // The adapter is told the tab before the response arrives, so it draws rows for the tab
        // being requested.
        mAdapter.setTabType(currentTab);
        mViewModel.queryScheduleList(params, showDialog).observe(this, commonListResp -> {
            boolean needSetAdapter = false;
            if (commonListResp != null && commonListResp.list != null) {
                List<ScheduleBean> list = commonListResp.list;
                // Page 1 replaces the list and re-enables load more, while later pages append. For
                // example, page 3 with 4 items appends them and ends load more, while 10 items
                // leaves it open.
                if (page == 1) {
                    needSetAdapter = true;
                    mList.clear();
                    mViewBinding.refreshLayout.setNoMoreData(false);
                }
                if (list.size() > 0) {
                    mList.addAll(list);
                    needSetAdapter = true;
                    if (list.size() < 10) {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (needSetAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            // Both finish calls run on every outcome, so neither the header nor the footer keeps
            // spinning.
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventBean<ScheduleBean> event) {
        if (event == null) return;
        if ("event.action.REFRESH_DATA".equals(event.getAction())) {
            page = 1;
            requestData(false);
        } else if ("event.action.UPDATE_DATA".equals(event.getAction())) {
            // With no data, the current page value is requested again without being reset.
            if (event.getData() == null) {
                requestData(false);
                return;
            }
            String id = event.getData().id;
            if (id != null) {
                //更新本地
                int position = -1;
                // Searches by id and replaces only the first match. An id that is not among the
                // loaded rows is ignored.
                for (int i = 0, len = mList.size(); i < len; i++) {
                    if (id.equals(mList.get(i).id)) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    // Replacing the item at the same index keeps the row's place, so only that row
                    // is redrawn.
                    mList.remove(position);
                    mList.add(position, event.getData());
                    mAdapter.notifyItemChanged(position);
                }
            } else {
                //刷新数据
                requestData(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
    }
}
