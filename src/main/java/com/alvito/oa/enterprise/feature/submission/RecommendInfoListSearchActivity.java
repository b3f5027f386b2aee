/*
 * Searches the recommended items by keyword, with the same paging, filter popup and row actions as
 * the list screen. Each text change runs dealSearch, which resets paging and then either returns
 * to the search history (empty text) or calls requestData. Every request takes a sequence number
 * from mRequestSeq, and its response is applied only if no newer request or text clear has
 * happened since. The initial filter comes from the "data_json" extra. SearchUtil keeps the
 * history under HISTORY_KEY, and an entry is saved when a result row is opened.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.RecommendInfoBean;
import com.alvito.oa.enterprise.databinding.ActivityRecommendInfoListSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐信息列表搜索界面
 */
public class RecommendInfoListSearchActivity extends BaseViewModelActivity<ActivityRecommendInfoListSearchBinding, SubmissionViewModel> implements View.OnTouchListener {
    private final List<RecommendInfoBean> mList = new ArrayList<>();
    private RecommendInfoAdapter mAdapter;
    private int page = 1;
    private Map<String, String> mFilterMap;
    private BasePopupView mPopupView;
    /**
     * Raised by every requestData call and by clearing the text. For example, typing "a" and then
     * "ab" issues requests 1 and 2; if the response to 1 arrives last, 1 differs from 2 and it is
     * dropped. Raising it on clear stops an in-flight response from refilling the emptied list.
     */
    private int mRequestSeq;
    /**
     * Trimmed keyword; dealSearch writes it and requestData reads it.
     */
    private String content;
    private static final String TAG = "RecommendInfoListSearch";
    private static final String HISTORY_KEY = "recommend_list_submission_search";

    @Override
    protected ActivityRecommendInfoListSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityRecommendInfoListSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("推荐信息");
        mViewBinding.imvBack.setOnClickListener(v -> finish());
        // Pushes the current filter into the popup before showing it; the cast depends on
        // initPopup having built the popup.
        mViewBinding.tvFilter.setOnClickListener(v -> {
            ((SubmissionFilterPopupView) mPopupView).setParams(mFilterMap);
            mPopupView.show();
        });

