/*
 * Shows the recommended-info items ten per page, loaded through
 * SubmissionViewModel.queryRecommendInfoList, with a filter popup under the title bar, an entry
 * point to the search screen and per-row actions. requestData reads the shared fields page and
 * mFilterMap at call time, so every caller sets page first and then requests. Its response handler
 * either replaces or extends mList, the list instance the adapter displays, and closes the refresh
 * layout's indicators. The title-bar click casts and shows mPopupView, so initPopup must have run
 * before that click can happen.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.RecommendInfoBean;
import com.alvito.oa.enterprise.databinding.ActivityRecommendInfoListBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐信息列表界面
 */
public class RecommendInfoListActivity extends BaseViewModelActivity<ActivityRecommendInfoListBinding, SubmissionViewModel> {
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<RecommendInfoBean> mList = new ArrayList<>();
    private RecommendInfoAdapter mAdapter;
    /**
     * One-based page number sent as currentPage; refresh and filter changes set it to 1 and
     * load-more adds 1.
     */
    private int page = 1;
    /**
     * Null means no filter; the popup callbacks write it with the keys key_info,
     * key_emergency_level and key_report_time.
     */
    private Map<String, String> mFilterMap;
    private BasePopupView mPopupView;

    @Override
    protected ActivityRecommendInfoListBinding getViewBinding(LayoutInflater inflater) {
        return ActivityRecommendInfoListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("推荐信息");
        // Pushes the current filter into the popup before showing it, so it opens with the active
        // selection.
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            ((SubmissionFilterPopupView) mPopupView).setParams(mFilterMap);
            mPopupView.show();
        });

        // Hands the active filter to the search screen as JSON under "data_json", or null when
        // there is none, so the search starts with the same filter.
        mViewBinding.cevSearch.setOnItemClickListener(view -> startActivity(new Intent(mActivity, RecommendInfoListSearchActivity.class)
                .putExtra("data_json", mFilterMap != null ? new Gson().toJson(mFilterMap) : null)));
        mAdapter = new RecommendInfoAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the response handler lowers it again if
                // that page fails to load.
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more pass false for loading, while the first load and
                // filter changes pass true.
                page = 1;
                requestData(false);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap is acted on only when fastDoubleClick returns true.
            if (!DoubleClickUtil.fastDoubleClick(view))
                return;
            Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
            intent.putExtra("infoId", mList.get(position).infoId);
            intent.putExtra("submission_type", "submission_recommend");
            intent.putExtra("submission_recommend_reason", mList.get(position).recommendReason);
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks are told apart by the id of the tapped view inside the row.
            if (view.getId() == R.id.tv_recommend_reason) { //查看推荐原因
                String reason = mList.get(position).recommendReason;
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                        .title("推荐原因")
                        .content(reason)
                        .positiveText("确定")
                        .build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            } else if (view.getId() == R.id.tv_recommend) { //推荐
                Intent intent = new Intent(mActivity, InformationRecommendActivity.class);
                intent.putExtra("infoId", mList.get(position).infoId);
                intent.putExtra("submission_type", "submission_recommend");
                startActivity(intent);
            }
        });

        initPopup();
    }

    private void initPopup() {
        mPopupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.tbTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, 2, "推荐时间", mFilterMap, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        // Clearing the filter restarts from page 1 and re-enables load-more, which
                        // an earlier end of data may have switched off.
                        mFilterMap = null;
                        page = 1;
                        mViewBinding.refreshLayout.setNoMoreData(false);
                        mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.color_333333));
                        requestData(true);
                    }

                    @Override
                    public void onConfirm(Map<String, String> params) {
                        mFilterMap = params;
                        page = 1;
                        mViewBinding.refreshLayout.setNoMoreData(false);
                        // The title's right text takes the theme colour while any filter entry is
                        // set, and the default colour otherwise.
                        if (!(params.size() == 0)) {
                            mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.ThemColor));
                        } else {
                            mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.color_333333));
                        }
                        requestData(true);
                    }
                }).setSubmissionType(1));
    }

    @Override
    protected void initData() {
        super.initData();
        requestData(true);
    }

    /**
     * Builds the query from page and mFilterMap; filter keys that are absent are sent as "". The
     * time value is split on commas: "a,b" sends recommendStartTime a and recommendEndTime b,
     * while a value with no comma sends only the start.
     */
    private void requestData(boolean loading) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", 10);
        if (mFilterMap != null && mFilterMap.size() != 0) {
            params.put("categoryId", dealFilterValue("key_info"));
            params.put("urgencyId", dealFilterValue("key_emergency_level"));
            String time = mFilterMap.get("key_report_time");
            if (time != null) {
                String[] ts = time.split("[,]");
                params.put("recommendStartTime", ts[0]);
                if (ts.length > 1) {
                    params.put("recommendEndTime", ts[1]);
                }
            }
        }
        // Page 1 replaces the list and later pages append to it. A full page of 10 leaves
        // load-more open, while a shorter or empty page marks the end; for example, 23 items
        // arrive as 10, 10 and 3, and the third page ends paging.
        mViewModel.queryRecommendInfoList(params, loading).observe(this, recommendInfoBeanCommonListResp -> {
            boolean notifyDataChange = false;
            if (page == 1) {
                mList.clear();
                notifyDataChange = true;
            }

            if (recommendInfoBeanCommonListResp != null) {
                List<RecommendInfoBean> temp = recommendInfoBeanCommonListResp.list;
                if (temp != null) {
                    if (temp.size() > 0) {
                        mList.addAll(temp);
                        notifyDataChange = true;
                        if (temp.size() < 10)
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            if (notifyDataChange)
                mAdapter.notifyDataSetChanged();
            // The empty view is attached only when the first page brought nothing.
            if (page == 1 && mList.isEmpty()) {
                ViewEmptyBinding emptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
                emptyBinding.emptyText.setText("暂无推荐信息");
                mAdapter.setEmptyView(emptyBinding.getRoot());
            }
            // A failed load-more steps the page back so the same page is asked for again.
            if ((recommendInfoBeanCommonListResp == null || recommendInfoBeanCommonListResp.list == null) && page > 1)
                page--;
            // Both indicators are finished, because the handler cannot tell whether a refresh or a
            // load-more started the request.
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMore();
        });
    }

    /**
     * Returns the filter value for the key, or "" when there is no filter or no such key.
     */
    private String dealFilterValue(String key) {
        String value = null;
        if (mFilterMap != null)
            value = mFilterMap.get(key);
        return value == null ? "" : value;
    }
}
