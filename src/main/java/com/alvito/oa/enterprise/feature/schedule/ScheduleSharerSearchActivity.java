/*
 * Runs a people-name search over schedule sharers, split into two tabs ("shared by me" and "shared
 * with me"), with paged results and a saved search history. Each text change, tab switch or
 * history pick goes through dealSearch. dealSearch sets the filter in the shared params map, then
 * calls requestData or, for empty input, shows the history instead. requestData stamps every
 * request with requestSeq so that only the newest response fills mList, which is shared with the
 * adapter. EventBus events registered in initView let other screens refresh or patch the list
 * while the first tab is shown.
 */
package com.alvito.oa.enterprise.feature.schedule;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.databinding.ActivityCommonTabSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.feature.schedule.adapter.ScheduleShareAdapter;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.RecycleViewDivider;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleSharerSearchActivity extends BaseViewModelActivity<ActivityCommonTabSearchBinding, ScheduleViewModel> implements View.OnTouchListener {

    /**
     * Position i in this array maps to tab number i + 1 in currentTab, which is sent to the server
     * as "tabNum".
     */
    private final String[] tabTitles = {"我共享的", "共享给我的"};

    private ScheduleShareAdapter mAdapter;
    /**
     * Query map reused across requests: pageSize is fixed at 10, currentPage and tabNum are
     * rewritten per request, and exactly one of the two name keys holds the current search text.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Backing list handed to ScheduleShareAdapter, so every change here must be followed by an
     * adapter notify call.
     */
    private final List<ScheduleSharerBean> mList = new ArrayList<>();
    private int currentTab = 1;
    /**
     * Index of the selected tab, used to ignore reselecting the same tab. It starts at 0 to match
     * currentTab = 1.
     */
    private int index = 0;

    private int page = 1; //页数
    /**
     * Incremented by each new search and each request. A response whose stamp no longer equals it
     * is dropped, so a slow reply to older text cannot overwrite newer results.
     */
    private int requestSeq;

    @Override
    protected ActivityCommonTabSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityCommonTabSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ScheduleViewModel> getViewModelClass() {
        return ScheduleViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.imvBack.setOnClickListener(v -> {
            finish();
        });
        EventBus.getDefault().register(this);

        dealTitleBar("搜索");

        mViewBinding.cevSearch.setInputHintText("搜索人员姓名");
        //tab初始化并设置监听
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(tabTitle);
            mViewBinding.tabLayout.addTab(tab);
        }

        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is identified by matching its text against tabTitles. Selecting the
                // already-active index does nothing, so there is no duplicate request.
                if (tab.getText() != null) {
                    String title = tab.getText().toString();
                    for (int i = 0, size = tabTitles.length; i < size; i++) {
                        if (tabTitles[i].equals(title)) {
                            if (index != i) {
                                index = i;
                                if (i == 0) {
                                    currentTab = 1;
                                } else if (i == 1) {
                                    currentTab = 2;
                                }

                                page = 1;
                                dealSearch();
                            }
                            break;
                        }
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

        // init list
        mAdapter = new ScheduleShareAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dp2px(1.0F), getResources().getColor(R.color.BackgroundColor)));

        // Only load-more paging is used. onRefresh is kept for completeness and reloads from page
        // 1.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request. If that request fails, requestData steps it
                // back so the next load-more asks for the same page again.
                page++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The handler goes on only when fastDoubleClick returns true for this view.
            if (!DoubleClickUtil.fastDoubleClick(view)) return;
            if (view.getId() == R.id.tv_sharer_delete) {//删除共享人
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity).title("提示").content("确定删除?")
                        .negativeText("取消").positiveText("确定").negativeColor(getResources().getColor(R.color.color_999999))
                        .onPositive((dialog, which) -> mViewModel.deleteScheduleSharer(mList.get(position).id).observe(mActivity, emptyData -> {
                            if (emptyData != null) {
                                ToastUtils.show("删除成功");
                                mList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                // This event also reaches this activity's onEvent. On the first
                                // tab that reloads the list from the first page.
                                EventBean<ScheduleSharerBean> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                                EventBus.getDefault().post(eventBean);
                            }
                        })).build();

                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            } else if (view.getId() == R.id.tv_sharer_edit) {//编辑共享人
                Intent intent = new Intent(mActivity, ScheduleSharerActivity.class);
                // Passes the whole bean to the edit screen. Edits made there can come back through
                // the UPDATE_DATA event handled in onEvent.
                intent.putExtra("data_bean", mList.get(position));
                startActivity(intent);
            }
        });

        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, so each change of non-empty text starts a new
                // first-page request and invalidates any request still pending.
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealSearch();
                // Returning false means the search action is not reported as consumed. Any other
                // action returns true.
                return false;
            }
            return true;
        });

        mViewBinding.shvLayout.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                new MaterialDialog
                        .Builder(mActivity)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive((dialog, which) -> {
                            // Removes every stored entry under the "schedule_sharer" key, the same
                            // key dealHistoryShow reads from.
                            SearchUtil.deleteSearchValue("schedule_sharer");
                            //删除后隐藏历史记录
                            mViewBinding.shvLayout.setVisibility(View.GONE);
                        }).show();
            }

            @Override
            public void onHistorySelectListener(String result) {

                page = 1;
                // Setting the text triggers the TextWatcher, which runs dealSearch. That is how
                // picking a history entry starts the search.
                mViewBinding.cevSearch.getEditText().setText(result);
                // Puts the cursor after the last character of the inserted entry.
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
            }
        });

        mViewBinding.getRoot().setOnTouchListener(this);
        mViewBinding.recyclerView.setOnTouchListener(this);

        // Focuses the search box and opens the keyboard 200 ms after setup instead of immediately.
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);
    }

    @Override
    protected void initData() {
        super.initData();

        // The "data_type" extra picks the starting tab (0 by default). Selecting tab 1 fires the
        // tab listener, which switches currentTab to 2 and runs an empty search that shows
        // history.
        int position = getIntent().getIntExtra("data_type", 0);
        mViewBinding.tabLayout.selectTab(mViewBinding.tabLayout.getTabAt(position));
        params.put("currentPage", 1);
        params.put("pageSize", 10);

        // Passing true skips ClearAll, because the history view has not been filled yet on first
        // display.
        dealHistoryShow(true);
    }

    /**
     * 根据历史数据决定历史记录的显示
     */
    private void dealHistoryShow(boolean init) {
        List<String> historyList = SearchUtil.getSearchValue("schedule_sharer");
        if (historyList != null && historyList.size() > 0) {
            if (!init) {
                // On later calls the view is cleared first, then refilled from the stored list.
                mViewBinding.shvLayout.ClearAll();
            }
            mViewBinding.shvLayout.setContent(historyList);
            mViewBinding.shvLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
        }
    }

    private void dealSearch() {
        String content = mViewBinding.cevSearch.getInputText().trim();
        mAdapter.setSearchContent(content);
        // Both name keys are removed before one is set again, so switching tabs never leaves the
        // other tab's filter in the query.
        params.remove("shareUserName");
        params.remove("sharePowerUserName");
        if (currentTab == 1) {
            params.put("shareUserName", content);
        } else {
            params.put("sharePowerUserName", content);
        }
        // A new search always restarts at page 1 and resets the no-more-data footer, so paging
        // works again after an earlier short last page.
        page = 1;
        requestSeq++;
        mViewBinding.refreshLayout.setNoMoreData(false);
        // Empty or whitespace-only input sends no request. It clears the results and shows the
        // stored history instead.
        if (TextUtils.isEmpty(content)) {
            dealHistoryShow(false);
            mViewBinding.llResult.setVisibility(View.GONE);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
            mViewBinding.llResult.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    private void requestData() {
        params.put("tabNum", currentTab);
        params.put("currentPage", page);
        // Claims a new stamp. The observer below compares against it later. For example, typing
        // "a" then "ab" quickly makes the reply for "a" stale, so it is ignored.
        final int seq = ++requestSeq;
        mAdapter.removeEmptyView();
        mAdapter.setType(currentTab);

        mViewModel.queryScheduleSharer(params, false).observe(this, listBeanCommonListResp -> {
            if (seq != requestSeq) return;
            // A fresh empty view is built for every accepted response. The adapter shows it when
            // mList ends up empty.
            ViewEmptyBinding binding = ViewEmptyBinding.inflate(getLayoutInflater());
            binding.emptyText.setText("未搜索到相关数据");
            mAdapter.setEmptyView(binding.getRoot());
            if (null != listBeanCommonListResp && listBeanCommonListResp.list != null) {
                List<ScheduleSharerBean> list = listBeanCommonListResp.list;
                boolean notify = false;
                // The first page replaces the list, while later pages append to it.
                if (page == 1) {
                    mList.clear();
                    notify = true;
                }
                if (list.size() > 0) {
                    mList.addAll(list);
                    notify = true;
                    // With pageSize 10, a page of fewer than 10 items (say 7) must be the last
                    // one, so the footer stops offering more.
                    if (list.size() < 10) {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                if (notify) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            // Both finish calls run for every accepted response, success or failure, so the
            // refresh or load-more indicator never stays spinning.
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //当使用时虚拟键盘隐藏
        hideSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // after the keyboard is hidden.
        return false;
    }

    // 更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<ScheduleSharerBean> eventBean) {
        // Events are handled only while the first tab is active. On the second tab they are
        // ignored.
        if (currentTab == 1 && eventBean != null) {
            if ("event.action.REFRESH_DATA".equals(eventBean.getAction())) {
                // A refresh reloads page 1 with the current filter and re-enables load-more.
                page = 1;
                mViewBinding.refreshLayout.setNoMoreData(false);
                requestData();
            } else if ("event.action.UPDATE_DATA".equals(eventBean.getAction())) {
                if (eventBean.getData() != null) {
                    ScheduleSharerBean eventData = eventBean.getData();
                    String id = eventData.id;
                    if (id != null) {
                        int size = mList.size();
                        // This local index shadows the tab-index field. It is used only to find
                        // the row whose id matches the event's bean.
                        int index = -1;
                        for (int i = 0; i < size; i++) {
                            if (id.equals(mList.get(i).id)) {
                                index = i;
                                break;
                            }
                        }
                        // A matching row is replaced in place and redrawn alone. If no row
                        // matches, nothing changes and no request is made.
                        if (index >= 0) {
                            mList.remove(index);
                            mList.add(index, eventBean.getData());
                            mAdapter.notifyItemChanged(index);
                        }
                    } else {
                        // Without an id to match, the current page is fetched again. page is not
                        // reset, so a page after the first is appended again.
                        requestData();
                    }
                } else {
                    requestData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the activity stops receiving events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
