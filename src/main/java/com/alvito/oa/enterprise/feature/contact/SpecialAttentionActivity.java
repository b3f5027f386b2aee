/*
 * Shows a paged list of contacts in two tabs, the people the user follows and the people following
 * the user, with a follow button on each row. Tab changes, pull-to-refresh, load-more and EventBus
 * events all lead into requestData. It sends currentTab and page to ContactViewModel and merges
 * the response into mList, the list the adapter also holds. A button click posts a refresh event
 * that this same activity receives, so the list reloads from page 1 after each follow request
 * succeeds.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.databinding.ActivitySpecialAttentionBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialAttentionActivity extends BaseViewModelActivity<ActivitySpecialAttentionBinding, ContactViewModel> {
    /**
     * Order matters: the tab listener maps position 0 to currentTab 1 and position 1 to currentTab
     * 2, and finds the position by matching the tab's text against these titles.
     */
    private final String tabTitles[] = new String[]{"我的关注", "关注我的"};
    private int currentTab = 1;// 1：我的关注，2：关注我的
    /**
     * Position of the selected tab, kept in step with currentTab. The listener is added after the
     * tabs, so the first tab's initial selection fires no callback and 0 already matches it.
     */
    private int index = 0;

    private SpecialAttentionAdapter mAdapter;
    private final List<OrganizationBean> mList = new ArrayList<>();
    private ViewEmptyBinding mEmptyBinding;
    /**
     * Reused across list requests; currentPage and type are overwritten on every requestData call.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * 1-based page number; raised before a load-more and lowered again when a later page comes
     * back without a list.
     */
    private int page = 1;

    @Override
    protected ActivitySpecialAttentionBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySpecialAttentionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onEvent receives refresh and remove
        // events while the screen exists.
        EventBus.getDefault().register(this);

        dealTitleBar("特别关注");
        for (String title : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(title);
            mViewBinding.tabLayout.addTab(tab);
        }
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() == null) {
                    return;
                }
                String title = tab.getText().toString();
                for (int i = 0, len = tabTitles.length; i < len; i++) {
                    if (tabTitles[i].equals(title)) {
                        // Only a real change of tab reloads. Going from position 0 to 1 sets
                        // currentTab to 2, relabels the adapter's buttons, returns to page 1 and
                        // clears the no-more-data flag so load-more works again for the new list.
                        if (index != i) {
                            index = i;
                            if (i == 0) {
                                currentTab = 1;
                            } else if (i == 1) {
                                currentTab = 2;
                            }
                            mAdapter.setCurTab(currentTab);
                            page = 1;
                            mViewBinding.refreshLayout.setNoMoreData(false);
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

        // Inflated once and set again as the adapter's empty view on every response.
        mEmptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
        mAdapter = new SpecialAttentionAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);

        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; requestData lowers it if the response has no
                // list, so a failed load-more asks for the same page next time.
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets only the page; old rows stay until the page-1 response clears them.
                page = 1;
                requestData(false);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Continues only when DoubleClickUtil.fastDoubleClick returns true for this view.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            OrganizationBean item = mList.get(position);
            if (item != null) {
                Intent intent = new Intent(this, ContactBaseInfoActivity.class);
                intent.putExtra("data_type", String.valueOf(item.type));
                intent.putExtra("data_id", item.id);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_attention) {
                OrganizationBean organizationBean = mList.get(position);
                // A new local map, so the params field used for list queries is left as it was.
                Map<String, Object> params = new HashMap<>();
                params.put("deptId", organizationBean.mainDeptId);
                params.put("type", organizationBean.type);
                params.put("userId", organizationBean.id);
                // The map is sent as JSON bytes in the request body. A non-null result posts
                // REFRESH_DATA, which onEvent below handles by reloading page 1 of the current
                // tab.
                mViewModel.setContactAttention(RequestBody.create(new Gson().toJson(params).getBytes()))
                        .observe(this, new Observer<EmptyData>() {
                            @Override
                            public void onChanged(EmptyData emptyData) {
                                if (emptyData != null) {
                                    EventBean<Object> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                                    EventBus.getDefault().post(eventBean);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load passes true for isLoading; refresh, load-more and event reloads pass
        // false.
        requestData(true);

        // Opens search when the finger lifts; returning false lets the touch reach the edit text
        // as usual. data_type here is the tab position, 0 or 1, not the 1 or 2 used by currentTab.
        mViewBinding.cevSearch.getEditText().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startActivity(new Intent(mActivity, SpecialAttentionSearchActivity.class)
                        .putExtra("data_type", mViewBinding.tabLayout.getSelectedTabPosition()));
            }
            return false;
        });
        mViewBinding.cevSearch.setOnClickListener(v ->
                startActivity(new Intent(mActivity, SpecialAttentionSearchActivity.class)
                        .putExtra("data_type", mViewBinding.tabLayout.getSelectedTabPosition())));
    }

    /**
     * Puts page and tab type into params and observes the view model's result. Page 1 replaces
     * mList; later pages append to it.
     */
    private void requestData(boolean isLoading) {
        params.put("currentPage", page);
        if (currentTab == 1) {
            params.put("type", 1);
        } else {
            params.put("type", 2);
        }
        mViewModel.queryAttentionContacts(params, isLoading).observe(this, new Observer<CommonListResp<OrganizationBean>>() {
            @Override
            public void onChanged(CommonListResp<OrganizationBean> organizationBeanCommonListResp) {
                mEmptyBinding.emptyText.setText("暂无人员数据");
                mAdapter.setEmptyView(mEmptyBinding.getRoot());

                // A null response or null list leaves mList alone but moves page back when it is
                // above 1, e.g. a failed page 3 returns page to 2.
                if (organizationBeanCommonListResp != null && organizationBeanCommonListResp.list != null) {
                    boolean hasData = false;
                    // On page 1 old rows are dropped and hasData forces a redraw even if the new
                    // page is empty, so the empty view can appear.
                    if (page == 1) {
                        mList.clear();
                        hasData = true;
                    }
                    if (organizationBeanCommonListResp.list.size() > 0) {
                        mList.addAll(organizationBeanCommonListResp.list);
                        hasData = true;
                        // A page shorter than 10 rows counts as the last: 7 rows on page 2 are
                        // appended and further load-more is turned off.
                        if (organizationBeanCommonListResp.list.size() < 10) {
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (hasData) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    page--;
                }
                // Both run on every response, so neither the refresh nor the load-more indicator
                // is left spinning.
                mViewBinding.refreshLayout.finishRefresh();
                mViewBinding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<Object> eventBean) {
        if (eventBean == null) {
            return;
        }
        // Empties the list at once, then reloads page 1 without the loading indicator and with
        // no-more-data cleared.
        if ("event.action.REFRESH_DATA".equals(eventBean.getAction())) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            mViewBinding.refreshLayout.setNoMoreData(false);
            requestData(false);
        } else if ("event.action.REMOVE_DATA".equals(eventBean.getAction())) {
            // Only the first tab drops a row locally, namely the first row whose id equals the
            // event's string data; other tabs and non-string data are ignored.
            if (this.currentTab == 1 && eventBean.getData() instanceof String) {
                String data = (String) eventBean.getData();
                int index = -1;
                for (int i = 0, len = mList.size(); i < len; i++) {
                    if (data != null && data.equals(mList.get(i).id)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    mList.remove(index);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
