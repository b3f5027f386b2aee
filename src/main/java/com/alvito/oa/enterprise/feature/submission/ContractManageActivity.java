/*
 * Shows the paged contract list for the user's main department, split into four status tabs, with
 * a filter popup, a search entry and pull-to-refresh with load-more. initData finds the
 * department, either from cached user JSON or from a network user fetch, and then calls
 * requestData. Tab changes, filter confirm or reset, refresh, load-more and EventBus events all
 * reload through requestData as well. Each trigger first sets the shared state (page, currentTab,
 * mFilterMap), and requestData builds the request from it and fills mList, the list behind
 * mAdapter. The EventBus registration made in initView is undone in onDestroy.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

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
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.ActivityContractBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.SubmissionUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractManageActivity extends BaseViewModelActivity<ActivityContractBinding, SubmissionViewModel> {
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Backing list shared by reference with mAdapter; requestData and onEvent change it in place
     * and then notify the adapter.
     */
    private final List<SubmissionListBean.ListDTO> mList = new ArrayList<>();
    private ContractAdapter mAdapter;
    /**
     * Internal tab code 3 to 6, kept in step with index (tab position 0 to 3); requestData maps it
     * to a status string, and the adapter receives it through setTabType.
     */
    private int currentTab = 3;

    /**
     * index is the selected tab position; page is the 1-based page that requestData asks for, with
     * 10 items per page.
     */
    private int index = 0, page = 1;
    private String[] tabTitles;
    private BasePopupView mPopupView;
    /**
     * Filter chosen in the popup; null or empty means requestData sends no filter fields.
     */
    private Map<String, String> mFilterMap;
    /**
     * Department whose id is sent as submissionDeptId; stays null if neither the cache nor the
     * user fetch supplies one.
     */
    private UserBean.MainDeptDutyDTO mainDept;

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
        EventBus.getDefault().register(this);
        dealTitleBar("约稿管理");
        mViewBinding.imvAdd.setVisibility(View.VISIBLE);
        mViewBinding.imvAdd.setOnClickListener(v -> SubmissionUtil.addContract(mActivity));

        mViewBinding.cevSearch.setInputHintText("搜索标题、发起人");
        tabTitles = new String[]{"待完成", "已完成", "已终止", "草稿"};

        // This listener is registered before the tabs are added. TabLayout selects the first tab
        // added to an empty layout, so it fires for position 0 while mAdapter is still null.
        // Because index already equals 0, the branch is skipped and the adapter is not touched.
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() == null) {
                    return;
                }
                String title = tab.getText().toString();
                // Finds the position by matching the tab text against tabTitles; only a change of
                // position resets page to 1 and reloads with the loading indicator.
                for (int i = 0, size = tabTitles.length; i < size; i++) {
                    if (tabTitles[i].equals(title)) {
                        if (index != i) {
                            index = i;
                            if (i == 0) {
                                currentTab = 3;
                            } else if (i == 1) {
                                currentTab = 4;
                            } else if (i == 2) {
                                currentTab = 5;
                            } else if (i == 3) {
                                currentTab = 6;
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

        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            ((SubmissionFilterPopupView) mPopupView).setParams(mFilterMap);
            mPopupView.show();
        });

        for (String title : tabTitles) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(title);
            mViewBinding.tabLayout.addTab(tab);
        }

        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; requestData decrements page again if the response is
                // null.
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, and requestData clears mList when page is 1.
                page = 1;
                requestData(false);
            }
        });

        initPopup();

        // The adapter is created after the tab listener has fired for the first tab, so it
        // receives currentTab 3 here.
        mAdapter = new ContractAdapter(mActivity, mViewModel, mList);
        mAdapter.setTabType(currentTab);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Opens the detail only when DoubleClickUtil.fastDoubleClick returns true,
                    // passing the infoId of the tapped row.
                    if (!DoubleClickUtil.fastDoubleClick(view)) {
                        return;
                    }
                    startActivity(new Intent(mActivity, ContractDetailActivity.class).putExtra("infoId", mList.get(position).infoId));
                }
        );

        mViewBinding.cevSearch.setOnItemClickListener(view -> {
                    // Hands the search screen the tab position and the current filter as JSON, or
                    // null when no filter is set.
                    startActivity(new Intent(mActivity, ContractSearchActivity.class)
                            .putExtra("data_module", "manage")
                            .putExtra("data_type", mViewBinding.tabLayout.getSelectedTabPosition())
                            .putExtra("data_json", mFilterMap != null ? new Gson().toJson(mFilterMap) : null));
                }
        );
    }

    /**
     * Builds the filter popup once, anchored below the title bar. Both callbacks restart at page 1
     * and reload, and they tint the title's right view to show whether a filter is active.
     */
    private void initPopup() {
        mPopupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.tbTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, 3, mFilterMap, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        page = 1;
                        mFilterMap = null;
                        mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.color_333333));
                        requestData(true);
                    }

                    @Override
                    public void onConfirm(Map<String, String> data) {
                        page = 1;
                        mFilterMap = data;
                        // An empty map keeps the default color, matching requestData, which
                        // ignores an empty filter.
                        if (data.size() != 0) {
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
        // Prefers the cached user JSON; a parse failure or a missing mainDeptDuty leaves mainDept
        // null, so the user is fetched instead.
        String userInfo = MMKVUtil.getInstance().decodeString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                UserBean user = new Gson().fromJson(userInfo, UserBean.class);
                if (user != null && user.mainDeptDuty != null) {
                    mainDept = user.mainDeptDuty;
                }
            } catch (Exception e) {
                // malformed cached user info: fall back to fetching the user
            }
        }

        if (mainDept == null) {
            // The first list request waits for this fetch and runs only after a non-null user
            // arrives. That happens even if the user has no mainDeptDuty, in which case no
            // department id is sent.
            RetrofitHelper.getInstance().getService(false)
                    .getUser(MMKVUtil.getInstance().decodeString("userId"))
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Observer<UserBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserBean userBean) {
                            if (userBean != null) {
                                mainDept = userBean.mainDeptDuty;
                                requestData(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            requestData(true);
        }
    }

    /**
     * Builds the list request from page, currentTab, mainDept and mFilterMap and applies the
     * response to mList. showLoading goes to the view model; refresh and load-more pass false.
     * Example: tab position 2 (currentTab 5), page 1 and no filter send status "12", currentPage
     * 1, pageSize 10 and infoType 1.
     */
    private void requestData(boolean showLoading) {
        SubmissionRequestBean bean = new SubmissionRequestBean();
        bean.currentPage = page;
        bean.pageSize = 10;
        bean.infoType = 1;

        SubmissionRequestBean.InviteSubmissionQueryDTO dto = new SubmissionRequestBean.InviteSubmissionQueryDTO();
        if (currentTab == 3) {
            dto.status = "10";
        } else if (currentTab == 4) {
            dto.status = "11";
        } else if (currentTab == 5) {
            dto.status = "12";
        } else if (currentTab == 6) {
            dto.status = "0";
        }

        if (mainDept != null) {
            dto.submissionDeptId = mainDept.deptId;
        }

        // Date ranges arrive as one string with two comma-separated parts. "a,b" sets begin to a
        // and end to b, while "a" or "a,b,c" leaves both unset. "a," also has length 1, because
        // split drops trailing empty strings.
        if (mFilterMap != null && mFilterMap.size() != 0) {
            dto.urgencyId = mFilterMap.get("key_emergency_level");
            String startTime = mFilterMap.get("key_initiate_time");
            if (startTime != null) {
                String[] time = startTime.split(",");
                if (time.length == 2) {
                    dto.startTimeBegin = time[0];
                    dto.startTimeEnd = time[1];
                }
            }

            String deadline = mFilterMap.get("key_deadline_time");
            if (deadline != null) {
                String[] time = deadline.split(",");
                if (time.length == 2) {
                    dto.expirationStartDate = time[0];
                    dto.expirationEndDate = time[1];
                }
            }
        }

        bean.inviteSubmissionQueryDTO = dto;

        mViewModel.submissionList(RequestBody.create(new Gson().toJson(bean).getBytes()), showLoading)
                .observe(this, objectBasicResponse -> {
                            // The empty view is set on every response, so it shows whenever mList
                            // ends up empty.
                            mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
                            // shouldLoadMore decides whether the adapter is notified. Page 1
                            // always notifies because mList was cleared; later pages notify only
                            // when they add rows.
                            boolean shouldLoadMore = false;
                            if (page == 1) {
                                mList.clear();
                                shouldLoadMore = true;
                            }
                            if (objectBasicResponse != null) {
                                if (objectBasicResponse.list != null) {
                                    List<SubmissionListBean.ListDTO> data = objectBasicResponse.list;
                                    if (null != data) {
                                        if (data.size() > 0) {
                                            mList.addAll(data);
                                            shouldLoadMore = true;
                                            // A page shorter than pageSize 10 is taken as the last
                                            // one. Page 2 with 4 rows appends them and stops
                                            // load-more; a full 10 rows re-enables it.
                                            if (data.size() < 10) {
                                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                            } else {
                                                mViewBinding.refreshLayout.setNoMoreData(false);
                                            }
                                        } else {
                                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                }
                            } else if (page > 1) {
                                page--;
                            }
                            if (shouldLoadMore) {
                                mAdapter.notifyDataSetChanged();
                            }
                            // Both finish calls run on every response, so neither the refresh nor
                            // the load-more spinner stays active.
                            mViewBinding.refreshLayout.finishRefresh();
                            mViewBinding.refreshLayout.finishLoadMore();
                        }
                );
    }

    /**
     * Keeps the list in step with changes made on other screens, delivered on the main thread.
     * Close, complete and delete remove the matching row locally without a request; refresh
     * reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        if (TextUtils.isEmpty(eventType.operation)
                || TextUtils.isEmpty(eventType.fieldName)
                || TextUtils.isEmpty(eventType.value)) {
            return;
        }

        String id = eventType.value;
        if (eventType.operation.equals("contract")) {
            switch (eventType.fieldName) {
                case "submission_close":
                case "submission_complete":
                case "submission_delete":
                    boolean isFind = false;
                    for (SubmissionListBean.ListDTO dto : mList) {
                        if (TextUtils.equals(dto.infoId, id)) {
                            isFind = true;
                            // The removal inside the for-each is followed at once by break, so the
                            // iterator is never advanced after the change; only the first row with
                            // a matching infoId is removed.
                            mList.remove(dto);
                            break;
                        }
                    }
                    if (isFind) {
                        mAdapter.setList(mList);
                    }
                    break;
                case "submission_refresh":
                    page = 1;
                    requestData(true);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
