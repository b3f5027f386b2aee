/*
 * Search screen for schedules. The typed keyword, the tab filter and the page number all go into
 * one shared parameter map, which requestData sends to the view model, and each paged reply fills
 * the list. Every text change runs dealSearch, which either clears the results and shows saved
 * history or starts a fresh page-1 query. A sequence counter lets only the newest reply touch the
 * list, so slower earlier replies are dropped. The EventBus subscription runs from initView until
 * onDestroy; it reloads the list or swaps one edited item in place.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.databinding.ActivityCommonTabSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.feature.schedule.adapter.ScheduleAdapter;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.RecycleViewDivider;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作日程搜索页面
 */
public class ScheduleSearchActivity extends BaseViewModelActivity<ActivityCommonTabSearchBinding, ScheduleViewModel> implements View.OnTouchListener {

    private ScheduleAdapter mAdapter;

    /**
     * Tab labels; the text of a selected tab is matched against this array to find its position.
     */
    private final String[] tabTitles = new String[] {"全部", "我的日程", "共享给我的日程"};
    /**
     * Query map shared by every request: dealSearch writes keyword, requestData writes tabNum and
     * currentPage, and initData sets pageSize to 10.
     */
    private final Map<String, Object> params = new HashMap<>();
    private final List<ScheduleBean> mList = new ArrayList<>();

    /**
     * Tab number sent to the server, always the tab position plus one: position 0 sends 1,
     * position 2 sends 3.
     */
    private int currentTab = 1;
    /**
     * Position of the last handled tab; because it starts at 0, selecting position 0 never issues
     * a request through the tab listener.
     */
    private int index = 0;
    /**
     * Page to request; it is reset to 1 for each new query and incremented by load-more.
     */
    private int page = 1;
    /**
     * Bumped by both dealSearch and requestData; a reply is applied only if no newer bump happened
     * after its request was sent.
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

        mViewBinding.imvBack.setOnClickListener(v -> finish());
        EventBus.getDefault().register(this);
        dealTitleBar("搜索");

        mViewBinding.cevSearch.setInputHintText("搜索日程标题");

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
                        // Reselecting the same position is ignored. A real change restarts at page
                        // 1 under the new tab number, e.g. position 1 sends tabNum 2.
                        if (index != position) {
                            index = position;
                            if (position == 0) {
                                currentTab = 1;
                            } else if (position == 1) {
                                currentTab = 2;
                            } else if (position == 2) {
                                currentTab = 3;
                            }
                            page = 1;
                            requestData();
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
        mViewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dp2px(8), getResources().getColor(R.color.BackgroundColor)));

        // Pull-down refresh is turned off, so the gesture only triggers load-more; onRefresh stays
        // as the page-1 path.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Because page is no longer 1, requestData appends this page to mList instead of
                // replacing it.
                page ++;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击进入详情页面
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }

            //保存搜索内容
            SearchUtil.saveSearchValue("schedule", mViewBinding.cevSearch.getInputText());

            // The keyword has already been saved to history above; the detail screen gets the
            // clicked row's id and the type "info".
            Intent intent = new Intent(mActivity, ScheduleDetailActivity.class);
            intent.putExtra("data_id", mList.get(position).id);
            intent.putExtra("data_type", "info");
            startActivity(intent);
        });

        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke and also when text is set in code (from history or the
                // launch intent), so those paths search through here too.
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for the search action lets the default handling continue; any other
            // action returns true and is consumed here.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealSearch();
                return false;
            }
            return true;
        });

        //历史搜索相关内容
        mViewBinding.shvLayout.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive((dialog, which) -> {
                            // Removes all history stored under "schedule" and hides the panel
                            // without refilling it.
                            SearchUtil.deleteSearchValue("schedule");
                            mViewBinding.shvLayout.setVisibility(View.GONE);
                        }).build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                page = 1;
                // Setting the text fires the watcher, which runs dealSearch; that also resets page
                // to 1.
                mViewBinding.cevSearch.getEditText().setText(result);
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
            }
        });

        //添加监听，隐藏软键盘
        mViewBinding.getRoot().setOnTouchListener(this);
        mViewBinding.recyclerView.setOnTouchListener(this);

        //延迟请求焦点并弹出软键盘
        new Handler().postDelayed(() -> {
            // Runs 200 ms after initView, then focuses the field and shows the keyboard.
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);
    }

    @Override
    protected void initData() {
        super.initData();
        // The "data_type" extra is a tab position; selecting a non-zero tab triggers the tab
        // listener, which issues a request.
        int position = getIntent().getIntExtra("data_type", 0);
        mViewBinding.tabLayout.selectTab(mViewBinding.tabLayout.getTabAt(position));
        params.put("currentPage", 1);
        params.put("pageSize", 10);

        // Passing true skips ClearAll, because the history view has not been filled yet.
        dealHistoryShow(true);
        String content = getIntent().getStringExtra("data_search");
        // A preset keyword is put into the field, and the text watcher turns it into a search.
        if (!TextUtils.isEmpty(content)) {
            mViewBinding.cevSearch.getEditText().setText(content);
            mViewBinding.cevSearch.getEditText().setSelection(content.length());
        }
    }

    private void dealSearch() {
        String content = mViewBinding.cevSearch.getInputText().trim();
        mAdapter.setSearchContent(content);
        params.put("keyword", content);
        page = 1;
        // Invalidates any pending reply, so an answer for an older keyword cannot refill the list
        // after it is cleared or replaced.
        requestSeq++;
        // Input that is empty or only whitespace hides the results, empties the list and shows the
        // history again.
        if (TextUtils.isEmpty(content)) {
            dealHistoryShow(false);
            mViewBinding.llResult.setVisibility(View.GONE);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            //显示搜索结果列表，隐藏历史列表
            mViewBinding.shvLayout.setVisibility(View.GONE);
            mViewBinding.llResult.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    /**
     * 处理历史记录内容的展示
     */
    private void dealHistoryShow(boolean init) {
        List<String> historyList = SearchUtil.getSearchValue("schedule");
        if (historyList != null && historyList.size() > 0) {
            if (!init) {
                // Old entries are cleared before refilling, so history is not added twice when it
                // reappears after the field is emptied.
                mViewBinding.shvLayout.ClearAll();
            }
            //显示历史记录内容框
            mViewBinding.shvLayout.setContent(historyList);
            mViewBinding.shvLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
        }
    }

