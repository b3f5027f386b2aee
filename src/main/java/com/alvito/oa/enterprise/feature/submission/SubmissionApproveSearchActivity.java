/*
 * Searches submissions for approval by a typed keyword, applying filters passed in the launch
 * intent as a JSON map, and lists the results page by page. The search box history, refresh and
 * load-more all feed getList, which refuses to run without a keyword. In all other cases it sends
 * the keyword and filters to the view model and merges the reply into mList, the list the adapter
 * draws. Tapping a result saves the keyword to the search history before opening the details. A
 * "pending" return event removes a row by its position.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmissionApproveBean;
import com.alvito.oa.enterprise.databinding.ActivitySubmissionSearchBinding;
import com.alvito.oa.enterprise.utils.DataUtil;
import com.alvito.oa.enterprise.utils.HistoryUtil;
import com.alvito.oa.enterprise.utils.KeyboardUtils;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmissionApproveSearchActivity extends BaseViewModelActivity<ActivitySubmissionSearchBinding, SubmissionViewModel> {
    /**
     * Key under which this screen's search history is stored and read.
     */
    private String searchTag = "submission_approve_submission_search";
    private int currentPage = 1;
    private List<SubmissionApproveBean.ListDTO> mList = new ArrayList<>();
    private SubmissionApproveAdapter mAdapter;
    private Map<String,String> mFilterMap;

    @Override
    protected ActivitySubmissionSearchBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivitySubmissionSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered without a prior check, so the object must not already be registered when
        // initView runs.
        EventBus.getDefault().register(this);
        String data = getIntent().getStringExtra("data_json");
        try {
            // Parses the "data_json" extra into a map of filters; if the parse throws, the error
            // is ignored and mFilterMap keeps its previous value.
            mFilterMap = new Gson().fromJson(data,
                    new TypeToken<Map<String,String>>(){}.getType());
        } catch (Exception e) {

        }
        // The callback passed here starts a new search from page 1.
        HistoryUtil.initHistory(mActivity,mViewBinding.shv,mViewBinding.rl,mViewBinding.cevSearch, searchTag, () -> {
            currentPage = 1;
            getList();
        });
        mAdapter = new SubmissionApproveAdapter(mViewModel,mList);
        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvMeeting, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saves the keyword only when a result is opened, not on every search.
                SearchUtil.saveSearchValue(searchTag,mViewBinding.cevSearch.getInputText());
                Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
                intent.putExtra("infoId",mList.get(position).infoId);
                // Opens the details with the fixed type "approval_search" instead of a status
                // type.
                intent.putExtra("submission_type","approval_search");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        initLiner();
        KeyboardUtils.showSoft(mViewBinding.cevSearch.getEditText());
    }

    private void initLiner() {
        mViewBinding.imvBack.setOnClickListener(view -> finish());
        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before getList, so both an empty keyword and a null reply must move
                // it back.
                currentPage ++;
                getList();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });
    }

    private void getList() {
        // No request without a keyword. An active refresh or load-more is stopped here.
        if(TextUtils.isEmpty(mViewBinding.cevSearch.getInputText())) {
            ToastUtils.show("请输入搜索条件");
            if(mViewBinding.rl.isRefreshing()) {
                mViewBinding.rl.finishRefresh();
            }
            if(mViewBinding.rl.isLoading()) {
                // Cancels the increment from onLoadMore: page 3 became 4, and going back to 3
                // means the next load-more asks for 4 again.
                currentPage--;
                mViewBinding.rl.finishLoadMore();
            }
            return;
        }
        // Gives the adapter the current keyword before the request.
        mAdapter.setSearchContent(mViewBinding.cevSearch.getInputText());
        String categoryId = DataUtil.getStringByMap(mFilterMap,"key_info");
        String urgencyId = DataUtil.getStringByMap(mFilterMap,"key_emergency_level");
        String startSendTime = "";
        String endSendTime = "";
        String reportRange = DataUtil.getStringByMap(mFilterMap,"key_report_time");
        if(!TextUtils.isEmpty(reportRange)) {
            String[] times = reportRange.split(",");
            if(times != null && times.length == 2) {
                startSendTime = times[0];
                endSendTime = times[1];
            }
        }
        // Passes an empty approval status, so the search is not limited by status, along with ten
        // items per page and the keyword.
        mViewModel.submissionApproveList(currentPage,10,"",categoryId,urgencyId,startSendTime,endSendTime,mViewBinding.cevSearch.getInputText()).observe(this,objectBasicResponse -> {
            if(objectBasicResponse != null) {
                if(currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(objectBasicResponse.list);
                mAdapter.setList(mList);
            } else if(currentPage > 1) {
                currentPage--;
            }
            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }

    /**
     * Without a thread mode, EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    public void onEvent(EventType msg) {
        if(TextUtils.isEmpty(msg.operation) || TextUtils.isEmpty(msg.fieldName) || TextUtils.isEmpty(msg.value)) {
            return;
        }
        // Here the value must be the row's position in mList as a decimal number, and not an id;
        // Integer.parseInt throws on any other text.
        int position = Integer.parseInt(msg.value);
        // Only the "pending" operation with "submission_return" changes this list, and the row at
        // that position is removed.
        if(msg.operation.equals("pending")) {
            switch (msg.fieldName) {
                case "submission_return":
                    //撤回
                    mList.remove(position);
                    mAdapter.setList(mList);
                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
