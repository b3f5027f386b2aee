/*
 * Search screen for continuation tasks. The keyword typed into the search box is combined with the
 * tab and any advanced-filter map passed in the intent, sent as a paged query through
 * ContinuationViewModel, and shown in a pull-to-refresh list. While the box is blank, saved search
 * history replaces the list, and picking a history entry fills the box, which starts the search
 * through the text watcher. Typing, refresh, load more, resume and the reloads after terminate or
 * delete all share page, total and requestSeq, and a response is applied only if it belongs to the
 * most recent request.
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

/**
 * 续报任务-搜索
 */
public class ContinuationTaskSearchActivity extends BaseViewModelActivity<ActivityContinuationManagerSearchBinding, ContinuationViewModel> {

    /**
     * Storage key under which SearchUtil keeps this screen's history; the text watcher also reads
     * it straight from MMKV for logging.
     */
    private final String SEARCH_KEY = "XBTASK_SEARCH_KEY";
    /**
     * Backing list handed to the adapter: loads clear it on page 1, append to it on later pages,
     * then notify the adapter.
     */
    private List<ContinuationTaskBean.ListBean> mDataList = new ArrayList<>();
    private ContinuationTaskAdapter mAdapter;
    /**
     * 1-based page of the latest request; load more increments it, and a null response for a later
     * page rolls it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last non-null response; starting at 1 yields a single page (1 % 10
     * != 0, so 0 + 1), so load more reports no more data until a response replaces it.
     */
    private int total = 1;
    /**
     * Bumped once per request; each response handler captures its value and ignores its result if
     * a newer request has been issued since.
     */
    private int requestSeq;
    /**
     * Tab passed by the caller, 1 when absent; sent as queryType and given to the adapter.
     */
    private int currentTab;//当前Tab
    /**
     * Advanced-search filters parsed from data_json; when null or empty only keyword, tab and the
     * fixed fields are sent.
     */
    private Map<String, String> mFilterMap;//高级搜索返回数据

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.cevSearch.setInputHintText("搜索标题、报送单位");

        // Any exception thrown while parsing is ignored, leaving mFilterMap null.
        String json = getIntent().getStringExtra("data_json");
        currentTab = getIntent().getIntExtra("currentTab", 1);
        try {
            mFilterMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
        }