    private void requestData() {
        params.put("tabNum", currentTab);
        params.put("currentPage", page);
        // Captures this request's number. An earlier bump by dealSearch does no harm, since the
        // reply only checks equality with the latest value.
        final int seq = ++requestSeq;
        // The placeholder is removed while a request is in flight and attached again only when the
        // current reply arrives, so "no data" is not shown before the results.
        mAdapter.removeEmptyView();
        mAdapter.setTabType(currentTab);
        mViewModel.queryScheduleList(params, false).observe(this, listResp -> {
            // A newer search, tab switch or page request was sent after this one, so this reply is
            // ignored.
            if (seq != requestSeq) return;
            //加入空View
            ViewEmptyBinding emptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
            emptyBinding.emptyText.setText("未搜索到相关数据");
            mAdapter.setEmptyView(emptyBinding.getRoot());
            if (listResp != null && listResp.list != null) {
                boolean change = false;
                // Page 1 replaces the list and turns load-more back on in case an earlier short
                // page turned it off.
                if (page == 1) {
                    mList.clear();
                    mViewBinding.refreshLayout.setNoMoreData(false);
                    change = true;
                }
                if (listResp.list.size() > 0) {
                    mList.addAll(listResp.list);
                    change = true;
                    // A page shorter than the page size of 10 is the last one: 7 rows stop paging,
                    // 10 rows keep load-more open.
                    if (listResp.list.size() < 10) {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    //已无更多数据
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (change) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Both spinners stop even when the reply or its list is null.
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //点击空白区域，隐藏软键盘
        hideSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        // Returning false leaves the event unconsumed, so the touched views still scroll and take
        // clicks.
        return false;
    }

    /**
     * 订阅事件，刷新或更新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<ScheduleBean> bean) {
        if (bean == null) return;
        // Reloads from page 1 with the current tab and keyword.
        if ("event.action.REFRESH_DATA".equals(bean.getAction())) {
            page = 1;
            requestData();
        } else if ("event.action.UPDATE_DATA".equals(bean.getAction())) {
            // If the event has no item or no id, the current page is requested again instead of
            // patching one row.
            if (bean.getData() == null) {
                requestData();
                return;
            }
            String id = bean.getData().id;
            if (id == null) {
                requestData();
                return;
            }
            // Finds the first loaded row with the same id; if no row matches, the event changes
            // nothing.
            int position = -1;
            //进行单项数据的更新
            for (int i = 0, j = mList.size(); i < j; i++) {
                String aid = mList.get(i).id;
                if (id.equals(aid)) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                mList.remove(position);
                // The row is replaced in place, so only that one item is redrawn.
                mList.add(position, bean.getData());
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in initView.
        EventBus.getDefault().unregister(this);
    }
}
