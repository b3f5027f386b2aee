/*
 * Shows a paged list of continuation report tasks, split into three status tabs, with a filter
 * popup, a search screen and per-item terminate and delete actions. Tab selection, filter confirm
 * or reset, resume, pull-to-refresh and load-more each set the shared `page` (and sometimes
 * `currentTab` or `mFilterMap`) and then call `getContinuationTaskList`. That method turns the
 * current state into a JSON request body for the view model. Its observer writes the results into
 * `mDataList`, the same list the adapter renders, and updates `total` for later load-more paging.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.alvito.oa.enterprise.databinding.ActivityContinuationmanageBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.submission.SubmissionFilterPopupView;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 续报管理
 */

public class ContinuationManagerActivity extends BaseViewModelActivity<ActivityContinuationmanageBinding, ContinuationViewModel> {


    /**
     * Tab labels; `onTabSelected` matches these exact strings to pick the status code, so a
     * changed label falls through to the last branch.
     */
    private String[] tabs = {"待完成", "已完成", "已终止"};
    private ContinuationTaskAdapter mAdapter;
    private List<ContinuationTaskBean.ListBean> mDataList = new ArrayList<>();

    private BasePopupView popupView;

    /**
     * Status code shared with the adapter, the detail screen and the search screen;
     * `getContinuationTaskList` maps 3, 4 and 5 to the request statuses "10", "11" and "12".
     */
    private int currentTab = 3;//3待完成  4已完成  5已终止
    /**
     * One-based page index; a value of 1 makes the observer replace the list instead of appending
     * to it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Starts at 1, so before any response arrives load-more computes one total page and stops at
     * page 1.
     */
    private int total = 1;//数据总条数
    /**
     * Null or empty means no filtering; `getContinuationTaskList` reads its keys only when it has
     * entries.
     */
    private Map<String, String> mFilterMap;//条件筛选

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("续报管理");

        // The title-bar click handler set here uses `popupView`, which `topRightOperation` creates
        // on the next line; this works because the handler only runs on a later click.
        initLiner();
        topRightOperation();

        //初始化tabBar
        for (String tab : tabs) {
            TabLayout.Tab mTab = mViewBinding.tabLayout.newTab();
            mTab.setText(tab);
            hideToolTipText(mTab);
            mViewBinding.tabLayout.addTab(mTab);
        }

        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabText = tab.getText().toString();
                if (TextUtils.isEmpty(tabText)) return;

                if ("待完成".equals(tabText)) {
                    currentTab = 3;
                } else if ("已完成".equals(tabText)) {
                    currentTab = 4;
                } else {
                    currentTab = 5;
                }

