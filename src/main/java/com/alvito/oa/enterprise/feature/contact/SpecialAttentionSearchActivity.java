/*
 * Runs a contact search split into two tabs, where tab position 0 sends type 1 and position 1
 * sends type 2 to queryAttentionContacts on ContactViewModel. Each edit of the search field calls
 * dealSearch. It resets paging, then either shows the saved search history or calls requestData
 * with the trimmed keywords. requestData writes page and type into the shared params map and
 * applies only the reply whose sequence number still matches requestSeq. Tab changes, load-more
 * and REFRESH_DATA events all go through requestData. mList is the list backing the adapter, so
 * every change to it is followed by notifyDataSetChanged.
 */
package com.alvito.oa.enterprise.feature.contact;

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
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.databinding.ActivityCommonTabSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialAttentionSearchActivity extends BaseViewModelActivity<ActivityCommonTabSearchBinding, ContactViewModel> implements View.OnTouchListener {
    /**
     * Array order defines tab positions, and onTabSelected maps a tab back to its position by
     * comparing its title text with these entries.
     */
    private final String[] tabTitles = new String[]{"我的关注", "关注我的"};
    private SpecialAttentionAdapter mAdapter;
    /**
     * The type value sent to the server, 1 or 2. It starts at 1 so that it agrees with index 0.
     */
    private int currentTab = 1;

    /**
     * Position of the tab last loaded. It starts at 0, so selecting the first tab at startup does
     * not trigger a request.
     */
    private int index = 0;
    private final List<OrganizationBean> mList = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();
    private int page = 1;
    /**
     * Raised by dealSearch and by every requestData call. A reply is applied only if no newer
     * request or search has happened since it was sent.
     */
    private int requestSeq;

    @Override
    protected ActivityCommonTabSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityCommonTabSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        dealTitleBar("搜索");

        mViewBinding.cevSearch.setInputHintText("搜索姓名");
        mViewBinding.imvBack.setOnClickListener(v -> finish());

        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(tabTitle);
            mViewBinding.tabLayout.addTab(tab);
        }

        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() != null) {
                    String title = tab.getText().toString();
                    int size = tabTitles.length;
                    for (int i = 0; i < size; i++) {
                        if (tabTitles[i].equals(title)) {
                            // Skipping a match with the current index avoids reloading a tab that
                            // is already shown.
                            if (index != i) {
                                index = i;
                                if (i == 0) {
                                    currentTab = 1;
                                } else if (i == 1) {
                                    currentTab = 2;
                                }
                                mAdapter.setCurTab(currentTab);
                                page = 1;
                                // Clears any no-more-data state left by the previous tab's last
                                // page so load-more works again.
                                mViewBinding.refreshLayout.setNoMoreData(false);
                                requestData();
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

        mAdapter = new SpecialAttentionAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);

        // Only load-more paging is driven by the layout. Page 1 is loaded by searches, tab changes
        // and events.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that request gets a null reply,
                // requestData lowers it again.
                page++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click proceeds only when fastDoubleClick returns true.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // Saves the current input under the same key that dealHistoryShow reads and the clear
            // dialog deletes.
            SearchUtil.saveSearchValue("contacts_attention", mViewBinding.cevSearch.getInputText());
            OrganizationBean bean = mList.get(position);
            if (bean != null) {
                Intent intent = new Intent(this, ContactBaseInfoActivity.class);
                intent.putExtra("data_type", String.valueOf(bean.type));
                intent.putExtra("data_id", bean.id);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_attention) {
                OrganizationBean organizationBean = mList.get(position);
                Map<String, Object> params = new HashMap<>();
                params.put("deptId", organizationBean.mainDeptId);
                params.put("type", organizationBean.type);
                params.put("userId", organizationBean.id);
                // The body is the JSON of deptId, type and userId. A non-null result posts
                // REFRESH_DATA, which onEvent in this activity also receives and answers by
                // reloading page 1.
                mViewModel.setContactAttention(RequestBody.create(new Gson().toJson(params).getBytes())).observe(this, emptyData -> {
                    if (emptyData != null) {
                        EventBean<Object> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                        EventBus.getDefault().post(eventBean);
                    }
                });
            }
        });

        mViewBinding.shvLayout.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive((dialog, which) -> {
                            // Deletes the stored history for this screen's key and hides the
                            // history view, leaving the search text untouched.
                            SearchUtil.deleteSearchValue("contacts_attention");
                            mViewBinding.shvLayout.setVisibility(View.GONE);
                        })
                        .build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                page = 1;
                // Setting the text fires onTextChanged, which runs dealSearch, so choosing a
                // history entry starts the search. The next line moves the cursor to the end of
                // the inserted text.
                mViewBinding.cevSearch.getEditText().setText(result);
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
            }
        });

        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every character change. Replies that arrive out of order are dropped by
                // the requestSeq check in requestData.
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealSearch();
                // Returning false for the search action lets default handling continue, while any
                // other action is reported as handled.
                return false;
            }
            return true;
        });

        // Touching the root or the list hides the keyboard. onTouch returns false, so scrolling
        // and item clicks still work.
        mViewBinding.getRoot().setOnTouchListener(this);
        mViewBinding.recyclerView.setOnTouchListener(this);

        // Focus and the soft keyboard are requested 200 ms later, not immediately during setup.
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);
    }

    @Override
    protected void initData() {
        super.initData();
        // 获取传递过来的参数 并赋值处理
        int position = getIntent().getIntExtra("data_type", 0);
        mViewBinding.tabLayout.selectTab(mViewBinding.tabLayout.getTabAt(position));

        // Initial paging values. requestData overwrites currentPage with the page field on every
        // call.
        params.put("currentPage", 1);
        params.put("pageSize", 10);

        // Passing true skips ClearAll, since the history view has not been filled yet.
        dealHistoryShow(true);
    }

    private void dealSearch() {
        String content = mViewBinding.cevSearch.getInputText().trim();
        mAdapter.setSearchContent(content);

        params.put("keywords", content);
        page = 1;
        // Raising the sequence here makes any reply still in flight stale. That way a late reply
        // cannot refill a list that an emptied query has just cleared.
        requestSeq++;
        mViewBinding.refreshLayout.setNoMoreData(false);

        // Empty or blank text brings back the refreshed history and empties the results without
        // making a request.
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

    /**
     * 处理搜索历史记录的显示问题
     */
    private void dealHistoryShow(boolean isInit) {
        List<String> historyList = SearchUtil.getSearchValue("contacts_attention");
        // Null or empty history hides the view.
        if (historyList != null && historyList.size() > 0) {
            if (!isInit) {
                // Clearing first keeps entries from being added twice when the view is filled
                // again.
                mViewBinding.shvLayout.ClearAll();
            }
            mViewBinding.shvLayout.setContent(historyList);
            mViewBinding.shvLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
        }
    }

    private void requestData() {
        params.put("currentPage", page);
        // This request's number is captured for the stale-reply check in the observer. For
        // example, if requests 3 and 4 are sent and 3's reply comes last, seq 3 differs from
        // requestSeq 4 and that reply is ignored.
        final int seq = ++requestSeq;
        if (currentTab == 1) {
            // 我的关注
            params.put("type", 1);
        } else {
            // 关注我的
            params.put("type", 2);
        }
        mViewModel.queryAttentionContacts(params, false).observe(this, organizationBeanCommonListResp -> {
            if (seq != requestSeq) {
                return;
            }
            // A fresh empty view is attached on each applied reply. The adapter shows it whenever
            // mList ends up empty.
            ViewEmptyBinding viewEmptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
            viewEmptyBinding.emptyText.setText("未搜索到相关数据");
            mAdapter.setEmptyView(viewEmptyBinding.getRoot());
            // A null response or null list leaves the list and the no-more-data state unchanged.
            if (organizationBeanCommonListResp != null) {
                List<OrganizationBean> list = organizationBeanCommonListResp.list;
                if (list != null) {
                    boolean isChange = false;
                    // Page 1 replaces the list and later pages append, so the list is always
                    // cleared on page 1 even when the reply is empty.
                    if (page == 1) {
                        mList.clear();
                        isChange = true;
                    }
                    if (list.size() > 0) {
                        mList.addAll(list);
                        isChange = true;
                        // Fewer items than the page size of 10 marks the last page. For example, a
                        // reply of 7 items stops further load-more.
                        if (list.size() < 10) {
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    if (isChange) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else if (page > 1) {
                // A null reply on a later page steps the page back. If page 3 fails, page returns
                // to 2 and the next load-more asks for 3 again.
                page--;
            }
            // Ends the load-more indicator for every reply that passed the sequence check.
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<Object> eventBean) {
        if (eventBean != null) {
            // Delivered on the main thread. It reloads the current tab from page 1 with the
            // keywords last stored in params.
            if ("event.action.REFRESH_DATA".equals(eventBean.getAction())) {
                page = 1;
                mViewBinding.refreshLayout.setNoMoreData(false);
                requestData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