        mAdapter = new RecommendInfoAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData(false);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!DoubleClickUtil.fastDoubleClick(view))
                return;
            // The typed text goes into the history only when a result is opened, not on every
            // search.
            SearchUtil.saveSearchValue(HISTORY_KEY, mViewBinding.cevSearch.getInputText());
            Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
            intent.putExtra("infoId", mList.get(position).infoId);
            intent.putExtra("submission_type", "submission_recommend");
            intent.putExtra("submission_recommend_reason", mList.get(position).recommendReason);
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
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

        // Makes the keyboard's action key a search key, which the editor-action listener below
        // reacts to.
        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke triggers a search, so requests overlap freely, and the sequence
                // check keeps only the latest response.
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // The search action runs the search and returns false, so default handling still
            // follows; any other action is consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealSearch(); //搜索
                return false;
            }
            return true;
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
                            // After confirmation the stored history is deleted and its view
                            // hidden.
                            SearchUtil.deleteSearchValue(HISTORY_KEY);
                            mViewBinding.shvLayout.setVisibility(View.GONE);
                        }).build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                // setText fires the TextWatcher, so dealSearch already resets state and issues a
                // request. The call below raises mRequestSeq again, so only its own response is
                // applied.
                mViewBinding.cevSearch.getEditText().setText(result);
                // Puts the cursor after the chosen text.
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
                page = 1;
                requestData(false); //查询
            }
        });
        // Touching the background or the list hides the keyboard.
        mViewBinding.getRoot().setOnTouchListener(this);
        mViewBinding.recyclerView.setOnTouchListener(this);
        // Focuses the search box and opens the keyboard 200 ms later on the current thread's
        // looper.
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);

    }

    private void initPopup() {
        // Gson returns null for a null string, and a parse failure is only logged; in both cases
        // no filter is active.
        String json = getIntent().getStringExtra("data_json");
        try {
            mFilterMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            Log.e(TAG, "gson from json error:" + json);
        }
        // Starts with the filter label highlighted when a non-empty filter was passed in.
        if (mFilterMap != null && mFilterMap.size() > 0)
            mViewBinding.tvFilter.setTextColor(getColor(R.color.ThemColor));
        mPopupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.llTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, 2, "推荐时间", mFilterMap, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        // Clearing the filter restarts from page 1 and re-enables load-more before
                        // querying.
                        mFilterMap = null;
                        page = 1;
                        mViewBinding.refreshLayout.setNoMoreData(false);
                        mViewBinding.tvFilter.setTextColor(getColor(R.color.color_333333));
                        requestData(true);
                    }

                    @Override
                    public void onConfirm(Map<String, String> params) {
                        mFilterMap = params;
                        page = 1;
                        mViewBinding.refreshLayout.setNoMoreData(false);
                        // The filter label is highlighted only while the confirmed filter has
                        // entries.
                        if (!(params.size() == 0)) {
                            mViewBinding.tvFilter.setTextColor(getColor(R.color.ThemColor));
                        } else {
                            mViewBinding.tvFilter.setTextColor(getColor(R.color.color_333333));
                        }
                        requestData(true);
                    }
                }));
    }

    @Override
    protected void initData() {
        super.initData();
        // On opening, the screen shows only the history and sends no query until text is entered;
        // true skips ClearAll on this first display.
        dealHistoryShow(true);
    }

    private void dealSearch() {
        // Empty text raises mRequestSeq so pending responses are dropped, shows the history and
        // hides and empties the results. Non-empty text hides the history and queries page 1.
        content = mViewBinding.cevSearch.getInputText().trim();
        mAdapter.setSearchContent(content);
        page = 1;
        mViewBinding.refreshLayout.setNoMoreData(false);
        if (TextUtils.isEmpty(content)) {
            mRequestSeq++;
            dealHistoryShow(false);
            mViewBinding.llResult.setVisibility(View.GONE);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
            mViewBinding.llResult.setVisibility(View.VISIBLE);
            requestData(false); //查询
        }
    }

    private void dealHistoryShow(boolean isFirst) {
        List<String> history = SearchUtil.getSearchValue(HISTORY_KEY);
        if (history != null && history.size() > 0) {
            // Later calls clear the entries already shown before setting them again.
            if (!isFirst)
                mViewBinding.shvLayout.ClearAll();
            mViewBinding.shvLayout.setContent(history);
            mViewBinding.shvLayout.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.shvLayout.setVisibility(View.GONE);
        }
    }

    private void requestData(boolean loading) {
        // The number is captured per request so the response can tell whether it is still the
        // latest.
        final int seq = ++mRequestSeq;
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", 10);
        // With no keyword, for example when a filter is confirmed while the box is empty, the
        // query runs on the filter alone.
        if (!TextUtils.isEmpty(content)) {
            params.put("keyWord", content);
        }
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
        mViewModel.queryRecommendInfoList(params, loading).observe(this, recommendInfoBeanCommonListResp -> {
            // A response from a request that has since been superseded, or from before the text
            // was cleared, changes nothing.
            if (seq != mRequestSeq)
                return;
            boolean notifyDataChange = false;
            // Page 1 replaces the list. Fewer than 10 items, or none, marks the end of data.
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
            if (page == 1 && mList.isEmpty()) {
                ViewEmptyBinding emptyBinding = ViewEmptyBinding.inflate(getLayoutInflater());
                emptyBinding.emptyText.setText("暂无推荐信息");
                mAdapter.setEmptyView(emptyBinding.getRoot());
            }
            // A failed load-more lowers the page so the next load-more asks for the same page
            // again.
            if ((recommendInfoBeanCommonListResp == null || recommendInfoBeanCommonListResp.list == null) && page > 1)
                page--;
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        return false;
    }
}
