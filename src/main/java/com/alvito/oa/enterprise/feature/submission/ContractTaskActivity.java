/*
 * Shows a paged list of invitation-submission tasks split into a to-do tab and a done tab, with a
 * filter popup under the title bar and a search entry. Every load goes through requestData, which
 * builds a JSON request from the shared page counter, currentTab and mFilterMap, then replaces or
 * extends mList depending on whether page is 1. Tab switches, pull-to-refresh, filter reset or
 * confirm and the EventBus refresh event all set page to 1 before calling it, while load-more
 * increments page first. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.databinding.ActivityContractBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractTaskActivity extends BaseViewModelActivity<ActivityContractBinding, SubmissionViewModel> {

    private final Map<String, Object> params = new HashMap<>();
    /**
     * Backing list shared with ContractAdapter; requestData clears and appends to this same
     * instance, so notifyDataSetChanged is enough to refresh the view.
     */
    private final List<SubmissionListBean.ListDTO> mList = new ArrayList<>();
    private ContractAdapter mAdapter;
    private String[] tabTitles; // tab选项标题
    /**
     * 1 means the to-do tab and 2 the done tab; requestData maps them to status "0" and "1", and
     * the adapter receives the same value through setTabType.
     */
    private int currentTab = 1;
    /**
     * Position of the selected title in tabTitles, compared in onTabSelected so that selecting the
     * already active tab does not reload.
     */
    private int index = 0;
    /**
     * Filter choices from the popup; null at start and after reset. requestData reads the keys
     * key_emergency_level, key_initiate_time and key_deadline_time.
     */
    private Map<String, String> mFilterMap;
    private BasePopupView mPopupView;
    /**
     * 1-based page number; the response handler uses page == 1 to choose replace versus append,
     * and steps it back when a later page returns null.
     */
    private int page = 1;

    @Override
    protected ActivityContractBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContractBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        // Needed for onEvent to receive the refresh event; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        dealTitleBar("约稿任务");

        mViewBinding.cevSearch.setInputHintText("搜索标题、约稿单位");

        // 状态数组
        tabTitles = new String[]{"待办", "已办"};

        // The listener is attached before the tabs are added. If the first tab is auto-selected
        // when added, the event arrives with index already 0, so nothing runs and the still-null
        // mAdapter is not touched.
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() == null) {
                    return;
                }
                // Tabs are matched by their text against tabTitles, so the titles must stay
                // unique.
                String title = tab.getText().toString();
                for (int i = 0, length = tabTitles.length; i < length; i++) {
                    String subTitle = tabTitles[i];
                    if (subTitle.equals(title)) {
                        // Only a real change resets paging and reloads, after updating currentTab
                        // and telling the adapter which tab it now renders.
                        if (index != i) {
                            index = i;
                            if (index == 0) {
                                currentTab = 1;
                            } else if (index == 1) {
                                currentTab = 2;
                            }
                            mAdapter.setTabType(currentTab);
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

        // The popup receives the currently applied filter (null after reset) before each show, so
        // it displays what is in effect. It relies on initPopup having created mPopupView.
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            ((SubmissionFilterPopupView) mPopupView).setParams(mFilterMap);
            mPopupView.show();
        });

        //tab布局添加数据
        for (String str : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(str);
            mViewBinding.tabLayout.addTab(tab);
        }

        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the response handler undoes this if the
                // result is null.
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData(false);
            }

        });

        // Runs while mFilterMap is still null, so the popup starts with no preset filter.
        initPopup();

        mAdapter = new ContractAdapter(mActivity, mViewModel, mList);
        mAdapter.setTabType(currentTab);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.recyclerView.setAdapter(mAdapter);

        // Opens the detail screen only when fastDoubleClick returns true, passing the row's seedId
        // as "infoId".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            startActivity(new Intent(mActivity, ContractTaskDetailActivity.class)
                    .putExtra("infoId", mList.get(position).seedId));
        });

        // Passes the selected tab position (0 or 1, not currentTab's 1 or 2) and the filter
        // serialized as JSON, or null when none is set.
        mViewBinding.cevSearch.setOnItemClickListener(view -> {
            startActivity(new Intent(mActivity, ContractSearchActivity.class)
                    .putExtra("data_module", "task")
                    .putExtra("data_type", mViewBinding.tabLayout.getSelectedTabPosition())
                    .putExtra("data_json", mFilterMap != null ? new Gson().toJson(mFilterMap) : null));
        });

    }

    private void initPopup() {
        mPopupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.tbTitle) // 依附于所点击的View
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, 3, mFilterMap, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        // Reset drops the filter, restores the neutral title colour and reloads
                        // from page 1.
                        page = 1;
                        mFilterMap = null;
                        mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.color_333333));
                        requestData(true);
                    }

                    @Override
                    public void onConfirm(Map<String, String> params) {
                        page = 1;
                        mFilterMap = params;
                        // An empty map is stored as is; requestData treats it like null because of
                        // its size check, and only a non-empty map highlights the filter button.
                        if (params.size() != 0) {
                            mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.ThemColor));
                        } else {
                            mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.color_333333));
                        }
                        requestData(true);
                    }

                }));
    }

    @Override
    protected void initData() {
        super.initData();
        params.put("currentPage", 1);
        params.put("pageSize", 10);
        // First load; page is still at its initial value of 1.
        requestData(true);
    }

    /**
     * Builds a fresh request each call with pageSize 10, infoType 1, the tab's status and any
     * filter ranges, then observes the returned LiveData to merge the result into mList and settle
     * the refresh layout.
     */
    private void requestData(boolean isShowLoading) {
        SubmissionRequestBean requestParams = new SubmissionRequestBean();
        requestParams.currentPage = page;
        requestParams.pageSize = 10;
        requestParams.infoType = 1; // 约稿
        SubmissionRequestBean.InviteSubmissionQueryDTO queryDTO = new SubmissionRequestBean.InviteSubmissionQueryDTO();
        // Tab 1 queries status "0" and tab 2 status "1", per the status comment.
        if (currentTab == 2) {
            queryDTO.seedSubmissionStatus = "1"; // 单据报送状态: 0待报送 1已报送
        } else if (currentTab == 1) {
            queryDTO.seedSubmissionStatus = "0"; // 单据报送状态: 0待报送 1已报送
        }

        if (mFilterMap != null && mFilterMap.size() != 0) {
            queryDTO.urgencyId = mFilterMap.get("key_emergency_level"); // 紧急程度id
            String startTime = mFilterMap.get("key_initiate_time");
            // Ranges are stored as "start,end" and used only when split gives exactly two parts:
            // "a,b" sets begin "a" and end "b", while "a" or "a," (split drops trailing empties)
            // gives one part and the range is ignored.
            if (startTime != null) {
                String[] times = startTime.split(",");
                if (times.length == 2) {
                    queryDTO.startTimeBegin = times[0];
                    queryDTO.startTimeEnd = times[1];
                }
            }

            String endTime = mFilterMap.get("key_deadline_time");
            if (endTime != null) {
                String[] times = endTime.split(",");
                if (times.length == 2) {
                    queryDTO.expirationStartDate = times[0];
                    queryDTO.expirationEndDate = times[1];
                }
            }
        }
        requestParams.inviteSubmissionQueryDTO = queryDTO;

        mViewModel.submissionList(RequestBody.create(new Gson().toJson(requestParams).getBytes()))
                .observe(this, sublist -> {
                    // The empty view is set on every response so an empty mList shows the
                    // placeholder.
                    mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
                    if (sublist != null) {
                        List<SubmissionListBean.ListDTO> list = sublist.list;
                        if (list != null) {
                            boolean isChange = false;
                            // Page 1 clears the list first, so refresh, tab change and filter
                            // changes replace rows instead of appending.
                            if (page == 1) {
                                mList.clear();
                                isChange = true;
                            }
                            if (list.size() > 0) {
                                mList.addAll(list);
                                isChange = true;
                                // A page shorter than the page size of 10 is treated as the last
                                // one: 7 rows stops load-more, exactly 10 re-enables it.
                                if (list.size() < 10) {
                                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mViewBinding.refreshLayout.setNoMoreData(false);
                                }
                            } else {
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (isChange)
                                mAdapter.notifyDataSetChanged();
                        }
                    } else if (page > 1) {
                        // A failed later page rolls the counter back, so the next load-more asks
                        // for the same page again.
                        page--;
                    }
                    // Both indicators are finished on every response, whichever one started the
                    // request.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType event) {
        // Events lacking any of the three fields are ignored.
        if (TextUtils.isEmpty(event.operation) || TextUtils.isEmpty(event.fieldName) || TextUtils.isEmpty(event.value)) {
            return;
        }
        String value = event.value;
        // "contract_task" is the tag the detail screen passes when starting a submission, so a
        // submission from there can reload this list from page 1.
        if (event.operation.equals("contract_task")) {
            switch (event.fieldName) {
                case "submission_refresh": // 报送刷新列表
                    page = 1;
                    requestData(true);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