        // History is shown only when at least one saved entry exists.
        List<String> list = SearchUtil.getSearchValue(SEARCH_KEY);
        if (list != null && list.size() > 0) {
            mViewBinding.SearchHistoryV.setContent(list);
            mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.SearchHistoryV.setVisibility(View.GONE);
        }
        mViewBinding.SearchHistoryV.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                new MaterialDialog.Builder(mActivity)
                        .content("是否确认删除所有的历史搜索?")
                        .positiveText("确认").negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.color_333333))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                SearchUtil.deleteSearchValue(SEARCH_KEY);

                                // History is re-read after deletion so the view is hidden when
                                // nothing remains.
                                List<String> list = SearchUtil.getSearchValue(SEARCH_KEY);
                                if (list != null && list.size() > 0) {
                                    mViewBinding.SearchHistoryV.setContent(list);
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
                // Setting the text fires afterTextChanged, which runs the search; the selection
                // puts the cursor after the inserted entry.
                mViewBinding.cevSearch.getEditText().setText(result);
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
                mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                mViewBinding.smart.setVisibility(View.VISIBLE);
            }
        });

        //输入内容变化时搜索，清空时显示历史搜索
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.e(MMKVUtil.getInstance().decodeString(SEARCH_KEY));
                // Whitespace-only text counts as blank; each non-blank edit restarts at page 1 and
                // clears the no-more-data footer, and with fast typing the requestSeq check keeps
                // only the newest response.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    page = 1;
                    getContinuationTaskList(false);//获取搜索数据
                    mViewBinding.smart.resetNoMoreData();
                    mViewBinding.SearchHistoryV.setVisibility(View.GONE);
                    mViewBinding.smart.setVisibility(View.VISIBLE);
                } else {
                    // Blank text swaps the result list for history, refilled from storage on every
                    // clear.
                    List<String> list = SearchUtil.getSearchValue(SEARCH_KEY);
                    if (list != null && list.size() > 0) {
                        mViewBinding.SearchHistoryV.ClearAll();
                        mViewBinding.SearchHistoryV.setContent(list);
                        mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    } else
                        mViewBinding.SearchHistoryV.setVisibility(View.GONE);

                    mViewBinding.SearchHistoryV.setVisibility(View.VISIBLE);
                    // Results stay hidden while the box is blank.
                    mViewBinding.smart.setVisibility(View.GONE);
                }
            }
        });

        //唤起软键盘
        new Handler().postDelayed(() -> {
            // Runs 200 ms after initView posts it, focusing the box and opening the soft keyboard.
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);

        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContinuationTaskAdapter(mDataList);
        // The adapter receives the same tab value that is sent as queryType.
        mAdapter.setTabType(currentTab);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The keyword enters history only when a result is opened, not while typing, and
                // the row's id goes to the detail screen.
                SearchUtil.saveSearchValue(SEARCH_KEY, mViewBinding.cevSearch.getInputText());
                startActivity(new Intent(mActivity, ContinuationDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
        mAdapter.setOnClickListener(new ContinuationTaskAdapter.OnClickListener() {
            @Override
            public void setClick(String type, ContinuationTaskBean.ListBean bean) {
                // type is the action label from the adapter; only the terminate and delete labels
                // are handled and any other is ignored.
                switch (type) {
                    case "终止":
                        MaterialDialog dialog1 = new MaterialDialog.Builder(mActivity)
                                .content("确认终止该续报信息?")
                                .positiveText("确认").negativeText("取消")
                                .onPositive((dialog, which) -> mViewModel.continuationClose(true, bean.getSeedId())
                                        .observe(mActivity, baseResponse -> {
                                            // A non-null response counts as success: the list
                                            // reloads from page 1 with the loading dialog so the
                                            // changed task is redrawn.
                                            if (baseResponse != null) {
                                                ToastUtils.show("终止成功");
                                                page = 1;
                                                getContinuationTaskList(true);
                                            }
                                        }))
                                .build();
                        MaterialDialogUtils.restyle(mActivity, dialog1);
                        dialog1.show();
                        break;
                    case "删除":
                        MaterialDialog dialog2 = new MaterialDialog.Builder(mActivity)
                                .content("确认删除该续报信息?")
                                .positiveText("确认").negativeText("取消")
                                .onPositive((dialog, which) -> mViewModel.continuationDelete(true, bean.getSeedId(), 2)
                                        .observe(mActivity, myEmptyBasicResponse -> {
                                            if (myEmptyBasicResponse != null) {
                                                ToastUtils.show("删除成功");
                                                page = 1;
                                                getContinuationTaskList(true);
                                            }
                                        }))
                                .build();
                        MaterialDialogUtils.restyle(mActivity, dialog2);
                        dialog2.show();
                        break;
                }
            }
        });
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.mRecyclerView.setAdapter(mAdapter);

        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //处理刷新页数
                int maxPage;
                // Page count rounds up: total 23 gives 23 % 10 = 3, so 2 + 1 = 3 pages, while
                // total 20 gives exactly 2.
                if (total % pageSize != 0)
                    maxPage = total / pageSize + 1;
                else
                    maxPage = total / pageSize;

                // On the last page no request is made and the footer switches to no more data.
                if (page < maxPage) {
                    page++;
                    getContinuationTaskList(false);
                } else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getContinuationTaskList(false);
            }
        });

        mViewBinding.imvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume with a non-blank keyword reloads page 1 with the dialog, e.g. after
        // returning from the detail screen, and re-enables load more.
        if (!TextUtils.isEmpty(mViewBinding.cevSearch.getEditText().getText().toString().trim())) {
            page = 1;
            getContinuationTaskList(true);
            mViewBinding.smart.resetNoMoreData();
        }
    }

    //获取续报信息列表数据
    private void getContinuationTaskList(boolean isShowDialog) {
        // The trimmed keyword is logged here and sent below as keyWord.
        MyLog.e(mViewBinding.cevSearch.getEditText().getText().toString().trim());

        SubmissionRequestBean requestBean = new SubmissionRequestBean();
        requestBean.currentPage = page;
        requestBean.pageSize = pageSize;
        // infoType 2 and entryModule 1 are fixed for this screen; only page, keyword, tab and
        // filters vary.
        requestBean.infoType = 2;

        SubmissionRequestBean.SubmissionContinueQueryDTO submissionContinueQueryDTO = new SubmissionRequestBean.SubmissionContinueQueryDTO();
        submissionContinueQueryDTO.keyWord = mViewBinding.cevSearch.getEditText().getText().toString().trim();
        submissionContinueQueryDTO.entryModule = 1;

        submissionContinueQueryDTO.queryType = currentTab;
        // Filters are read only from a non-empty map; a missing key leaves its fields unset.
        if (mFilterMap != null && mFilterMap.size() != 0) {
            //解析高级搜索参数
            submissionContinueQueryDTO.urgencyId = mFilterMap.get("key_emergency_level");
            String initiateTime = mFilterMap.get("key_initiate_time");
            String deadlineTime = mFilterMap.get("key_deadline_time");
            if (initiateTime != null) {
                // A range value must split on the comma into exactly two parts, e.g. "A,B" sets A
                // as begin and B as end; one part or three parts set nothing.
                String[] timeArray = initiateTime.split(",");
                if (timeArray.length == 2) {
                    submissionContinueQueryDTO.startBeginDate = timeArray[0];
                    submissionContinueQueryDTO.startEndDate = timeArray[1];
                }
            }
            if (deadlineTime != null) {
                String[] timeArray = deadlineTime.split(",");
                if (timeArray.length == 2) {
                    submissionContinueQueryDTO.endBeginDate = timeArray[0];
                    submissionContinueQueryDTO.endEndDate = timeArray[1];
                }
            }
        }

        requestBean.submissionContinueQueryDTO = submissionContinueQueryDTO;
        // The whole request bean is serialized with Gson and sent as the raw body bytes.
        RequestBody body = RequestBody.create(new Gson().toJson(requestBean).getBytes());
        // seq is captured before observing so the handler can compare it with requestSeq when the
        // result arrives.
        final int seq = ++requestSeq;
        mViewModel.getContinuationTaskList(isShowDialog, body).observe(this, bean -> {
            if (seq != requestSeq)
                return;
            // Page 1 clears the list even when the response is null, so a failed first load shows
            // the empty view.
            if (page == 1)
                mDataList.clear();

            if (bean != null) {
                // total is refreshed from every non-null response and drives the next page-count
                // check.
                total = bean.getPagination().getTotal();
                if (bean.getList() != null)
                    mDataList.addAll(bean.getList());
            }
            mAdapter.notifyDataSetChanged();
            // page decides which indicator is stopped: refresh for page 1, load more otherwise.
            if (page == 1) {
                mViewBinding.smart.finishRefresh();
            } else {
                mViewBinding.smart.finishLoadMore();
            }
            // A failed later page undoes the increment from onLoadMore, so the next load more
            // requests the same page again.
            if (bean == null && page > 1)
                page--;
        });
    }

    @Override
    protected ActivityContinuationManagerSearchBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityContinuationManagerSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<ContinuationViewModel> getViewModelClass() {
        return ContinuationViewModel.class;
    }
}
