/*
 * Searches continuation tasks by keyword as the user types. While the box is empty it shows the
 * saved search history; otherwise it shows a paged result list. Each text change, refresh,
 * load-more, resume, and successful terminate or delete goes through getContinuationTaskList. That
 * method builds a SubmissionRequestBean from the keyword, the tab from the intent and an optional
 * JSON filter map, and posts it via ContinuationViewModel. The fields page, total and requestSeq
 * are shared by all these paths: page decides what is fetched and whether results replace or
 * extend mDataList, and requestSeq lets only the newest response update the list.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.ContinuationTaskAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ContinuationTaskBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.databinding.ActivityContinuationManagerSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ContinuationManagerSearchActivity extends BaseViewModelActivity<ActivityContinuationManagerSearchBinding, ContinuationViewModel> {

    /**
     * Storage key under which SearchUtil keeps this screen's search history; the same key is read
     * straight from MMKV when logging text changes.
     */
    private final String SEARCH_KEY="XBMANAGE_SEARCH_KEY";
    private ContinuationTaskAdapter mAdapter;
    /**
     * Tab code from the intent, defaulting to 3; it picks the status sent in every query and is
     * passed to both the adapter and the detail screen.
     */
    private int currentTab;
    /**
     * Backing list shared with mAdapter; it is cleared when a page-1 response arrives and appended
     * to for later pages.
     */
    private List<ContinuationTaskBean.ListBean> mDataList = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last successful response; starting at 1 means a load-more before
     * any response computes one page and stops there.
     */
    private int total = 1;
    /**
     * Incremented for every request; a response is applied only if its captured number still
     * equals this field, so results of superseded queries are dropped.
     */
    private int requestSeq;
    /**
     * Optional filters parsed from the "data_json" extra; it stays null when parsing fails, and
     * then no filter fields are added to the query.
     */
    private Map<String, String> mFilterMap;

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.cevSearch.setInputHintText("搜索标题、报送单位、发起人");
        String dataJson = getIntent().getStringExtra("data_json");
        currentTab=getIntent().getIntExtra("currentTab",3);
        try {
            mFilterMap = new Gson().fromJson(dataJson, new TypeToken<Map<String, String>>() {}.getType());
        } catch (Exception e) {

        }

        // Stored history is shown on open only when there is at least one entry; otherwise the
        // history view is hidden.
        List<String> SearchValue = SearchUtil.getSearchValue(SEARCH_KEY);
        if (SearchValue != null && SearchValue.size() > 0) {
            mViewBinding.SearchHistoryV.setContent(SearchValue);
            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
        }

        mViewBinding.SearchHistoryV.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                new MaterialDialog.Builder(mActivity)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // After deleting, history is read again rather than assumed empty,
                                // so the view's visibility follows whatever SearchUtil now
                                // returns.
                                SearchUtil.deleteSearchValue(SEARCH_KEY);
                                List<String> SearchValue = SearchUtil.getSearchValue(SEARCH_KEY);
                                if (SearchValue != null && SearchValue.size() > 0) {
                                    mViewBinding.SearchHistoryV.setContent(SearchValue);
                                    mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                                } else {
                                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                                }
                            }
                        })
                        .show();

            }

            @Override
            public void onHistorySelectListener(String result) {
                // Setting the text fires the TextWatcher below, which runs the search; the cursor
                // is then moved to the end of the chosen term.
                mViewBinding.cevSearch.getEditText().setText(result);
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                mViewBinding.smart.setVisibility(View.VISIBLE);
            }
        });


        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.e(MMKVUtil.getInstance().decodeString(SEARCH_KEY));
                // Whitespace-only input counts as empty, so typing only spaces shows history
                // instead of searching.
                if(!TextUtils.isEmpty(s.toString().trim())){
                    // A new keyword always restarts at page 1 without a dialog, and
                    // resetNoMoreData re-enables load-more in case an earlier query used up all
                    // its pages.
                    page = 1;
                    getContinuationTaskList(false);
                    mViewBinding.smart.resetNoMoreData();
                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.smart.setVisibility(View.VISIBLE);
                } else {
                    List<String> SearchValue = SearchUtil.getSearchValue(SEARCH_KEY);
                    if (SearchValue != null && SearchValue.size() > 0) {
                      mViewBinding.SearchHistoryV.ClearAll();
                    mViewBinding.SearchHistoryV.setContent(SearchValue);
                    mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                }else {
                        mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    }
                    // With no keyword the result list is hidden, but mDataList keeps its last
                    // contents until the next page-1 response arrives.
                    mViewBinding.smart.setVisibility(View.GONE);
                }
            }
        });
        // 延时弹出软键盘
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);

        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContinuationTaskAdapter(mDataList);
        mAdapter.setTabType(currentTab);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The current input is saved to history only when a result is opened; in this
                // activity, this is the one place history grows.
                SearchUtil.saveSearchValue(SEARCH_KEY,mViewBinding.cevSearch.getInputText());
                // The detail screen receives the tapped bean, the current tab and type 1.
                startActivity(new Intent(mActivity, ContinuationDetailActivity.class)
                        .putExtra("bean", mAdapter.getData().get(position))
                        .putExtra("currentTab", currentTab)
                        .putExtra("type",1));
            }
        });

        mAdapter.setOnClickListener(new ContinuationTaskAdapter.OnClickListener() {
            @Override
            public void setClick(String type, ContinuationTaskBean.ListBean bean) {
                // Type strings come from the adapter. Each action asks for confirmation and, on a
                // non-null response, reloads page 1 with a dialog so the list reflects the change.
                switch (type) {
                    case "终止":
                        MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                .content("确认终止该续报信息?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive((dialogOK, which) -> mViewModel.continuationClose(true, bean.getSeedId())
                                        .observe(mActivity, objectBasicResponse -> {
                                            if (objectBasicResponse != null) {
                                                ToastUtils.show("终止成功");
                                                page = 1;
                                                getContinuationTaskList(true);
                                            }
                                        }))
                                .build();
                        MaterialDialogUtils.restyle(mActivity, dialog);
                        dialog.show();
                        break;
                    case "删除":
                        MaterialDialog dialog1 = new MaterialDialog.Builder(mActivity)
                                .content("确认删除该续报信息?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive((dialogOK, which) -> mViewModel.continuationDelete(true, bean.getSeedId(), 2)
                                        .observe(mActivity, emptyDataBasicResponse -> {
                                            if (emptyDataBasicResponse != null) {
                                                ToastUtils.show("删除成功");
                                                page = 1;
                                                getContinuationTaskList(true);
                                            }
                                        }))
                                .build();
                        MaterialDialogUtils.restyle(mActivity, dialog1);
                        dialog1.show();
                        break;
                }
            }
        });

        // The adapter shows this view whenever mDataList has no items, including after a failed
        // first page.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.mRecyclerView.setAdapter(mAdapter);
        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page count is the ceiling of total / pageSize. For example, total 25 with
                // pageSize 10 gives 2 remainder 5, so 3 pages, while total 20 gives exactly 2.
                // Load-more fetches the next page only while page is below that count.
                int totalPage = total % pageSize != 0 ? total / pageSize + 1 : total / pageSize;
                if (page < totalPage) {
                    page++;
                    getContinuationTaskList(false);
                } else {
                   refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without a dialog, and the response replaces
                // the list.
                page = 1;
                getContinuationTaskList(false);
            }
        });

        mViewBinding.imvBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is queried again, with a dialog, whenever a keyword is present, so returning from
        // the detail screen shows current data; an empty box skips the request.
        if (!TextUtils.isEmpty(mViewBinding.cevSearch.getEditText().getText().toString().trim())) {
            page = 1;
            getContinuationTaskList(true);
            mViewBinding.smart.resetNoMoreData();
        }
    }

    private void getContinuationTaskList(boolean isShowDialog) {
        MyLog.e(mViewBinding.cevSearch.getEditText().getText().toString().trim());
        SubmissionRequestBean submissionRequestBean = new SubmissionRequestBean();
        submissionRequestBean.currentPage = page;
        submissionRequestBean.pageSize = pageSize;
        submissionRequestBean.infoType = 2;
        SubmissionRequestBean.SubmissionContinueQueryDTO continueQueryDTO = new SubmissionRequestBean.SubmissionContinueQueryDTO();
        continueQueryDTO.keyWord = mViewBinding.cevSearch.getEditText().getText().toString().trim();
        continueQueryDTO.entryModule = 2;
        // The tab alone decides the status: the default tab 3 maps to "10", tab 4 to "11", and
        // every other value falls through to "12".
        if (currentTab == 3) {
            continueQueryDTO.status = "10";
        } else if (currentTab == 4) {
            continueQueryDTO.status = "11";
        } else {
            continueQueryDTO.status = "12";
        }
        // Filters apply only when the map is non-empty; a missing urgency key leaves urgencyId
        // null.
        if (mFilterMap != null && mFilterMap.size() != 0) {
            continueQueryDTO.urgencyId = mFilterMap.get("key_emergency_level");
            String key_initiate_time = mFilterMap.get("key_initiate_time");
            String key_deadline_time = mFilterMap.get("key_deadline_time");
            if (key_initiate_time != null) {
                // Time ranges are stored as "start,end", and only an exact two-part split sets
                // both dates. So "A,B" sets start A and end B, while "A," splits into one part and
                // leaves both dates unset.
                String[] timeSplit = key_initiate_time.split(",");
                if (timeSplit.length == 2) {
                    continueQueryDTO.startBeginDate = timeSplit[0];
                    continueQueryDTO.startEndDate = timeSplit[1];
                }
            }
            if (key_deadline_time != null) {
                String[] timeSplit = key_deadline_time.split(",");
                if (timeSplit.length == 2) {
                    continueQueryDTO.endBeginDate = timeSplit[0];
                    continueQueryDTO.endEndDate = timeSplit[1];
                }
            }
        }
        submissionRequestBean.submissionContinueQueryDTO = continueQueryDTO;
        // This request's number is captured before posting so the callback can tell whether a
        // newer request was issued in the meantime.
        final int seq = ++requestSeq;
        mViewModel.getContinuationTaskList(isShowDialog, RequestBody.create(new Gson().toJson(submissionRequestBean).getBytes()))
                .observe(this, continuationTaskBeanBasicResponse -> {
                    // Example: typing "a" then "ab" issues requests 1 and 2; whenever response 1
                    // arrives, its seq 1 differs from requestSeq 2, so it is ignored.
                    if (seq != requestSeq) {
                        return;
                    }
                    // For page 1 the list is cleared even when the response is null, so a failed
                    // first page leaves an empty list.
                    if (page == 1) {
                        mDataList.clear();
                    }
                    if (continuationTaskBeanBasicResponse != null) {
                        // Every successful response refreshes total from its pagination, and that
                        // value drives the next load-more check.
                        total = continuationTaskBeanBasicResponse.getPagination().getTotal();
                        if (continuationTaskBeanBasicResponse.getList() != null) {
                            mDataList.addAll(continuationTaskBeanBasicResponse.getList());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The refresh indicator is closed for page 1 and the load-more indicator for
                    // any later page.
                    if (page == 1) {
                        mViewBinding.smart.finishRefresh();
                    } else {
                        mViewBinding.smart.finishLoadMore();
                    }
                    // A failed load-more rolls page back, so the next load-more asks for the same
                    // page again; for example, a failure on page 3 returns page to 2.
                    if (continuationTaskBeanBasicResponse == null && page > 1) {
                        page--;
                    }
                });
    }

    @Override
    protected ActivityContinuationManagerSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContinuationManagerSearchBinding.inflate(inflater);
    }

    @Override
    protected Class<ContinuationViewModel> getViewModelClass() {
        return ContinuationViewModel.class;
    }
}
