/*
 * Searches submissions by keyword and shows the results in a paged list, with an optional filter
 * that can be edited in a popup. The starting filter comes from the "data_json" intent extra, and
 * the keyword comes from the search box that HistoryUtil wires up. Every new search, filter change
 * or pull-to-refresh sets currentPage to 1, and load-more raises it by one. getList then builds a
 * JSON request body from the keyword, the filter and the page, and sends it through the view
 * model. Results either replace or extend mList, which is the same list the adapter displays.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.databinding.ActivitySubmissionSearchBinding;
import com.alvito.oa.enterprise.utils.HistoryUtil;
import com.alvito.oa.enterprise.utils.KeyboardUtils;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SubmissionSearchActivity extends BaseViewModelActivity<ActivitySubmissionSearchBinding, SubmissionViewModel> {
    private BasePopupView popupView;
    /**
     * Holds the filter under the keys key_info, key_status, key_emergency_level and
     * key_report_time. It is null when no filter is active, and getList treats an empty map the
     * same as null.
     */
    private Map<String, String> mFilterMap;
    private static final String TAG = "SubmissionSearchActivity";
    private SubmissionAdapter mAdapter;
    /**
     * The same key is used for saving search history here and for loading it in HistoryUtil, so
     * the two must stay equal.
     */
    private String searchTag = "submission_submission_search";
    /**
     * The page number starts at 1, and page 1 means the results replace the list instead of being
     * appended.
     */
    private int currentPage = 1;
    /**
     * This exact list instance is handed to the adapter and changed in place, so reassigning the
     * field would leave the adapter showing a stale list.
     */
    private List<SubmissionListBean.ListDTO> mList = new ArrayList<>();

    @Override
    protected ActivitySubmissionSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySubmissionSearchBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // A search started from the history view or the input box always starts again at page 1.
        HistoryUtil.initHistory(mActivity, mViewBinding.shv, mViewBinding.rl, mViewBinding.cevSearch, searchTag, () -> {
            currentPage = 1;
            getList();
        });

        mAdapter = new SubmissionAdapter(mViewModel, mList);
        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvMeeting, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The current keyword is saved to history only when the user opens a result, not
                // each time a search runs.
                SearchUtil.saveSearchValue(searchTag, mViewBinding.cevSearch.getInputText());
                Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
                intent.putExtra("infoId", mList.get(position).infoId);
                intent.putExtra("submission_type", "submission");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // This builds popupView, which the filter click handler set up in initLiner casts and
        // shows.
        topRightOperation();
        initLiner();
        KeyboardUtils.showSoft(mViewBinding.cevSearch.getEditText());
    }

    private void topRightOperation() {
        // If the extra is missing, Gson returns null for a null string, so mFilterMap stays null.
        // Malformed JSON is logged and also leaves the map null.
        String filterJson = getIntent().getStringExtra("data_json");//过滤内容
        try {
            mFilterMap = new Gson().fromJson(filterJson, new TypeToken<Map<String, String>>() {}.getType());
        } catch (Exception e) {
            Log.e(TAG, "gson from json error:" + filterJson);
        }
        // The filter label is tinted with the theme colour only while at least one filter entry is
        // set.
        if (mFilterMap != null && mFilterMap.size() > 0) {
            mViewBinding.tvFilter.setTextColor(getColor(R.color.ThemColor));
        }

        // The popup is created once and reused. It opens below the title bar and starts with the
        // filter taken from the intent.
        popupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.llTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, mFilterMap, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        // Reset drops the filter completely and runs the search again from the
                        // first page.
                        mFilterMap = null;
                        mViewBinding.tvFilter.setTextColor(getColor(R.color.color_333333));
                        currentPage = 1;
                        getList();
                    }

                    @Override
                    public void onConfirm(Map<String, String> resultMap) {
                        mFilterMap = resultMap;
                        // An empty result map turns the label back to grey, and getList then sends
                        // no filter fields.
                        if (resultMap.size() != 0) {
                            mViewBinding.tvFilter.setTextColor(getColor(R.color.ThemColor));
                        } else {
                            mViewBinding.tvFilter.setTextColor(getColor(R.color.color_333333));
                        }
                        currentPage = 1;
                        getList();
                    }
                }));
    }

    private void initLiner() {
        mViewBinding.imvBack.setOnClickListener(v -> {
            finish();
        });

        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If no keyword is entered, getList lowers
                // it again.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });

        mViewBinding.tvFilter.setOnClickListener(v -> {
            ((SubmissionFilterPopupView) popupView).setParams(mFilterMap);
            popupView.show();
        });
    }

    private void getList() {
        // No request is sent without a keyword. The refresh and load-more indicators are stopped
        // here, and a load-more page step is undone, because onChanged never runs.
        if (TextUtils.isEmpty(mViewBinding.cevSearch.getInputText())) {
            ToastUtils.show("请输入搜索内容");
            if (mViewBinding.rl.isRefreshing()) {
                mViewBinding.rl.finishRefresh();
            }
            if (mViewBinding.rl.isLoading()) {
                currentPage--;
                mViewBinding.rl.finishLoadMore();
            }
            return;
        }
        mAdapter.setSearchContent(mViewBinding.cevSearch.getInputText());
        SubmissionRequestBean bean = new SubmissionRequestBean();
        bean.currentPage = currentPage;
        // Each request asks for 10 items per page, with infoType fixed at 0.
        bean.pageSize = 10;
        bean.infoType = 0;
        SubmissionRequestBean.SubmissionQueryDTO queryDTO = new SubmissionRequestBean.SubmissionQueryDTO();
        if (mFilterMap != null && mFilterMap.size() != 0) {
            queryDTO.categoryId = mFilterMap.get("key_info");
            queryDTO.status = mFilterMap.get("key_status");
            queryDTO.urgencyId = mFilterMap.get("key_emergency_level");
            // The time range is expected as "start,end". For example, "X,Y" sets startSendTime X
            // and endSendTime Y. Any value that does not split into exactly two parts sends no
            // time bounds.
            String timeRange = mFilterMap.get("key_report_time");
            if (timeRange != null) {
                String[] times = timeRange.split(",");
                if (times != null && times.length == 2) {
                    queryDTO.startSendTime = times[0];
                    queryDTO.endSendTime = times[1];
                }
            }
        }
        queryDTO.keyWord = mViewBinding.cevSearch.getInputText();
        bean.submissionQueryDTO = queryDTO;
        // Each call observes a new LiveData from the view model, tied to this activity's
        // lifecycle.
        mViewModel.submissionList(RequestBody.create(new Gson().toJson(bean).getBytes())).observe(this, new Observer<SubmissionListBean>() {
            @Override
            public void onChanged(SubmissionListBean listResp) {
                if (listResp != null) {
                    // The first page clears the old results, and later pages are appended below
                    // them.
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(listResp.list);
                    mAdapter.notifyDataSetChanged();
                }
                // Both indicators are stopped whether or not a response arrived, so a null
                // response still ends the spinner without changing the list.
                mViewBinding.rl.finishRefresh();
                mViewBinding.rl.finishLoadMore();
            }
        });
    }
}
