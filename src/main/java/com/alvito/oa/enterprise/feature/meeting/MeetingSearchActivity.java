/*
 * Searches meetings in one of two modes chosen by the "meeting_manager" extra: "list" mode with
 * four tabs fetched through meetingList or meetingRecordList, and any other value with three
 * approval tabs fetched through meetingApproveList. Typing non-empty text, switching tabs,
 * pull-to-refresh and load-more all go through getList, which maps the selected tab to a
 * meetingType string, requests ten items per page into the shared mList and hands that list to the
 * adapter. Search history stored under managerType + "_meeting_search" is shown while the box is
 * empty and is saved when a result is opened. EventBus events tagged "search" then patch or remove
 * rows of mList by position; registration in initView is undone in onDestroy.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.MeetingApprovalBean;
import com.alvito.oa.enterprise.data.model.MeetingListBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingSearchBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.utils.DividerItemDecoration;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.MeetingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetingSearchActivity extends BaseViewModelActivity<ActivityMeetingSearchBinding, MeetingViewModel> {


    /**
     * Backing list shared with the adapter; it holds MeetingListBean.ListDTO items in "list" mode
     * and MeetingApprovalBean.ListDTO items otherwise, and the casts in the click handler and
     * onEvent depend on that.
     */
    private List<Object> mList = new ArrayList<>();

    /**
     * Raw adapter whose concrete class depends on managerType; getList casts it back to the
     * matching class before calling setMeetingType.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * One-based page number: load-more adds 1, a new tab, new text or refresh resets it to 1, and
     * it is stepped back when a load returns null or is blocked by empty input.
     */
    private int currentPage = 1;

    /**
     * Starts from the intent extra but is overwritten by getList from the selected tab; onEvent
     * accepts only events whose operation equals it.
     */
    private String meetingType;
    private String managerType;

    @Override
    protected ActivityMeetingSearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMeetingSearchBinding.inflate(inflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        meetingType = getIntent().getStringExtra("meeting_type");
        managerType=getIntent().getStringExtra("meeting_manager");

        // Any managerType other than "list", including null, produces the three approval tabs; the
        // order in which tabs are added here must match the index switches in getList.
        if (TextUtils.equals(managerType,"list")) {
            mViewBinding.cevSearch.setInputHintText("搜索会议主题、会议室");
            mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("我申请的"));
            mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("已被批准的"));
            mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("我需参与的"));
            mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("我已参与的"));
        } else {
            mViewBinding.cevSearch.setInputHintText("搜索会议主题、会议室、申请人");
            mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("待我审批"));
            mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("我已同意"));
            mViewBinding.tlTab.addTab(mViewBinding.tlTab.newTab().setText("我已退回"));

        }



        // Stored history decides the first screen: non-empty history is shown with results hidden,
        // otherwise the history view is hidden and the result area shown.
        List<String> historyList = SearchUtil.getSearchValue(managerType + "_meeting_search");

        if(historyList!=null&&historyList.size()>0){
            mViewBinding.shv.setContent(historyList);
            mViewBinding.llResult.setVisibility(View.GONE);
        }else{
            mViewBinding.shv.setVisibility(View.GONE);
            mViewBinding.llResult.setVisibility(View.VISIBLE);
        }
        mViewBinding.rvMeeting.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvMeeting.setNestedScrollingEnabled(false);
        mViewBinding.rvMeeting.addItemDecoration(new DividerItemDecoration(
                mActivity, 1, ScreenInfoUtils.dip2px(mActivity, 8), R.color.BackgroundColor));

        if(TextUtils.equals(managerType,"list")){
            // The adapter is given the view model, the shared mList, the "search" tag and the
            // initial meetingType.
            mAdapter = new MeetingListAdapter(mViewModel, mList, "search",meetingType);
        }else {
            mAdapter = new MeetingApprovalAdapter(mViewModel, mList, "search",meetingType);

        }

        mViewBinding.rvMeeting.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        // Must run after mAdapter is created, because initLiner attaches the item click listener
        // to it.
        initLiner();

        /**
         * 延时显示键盘
         */
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200L);

    }


    private void initLiner() {
        // The tabs were added before this listener exists, so the first tab's automatic selection
        // fetches nothing; only later tab changes call getList.
        mViewBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPage = 1;
                getList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewBinding.cevSearch.setOnEditInputListener(s -> {
            // Non-empty text switches to results and restarts from page 1; empty text switches
            // back to history without fetching.
            if(!TextUtils.isEmpty(s)){
                mViewBinding.llResult.setVisibility(View.VISIBLE);
                mViewBinding.shv.setVisibility(View.GONE);
                currentPage=1;
                getList();
            }else{
                mViewBinding.llResult.setVisibility(View.GONE);
                mViewBinding.shv.setVisibility(View.VISIBLE);
            }
        });

        mViewBinding.shv.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                new MaterialDialog.Builder(mActivity)
                        .content("确定清除所有历史记录吗？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            // Deletes the same history key that initView reads and item clicks
                            // write, then hides the history view.
                            SearchUtil.deleteSearchValue(managerType + "_meeting_search");
                            mViewBinding.shv.setVisibility(View.GONE);
                            mViewBinding.rl.setVisibility(View.VISIBLE);
                        }).show();
            }

            @Override
            public void onHistorySelectListener(String result) {
                mViewBinding.cevSearch.getEditText().setText(result);
                // Moves the cursor to the end of the chosen history entry.
                mViewBinding.cevSearch.getEditText().setSelection(result.length());
            }
        });

        mViewBinding.imvBack.setOnClickListener(v -> finish());

        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching; getList steps it back if the load is
                // blocked or returns null.
                currentPage += 1;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores the click whenever fastDoubleClick returns false.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // The query is saved to history only when a result is actually opened.
            SearchUtil.saveSearchValue(managerType + "_meeting_search", mViewBinding.cevSearch.getInputText());

            String id="";
            if(TextUtils.equals(managerType,"list")){
                MeetingListBean.ListDTO dto = (MeetingListBean.ListDTO) mList.get(position);
                id=dto.id;
            }else {
                MeetingApprovalBean.ListDTO dto = (MeetingApprovalBean.ListDTO) mList.get(position);
                id=dto.id;

            }
            // The row position goes to the detail screen so that events it posts can address this
            // row again through their value field.
            MeetingView.intentInfo(mActivity,"info","search",meetingType,id,position);

        });


    }


    private void getList() {

        // Blocked search: a running refresh is closed, and a running load-more also undoes its
        // page increment, e.g. page 2 back to 1, so the next load-more asks for the same page.
        if(TextUtils.isEmpty(mViewBinding.cevSearch.getInputText())){
            ToastUtils.show("请输入搜索条件");
            if(mViewBinding.rl.isRefreshing()){
                mViewBinding.rl.finishRefresh();
            }
            if(mViewBinding.rl.isLoading()){
                currentPage--;
                mViewBinding.rl.finishLoadMore();
            }
            return;
        }

        if (TextUtils.equals(managerType, "list")) {
            // Tab index becomes the request type, in the tab order of initView; any other index
            // leaves meetingType unchanged.
            switch (mViewBinding.tlTab.getSelectedTabPosition()) {
                case 0:
                    meetingType = "myApply";
                    break;
                case 1:
                    meetingType = "approved";
                    break;
                case 2:
                    meetingType = "toParticipate";
                    break;
                case 3:
                    meetingType = "involved";
                    break;
            }
            ((MeetingListAdapter) mAdapter).setMeetingType(meetingType);

            // Only the "myApply" tab uses meetingList; the other three list tabs use
            // meetingRecordList, both with a page size of 10.
            if(meetingType.equals("myApply")){
                mViewModel.meetingList(currentPage, 10, meetingType,mViewBinding.cevSearch.getInputText()).observe(this,  data->{
                    if (data != null) {
                        // Page 1 replaces the list and later pages append to it; a null result on
                        // a later page steps back, e.g. a failed load of page 3 leaves currentPage
                        // at 2, and both finish calls run in every case so the refresh and load
                        // indicators stop.
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(data.list);
                        mAdapter.setList(mList);
                    } else if (currentPage > 1) {
                        currentPage--;
                    }
                    mViewBinding.rl.finishRefresh();
                    mViewBinding.rl.finishLoadMore();
                });
            }else{
                mViewModel.meetingRecordList(currentPage, 10, meetingType,mViewBinding.cevSearch.getInputText()).observe(this,  data->{
                    if (data != null) {
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(data.list);
                        mAdapter.setList(mList);
                    } else if (currentPage > 1) {
                        currentPage--;
                    }
                    mViewBinding.rl.finishRefresh();
                    mViewBinding.rl.finishLoadMore();
                });
            }

        } else {
            switch (mViewBinding.tlTab.getSelectedTabPosition()) {
                case 0:
                    meetingType = "pending";
                    break;
                case 1:
                    meetingType = "agreed";
                    break;
                case 2:
                    meetingType = "disagreed";
                    break;
            }
            ((MeetingApprovalAdapter) mAdapter).setMeetingType(meetingType);

            List<String> query=new ArrayList<>();
            // Tab status becomes a one-element status array: "1" for pending, "2" for agreed, and
            // "3" for any other value.
            if(meetingType.equals("pending")){
                query.add("1");
            }else if(meetingType.equals("agreed")){
                query.add("2");
            }else{
                query.add("3");
            }

            mViewModel.meetingApproveList(currentPage, 10, query.toArray(new String[query.size()]),mViewBinding.cevSearch.getInputText())
                    .observe(this,
                            data -> {
                                // Same paging rules as the list branch: page 1 replaces, later
                                // pages append, and a null result on a later page steps the page
                                // back.
                                if (data != null) {
                                    if (currentPage == 1) {
                                        mList.clear();
                                    }
                                    mList.addAll(data.list);
                                    mAdapter.setList(mList);
                                } else if (currentPage > 1) {
                                    currentPage--;
                                }
                                mViewBinding.rl.finishRefresh();
                                mViewBinding.rl.finishLoadMore();

                            });
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // A query passed in through "data_search" is put into the box with the cursor at its end.
        String content = getIntent().getStringExtra("data_search");
        if (!TextUtils.isEmpty(content)) {
            mViewBinding.cevSearch.getEditText().setText(content);
            mViewBinding.cevSearch.getEditText().setSelection(content.length());
        }
    }


    @Subscribe
    public void onEvent(EventType msg) {
        // Only events for this search screen with non-empty operation, field name and value are
        // handled.
        if (!TextUtils.equals(msg.manager, "search")) {
            return;
        }

        if (TextUtils.isEmpty(msg.operation) || TextUtils.isEmpty(msg.fieldName) || TextUtils.isEmpty(msg.value)) {
            return;
        }
        // value is the row position in mList; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int position = Integer.parseInt(msg.value);
        // Events recorded for a different tab than the current one are dropped.
        if (!msg.operation.equals(meetingType)) {
            return;
        }
        switch (msg.fieldName) {

            case "meeting_receipt_join":
                // A join receipt updates the row in place by setting receiptStatus to "1" and
                // redraws only that row.
                MeetingListBean.ListDTO dto1 = (MeetingListBean.ListDTO) mList.get(position);
                dto1.receiptStatus = "1";
                mAdapter.notifyItemChanged(position);
                break;

            case "meeting_receipt_refuse":
                // Refuse, agree, return and delete all remove the row and resubmit the list.
                mList.remove(position);
                mAdapter.setList(mList);
                break;
            case "meeting_agree":
                mList.remove(position);
                mAdapter.setList(mList);
                break;
            case "meeting_return":
                mList.remove(position);
                mAdapter.setList(mList);
                break;

            case "meeting_cancel":
                // On the "approved" tab a cancelled meeting stays listed with meetingStatus set to
                // "3"; on any other tab it is removed.
                if(TextUtils.equals(meetingType,"approved")){
                    MeetingListBean.ListDTO dto2 = (MeetingListBean.ListDTO) mList.get(position);
                    dto2.meetingStatus="3";
                }else{
                    mList.remove(position);
                }
                mAdapter.setList(mList);
                break;
            case "meeting_delete":
                mList.remove(position);
                mAdapter.setList(mList);
                break;
            case "meeting_update":
                // An update refetches from page 1 instead of patching the row.
                currentPage = 1;
                getList();
                break;
            case "meeting_recall":
                MeetingListBean.ListDTO dto3 = (MeetingListBean.ListDTO) mList.get(position);
                // A recall keeps the row and sets its status to "4".
                dto3.status = "4";
                mAdapter.notifyItemChanged(position);
                break;

            case "meeting_upload_summary":
                MeetingListBean.ListDTO dto4= (MeetingListBean.ListDTO) mList.get(position);
                // Marks that a summary now exists for this meeting.
                dto4.recordFlag=true;
                mAdapter.notifyItemChanged(position);
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }


}
