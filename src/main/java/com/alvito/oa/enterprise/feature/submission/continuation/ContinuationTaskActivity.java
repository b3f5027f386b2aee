/*
 * Shows a paged list of continuation report tasks under a pending tab and a done tab, loading
 * pages through the view model. Tab selection, resume, pull-to-refresh, load-more and the filter
 * popup each reset or advance the shared page counter, then call getContinuationTaskList. That
 * method builds a JSON request from currentTab, page, pageSize and the filter map. Its observer
 * rebuilds or extends the shared list, stores total for the load-more page math and stops the
 * matching refresh animation. The filter popup is built in initView, so popupView is set before
 * the title's right button can be clicked.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.ContinuationTaskAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ContinuationTaskBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.databinding.ActivityContinuationtaskBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.submission.SubmissionFilterPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ContinuationTaskActivity extends BaseViewModelActivity<ActivityContinuationtaskBinding, ContinuationViewModel> {
    /**
     * onTabSelected compares the selected text with the first label, so renaming it needs the same
     * change there.
     */
    private String[] tabs = new String[]{"待办", "已办"};
    private ContinuationTaskAdapter mAdapter;
    private List<ContinuationTaskBean.ListBean> mDataList = new ArrayList<>();
    /**
     * 1 means pending and 2 means done; it is sent as queryType and also passed to the adapter and
     * the search screen.
     */
    private int currentTab = 1;
    /**
     * One-based page number; while it is 1 the observer replaces the list instead of appending to
     * it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Starts at 1, so a load-more before any response computes a single page and stops.
     */
    private int total = 1;
    private BasePopupView popupView;
    /**
     * Keys read are key_emergency_level, key_initiate_time and key_deadline_time; null or empty
     * means no filter.
     */
    private Map<String, String> mFilterMap;

    @Override
    protected ActivityContinuationtaskBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContinuationtaskBinding.inflate(inflater);
    }

    @Override
    protected Class<ContinuationViewModel> getViewModelClass() {
        return ContinuationViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("续报任务");
        initLiner();
        topRightOperation();
        //加载tab数据
        for (String tabValue : tabs) {
            TabLayout.Tab tab = mViewBinding.tabLayout.newTab();
            tab.setText(tabValue);
            hideToolTipText(tab);
            mViewBinding.tabLayout.addTab(tab);
        }
        //设置tab切换事件
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabValue = tab.getText().toString();
                if (TextUtils.isEmpty(tabValue)) {
                    return;
                }
                if ("待办".equals(tabValue)) {
                    currentTab = 1;
                } else {
                    currentTab = 2;
                }
                // Resetting the page and the no-more-data state lets load-more work again after
                // switching tabs.
                page = 1;
                mViewBinding.smart.resetNoMoreData();
                mAdapter.setTabType(currentTab);
                getContinuationTaskList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posting defers selecting the first tab until the tab layout has been laid out.
        mViewBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tabAt = mViewBinding.tabLayout.getTabAt(0);
                if (tabAt != null) {
                    tabAt.select();
                }
            }
        });
        //设置recyclerView
        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContinuationTaskAdapter(mDataList);
        mAdapter.setTabType(currentTab);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Reads the id from the adapter's data at the clicked position and sends it with a
                // fixed submission_type extra.
                startActivity(new Intent(mActivity, ContinuationDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getId())
                        .putExtra("submission_type", "404"));
            }
        });
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.mRecyclerView.setAdapter(mAdapter);
        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int totalPage;
                // Ceiling division: total 25 gives 25/10+1 = 3 pages, total 20 gives 2, and total
                // 0 gives 0, so load-more stops at once.
                if (total % pageSize != 0) {
                    totalPage = total / pageSize + 1;
                } else {
                    totalPage = total / pageSize;
                }
                if (page < totalPage) {
                    page++;
                    getContinuationTaskList(false);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 without the waiting dialog, and the observer then clears
                // the old items.
                page = 1;
                getContinuationTaskList(false);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen returns to the front, for example after the
        // detail or search screen.
        page = 1;
        mViewBinding.smart.resetNoMoreData();
        getContinuationTaskList(true);//获取续报任务列表
    }

    /**
     * 获取续报任务列表
     * @param isShow 是否显示弹窗等待
     */
    private void getContinuationTaskList(boolean isShow) {
        SubmissionRequestBean requestBean = new SubmissionRequestBean();
        requestBean.currentPage = page;
        requestBean.pageSize = pageSize;
        requestBean.infoType = 2;
        SubmissionRequestBean.SubmissionContinueQueryDTO continueQueryDTO = new SubmissionRequestBean.SubmissionContinueQueryDTO();
        continueQueryDTO.entryModule = 1;
        continueQueryDTO.queryType = currentTab;
        // Without filters only the paging and tab fields are sent.
        if (mFilterMap != null && mFilterMap.size() != 0) {
            String emergencyLevel = mFilterMap.get("key_emergency_level");
            String initiateTime = mFilterMap.get("key_initiate_time");
            String deadlineTime = mFilterMap.get("key_deadline_time");
            // Set as read, so it stays null when no urgency was chosen.
            continueQueryDTO.urgencyId = emergencyLevel;
            if (initiateTime != null) {
                // A range is stored as "begin,end"; "a,b" fills begin with a and end with b, while
                // a value without exactly one comma leaves both unset.
                String[] split = initiateTime.split(",");
                if (split.length == 2) {
                    continueQueryDTO.startBeginDate = split[0];
                    continueQueryDTO.startEndDate = split[1];
                }
            }
            if (deadlineTime != null) {
                String[] split = deadlineTime.split(",");
                if (split.length == 2) {
                    continueQueryDTO.endBeginDate = split[0];
                    continueQueryDTO.endEndDate = split[1];
                }
            }

        }
        requestBean.submissionContinueQueryDTO = continueQueryDTO;
        // Each call registers a new observer on the returned LiveData, tied to this activity's
        // lifecycle.
        mViewModel.getContinuationTaskList(isShow, RequestBody.create(new Gson().toJson(requestBean).getBytes()))
                .observe(this, objectBasicResponse -> {
                    // Page 1 covers refresh, tab switch, resume and filter reloads, so the list is
                    // rebuilt; later pages append.
                    if (page == 1) {
                        mDataList.clear();
                    }
                    if (objectBasicResponse != null) {
                        // The stored total drives the page count in onLoadMore.
                        total = objectBasicResponse.getPagination().getTotal();
                        if (objectBasicResponse.getList() != null) {
                            mDataList.addAll(objectBasicResponse.getList());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Ends whichever animation matches the request type, using the same page-1
                    // rule as the clearing step.
                    if (page == 1) {
                        mViewBinding.smart.finishRefresh();
                    } else {
                        mViewBinding.smart.finishLoadMore();
                    }
                    // On a failed later page the counter is rolled back, so the next load-more
                    // asks for the same page again.
                    if (objectBasicResponse == null && page > 1) {
                        page--;
                    }
                });
    }

    /**
     * 设置搜索栏和右上角筛选按钮的点击事件
     */
    protected void initLiner() {
        mViewBinding.cevSearch.setOnItemClickListener(view -> openSearch());
        mViewBinding.tbTitle.getRightView().setOnClickListener(view -> {
            // The right title button toggles the filter popup built in topRightOperation.
            if (popupView.isShow()) {
                popupView.dismiss();
            } else {
                popupView.show();
            }
        });
    }

    /**
     * 打开续报任务搜索页面
     */
    private void openSearch() {
        // Hands the current filter as JSON, or null without filters, and the current tab to the
        // search screen.
        startActivity(new Intent(mActivity, ContinuationTaskSearchActivity.class)
                .putExtra("data_json", mFilterMap != null ? new Gson().toJson(mFilterMap) : null)
                .putExtra("currentTab", currentTab));
    }


    /**
     * 打开右上角筛选操作
     */
    private void topRightOperation() {
        // The popup is anchored under the title bar and reports reset and confirm back through the
        // listener.
        popupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.tbTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, 3,
                        new SubmissionFilterPopupView.OnEventListener() {
                            //重置
                            @Override
                            public void onReset() {
                                // Reset drops all filters, restores the neutral title color and
                                // reloads page 1 without the waiting dialog.
                                mFilterMap = null;
                                mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));
                                page = 1;
                                getContinuationTaskList(false);
                            }

                            //确定
                            @Override
                            public void onConfirm(Map<String, String> filterMap) {
                                mFilterMap = filterMap;
                                // The right title turns the theme color only while at least one
                                // filter value is set.
                                if (filterMap != null && filterMap.size() > 0) {
                                    mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.ThemColor));
                                } else {
                                    mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));
                                }
                                // Confirm always restarts from page 1 so filtered results replace
                                // the old list.
                                page = 1;
                                getContinuationTaskList(true);
                            }
                        }));
    }

    /**
     * 去除tab提示
     */
    private void hideToolTipText(TabLayout.Tab tab) {
        View view = tab.view;
        // Turning off long click keeps the tab from showing its long-press label.
        view.setLongClickable(false);
        // setTooltipText exists only from SDK 26, and this branch runs only above 26.
        if (Build.VERSION.SDK_INT > 26) {
            view.setTooltipText("");
        }
    }
}