                // Resetting the page and the no-more-data flag lets load-more work again for the
                // new tab after an earlier tab ran out of pages.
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
        // Posting defers selecting the first tab until the view's message queue runs, after this
        // setup has finished.
        mViewBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tabPending = mViewBinding.tabLayout.getTabAt(0);
                if (tabPending != null) {
                    tabPending.select();
                }
            }
        });


        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over `mDataList`; the observer edits that same list in place and
        // then calls `notifyDataSetChanged`.
        mAdapter = new ContinuationTaskAdapter(mDataList);
        mAdapter.setTabType(currentTab);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Casting to `Parcelable` throws `ClassCastException` at runtime unless `ListBean`
                // implements `Parcelable`.
                startActivity(new Intent(mActivity, ContinuationDetailActivity.class)
                        .putExtra("bean", (Parcelable) mAdapter.getData().get(position))
                        .putExtra("currentTab", currentTab)
                        .putExtra("type", 1));
            }
        });


        //终止或删除续报
        mAdapter.setOnClickListener(new ContinuationTaskAdapter.OnClickListener() {
            @Override
            public void setClick(String permission, ContinuationTaskBean.ListBean bean) {
                // The adapter passes the action label; labels other than these two are ignored.
                switch (permission) {
                    case "终止": {
                        // On confirm, `continuationClose` is called with the item's seed id; only
                        // a non-null result shows the toast and reloads from page 1, so a null
                        // result leaves the list as it is.
                        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                                .content("确认终止该续报信息?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive((dialog, which) ->
                                        mViewModel.continuationClose(true, bean.getSeedId())
                                                .observe(mActivity, new Observer<EmptyData>() {
                                                    @Override
                                                    public void onChanged(EmptyData data) {
                                                        if (data != null) {
                                                            ToastUtils.show("终止成功");
                                                            page = 1;
                                                            getContinuationTaskList(true);
                                                        }
                                                    }
                                                })
                                )
                                .build();
                        MaterialDialogUtils.restyle(mActivity, materialDialog);
                        materialDialog.show();
                        break;
                    }
                    case "删除": {
                        // Same flow as terminate, but it calls `continuationDelete` with the seed
                        // id and the constant 2.
                        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                                .content("确认删除该续报信息?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive((dialog, which) ->
                                        mViewModel.continuationDelete(true, bean.getSeedId(), 2)
                                                .observe(mActivity, new Observer<EmptyData>() {
                                                    @Override
                                                    public void onChanged(EmptyData data) {
                                                        if (data != null) {
                                                            ToastUtils.show("删除成功");
                                                            page = 1;
                                                            getContinuationTaskList(true);
                                                        }
                                                    }
                                                })
                                )
                                .build();
                        MaterialDialogUtils.restyle(mActivity, materialDialog);
                        materialDialog.show();
                        break;
                    }
                }
            }
        });

        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.mRecyclerView.setAdapter(mAdapter);

        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ceiling division: total 25 with pageSize 10 gives 25 % 10 = 5, so 25 / 10 + 1 =
                // 3 pages. Total 20 gives exactly 2 pages. Total 0 gives 0 pages, so page 1 is not
                // less than it and no-more-data is shown.
                int totalPage;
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
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Pull-to-refresh restarts at page 1 but passes false, so no loading indicator is
                // requested.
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
        // Every return to this screen, for example back from the detail view, reloads page 1 and
        // clears the no-more-data state.
        page = 1;
        mViewBinding.smart.resetNoMoreData();
        getContinuationTaskList(true);
    }

    /**
     * 续报列表
     */
    private void getContinuationTaskList(boolean isShowLoad) {
        // The request carries the paging fields plus fixed `infoType` and `entryModule` values of
        // 2.
        SubmissionRequestBean bean = new SubmissionRequestBean();
        bean.currentPage = page;
        bean.pageSize = pageSize;
        bean.infoType = 2;

        SubmissionRequestBean.SubmissionContinueQueryDTO dto = new SubmissionRequestBean.SubmissionContinueQueryDTO();
        dto.entryModule = 2;

        // Maps the tab code to the status string the request expects; any code other than 3 or 4
        // sends "12".
        if (currentTab == 3) {
            dto.status = "10";
        } else if (currentTab == 4) {
            dto.status = "11";
        } else {
            dto.status = "12";
        }

        if (mFilterMap != null && mFilterMap.size() != 0) {//筛选条件
            dto.urgencyId = mFilterMap.get("key_emergency_level");//紧急程度

            String startTime = mFilterMap.get("key_initiate_time");//发起时间
            String endTime = mFilterMap.get("key_deadline_time");//截止时间
            // Time filters are stored as "begin,end" and used only if splitting on the comma gives
            // exactly two parts. For example, "a,b" sets begin to a and end to b, while "a" or
            // "a,b,c" is ignored. `String.split` drops trailing empty strings, so "a," gives one
            // part and is also ignored.
            if (startTime != null) {
                String[] split = startTime.split(",");
                if (split.length == 2) {
                    dto.startBeginDate = split[0];
                    dto.startEndDate = split[1];
                }
            }
            if (endTime != null) {
                String[] split = endTime.split(",");
                if (split.length == 2) {
                    dto.endBeginDate = split[0];
                    dto.endEndDate = split[1];
                }
            }

        }

        bean.submissionContinueQueryDTO = dto;

        // Gson serializes the whole bean, including the nested query object, and its bytes become
        // the request body passed to the view model.
        mViewModel.getContinuationTaskList(isShowLoad, RequestBody.create(new Gson().toJson(bean).getBytes()))
                .observe(this, new Observer<ContinuationTaskBean>() {

                    @Override
                    public void onChanged(@Nullable ContinuationTaskBean bean) {

                        // Clearing only for page 1 means later pages append after the rows already
                        // shown.
                        if (page == 1) mDataList.clear();
                        if (bean != null) {
                            // The pagination total drives the page count in `onLoadMore`.
                            total = bean.getPagination().getTotal();
                            if (bean.getList() != null) {
                                mDataList.addAll(bean.getList());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // Closes whichever indicator matches the request, refresh for the first
                        // page and load-more for later pages.
                        if (page == 1) {
                            mViewBinding.smart.finishRefresh();
                        } else {
                            mViewBinding.smart.finishLoadMore();
                        }
                        // A null response on a later page steps `page` back, so the next load-more
                        // asks for the same page again.
                        if (bean == null && page > 1) {
                            page--;
                        }
                    }
                });
    }

    protected void initLiner() {
        //搜索
        mViewBinding.cevSearch.setOnItemClickListener(view -> openSearch());

        //右上角操作
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            // The title-bar right view toggles the filter popup between shown and dismissed.
            if (popupView.isShow()) {
                popupView.dismiss();
            } else {
                popupView.show();
            }
        });
    }

    /**
     * 跳转搜索
     */
    private void openSearch() {
        // The search screen receives the current filters as JSON, or null when none are set,
        // together with the tab code.
        startActivity(new Intent(mActivity, ContinuationManagerSearchActivity.class)
                .putExtra("data_json", mFilterMap == null ? null : new Gson().toJson(mFilterMap))
                .putExtra("currentTab", currentTab));
    }

    /**
     * 右上角筛选
     */
    private void topRightOperation() {
        // The popup is anchored below the title bar; `SubmissionFilterPopupView` receives the
        // constant 3 and reports back through `onReset` or `onConfirm`.
        popupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.tbTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, 3, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        // Reset drops all filters, restores the default title color and reloads
                        // page 1 without a loading indicator.
                        mFilterMap = null;
                        mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));
                        page = 1;
                        getContinuationTaskList(false);
                    }

                    @Override
                    public void onConfirm(Map<String, String> map) {
                        mFilterMap = map;
                        // The title color is highlighted only while a non-empty filter is active;
                        // a null or empty map behaves like a reset, except that it requests the
                        // loading indicator.
                        if (map != null && map.size() > 0) {
                            mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.ThemColor));
                        } else {
                            mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));
                        }
                        page = 1;
                        getContinuationTaskList(true);
                    }
                }));
    }

    /**
     * Turns off long-click and clears the tooltip text so that long-pressing a tab shows nothing.
     * `setTooltipText` is called only on API levels above `O`.
     */
    private void hideToolTipText(TabLayout.Tab tab) {
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            tab.view.setTooltipText("");
        }
    }

    /**
     * Base-class hook that supplies the inflated layout binding used as `mViewBinding`.
     */
    @Override
    protected ActivityContinuationmanageBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContinuationmanageBinding.inflate(inflater);
    }

    /**
     * Base-class hook naming the view model class behind `mViewModel`.
     */
    @Override
    protected Class<ContinuationViewModel> getViewModelClass() {
        return ContinuationViewModel.class;
    }


}
