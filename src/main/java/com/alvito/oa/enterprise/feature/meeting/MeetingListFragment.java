/*
 * Shows a paged, pull-to-refresh list of meetings in one of two modes chosen by the manager
 * argument. "list" mode fills MeetingListAdapter from the meeting or meeting-record query, and any
 * other value fills MeetingApprovalAdapter from the approval query filtered by a status code.
 * initView builds the RecyclerView, requests page 1 and wires the refresh and item-click
 * listeners. getList then replaces or appends rows in the shared mList depending on currentPage.
 * EventBus events edit, remove or reload rows in place by list position; registration in initView
 * is undone in onDestroy.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.MeetingApprovalBean;
import com.alvito.oa.enterprise.data.model.MeetingListBean;
import com.alvito.oa.enterprise.databinding.FragmentMeetingListBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DividerItemDecoration;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.view.MeetingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetingListFragment extends BaseViewModelFragment<FragmentMeetingListBinding, MeetingViewModel> {

    /**
     * Bundle keys written by newInstance and read back in onCreate; the stored values decide the
     * adapter, the query and which events apply.
     */
    private static final String MEETING_MANAGER = "meeting_manager";
    private static final String MEETING_TYPE = "meeting_type";
    /**
     * managerType "list" selects the meeting/record mode and anything else the approval mode;
     * meetingType picks the query or the status filter within that mode.
     */
    private String managerType, meetingType;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing rows, shared by reference with the adapter; its element type follows the mode, so
     * the click handler casts by managerType.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * 1-based page number sent with every query; load-more increments it before the request, and a
     * failed later page rolls it back.
     */
    private int currentPage = 1;
    /**
     * Set at the end of initView so setUserVisibleHint reloads only after the binding, adapter and
     * listeners exist.
     */
    private boolean isViewCreated = false;

    /**
     * Both strings go into the arguments Bundle so they survive fragment recreation.
     */
    public static MeetingListFragment newInstance(String manager, String type) {
        MeetingListFragment mListFragment = new MeetingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MEETING_MANAGER, manager);
        bundle.putString(MEETING_TYPE, type);
        mListFragment.setArguments(bundle);
        return mListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            managerType = getArguments().getString(MEETING_MANAGER);
            meetingType = getArguments().getString(MEETING_TYPE);
        }
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected FragmentMeetingListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMeetingListBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();
        // Subscribes onEvent to EventType posts; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mBinding.rvMeeting.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvMeeting.setNestedScrollingEnabled(false);
        // Divider between rows, 8dp converted to pixels for the screen density.
        mBinding.rvMeeting.addItemDecoration(new DividerItemDecoration(getActivity(), 1, ScreenInfoUtils.dip2px(getActivity(), 8), R.color.BackgroundColor));
        // The adapter chosen here must match the DTO type that the click handler casts rows to.
        if (TextUtils.equals(managerType, "list")) {
            mAdapter = new MeetingListAdapter(mViewModel, mList, managerType, meetingType);
        } else {
            mAdapter = new MeetingApprovalAdapter(mViewModel, mList, managerType, meetingType);
        }
        mBinding.rvMeeting.setAdapter(mAdapter);
        // The adapter shows this view whenever mList is empty, including before the first response
        // arrives.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        getList();
        initLiner();
        isViewCreated = true;
    }

    private void initLiner() {
        // Refresh resets to page 1 so getList clears the rows; load-more advances the page so
        // results are appended, e.g. after pages 1 and 2 (20 rows) it requests page 3 and adds up
        // to 10 more.
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Continues only when fastDoubleClick returns true; otherwise the tap is dropped.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            String id;
            if (TextUtils.equals(managerType, "list")) {
                id= ((MeetingListBean.ListDTO)mList.get(position)).id;
            }else {
                id= ((MeetingApprovalBean.ListDTO)mList.get(position)).id;
            }
            // The position is passed along with the id; onEvent later reads a position from
            // EventType.value as an index into mList.
            MeetingView.intentInfo(getContext(),"info",managerType,meetingType,id,position);
        });
    }

    /**
     * Requests currentPage with a page size of 10 and observes the returned LiveData with this
     * fragment as owner; all three branches merge the result the same way.
     */
    private void getList() {
        if (TextUtils.equals(managerType, "list")) {
            // myApply uses meetingList; any other list type uses meetingRecordList.
            if (meetingType.equals("myApply")) {
                mViewModel.meetingList(currentPage, 10, meetingType, "").observe(MeetingListFragment.this, bean -> {
                    if (bean != null) {
                        // Page 1 replaces the rows, later pages append to them.
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(bean.list);
                        mAdapter.setList(mList);
                    } else if (currentPage > 1) {
                        currentPage--;
                    }
                    // Both finish calls run whatever the outcome, so the header and footer
                    // indicators stop.
                    mBinding.rl.finishRefresh();
                    mBinding.rl.finishLoadMore();
                });
            } else {
                mViewModel.meetingRecordList(currentPage, 10, meetingType, "").observe(MeetingListFragment.this, bean -> {
                    if (bean != null) {
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(bean.list);
                        mAdapter.setList(mList);
                    } else if (currentPage > 1) {
                        currentPage--;
                    }
                    mBinding.rl.finishRefresh();
                    mBinding.rl.finishLoadMore();
                });
            }
        } else {
            // Status filter: pending maps to "1", agreed to "2" and any other type to "3", sent as
            // a one-element array.
            List<String> mustStrings = new ArrayList<>();
            if (meetingType.equals("pending")) {
                mustStrings.add("1");
            } else if (meetingType.equals("agreed")) {
                mustStrings.add("2");
            } else {
                mustStrings.add("3");
            }
            mViewModel.meetingApproveList(currentPage, 10, mustStrings.toArray(new String[mustStrings.size()]), "").observe(MeetingListFragment.this, bean -> {
                if (bean != null) {
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.list);
                    mAdapter.setList(mList);
                } else if (currentPage > 1) {
                    currentPage--;
                }
                mBinding.rl.finishRefresh();
                mBinding.rl.finishLoadMore();
            });
        }
    }

    @Subscribe
    public void onEvent(EventType eventType) {
        if (!TextUtils.equals(eventType.manager, managerType)) {
            return;
        }
        // All three fields are required; value is parsed with Integer.parseInt, so a non-numeric
        // value throws NumberFormatException.
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName) || TextUtils.isEmpty(eventType.value)) {
            return;
        }
        // value carries the list position of the affected item
        int position = Integer.parseInt(eventType.value);
        if (eventType.operation.equals(meetingType)) {
            switch (eventType.fieldName) {
                case "meeting_cancel":
                    // In the approved tab a cancelled meeting stays visible with meetingStatus
                    // "3"; in every other tab it is removed.
                    if (TextUtils.equals(meetingType,"approved")){
                        ((MeetingListBean.ListDTO)mList.get(position)).meetingStatus="3";
                    }else {
                        mList.remove(position);
                    }
                    mAdapter.setList(mList);
                    break;
                case "meeting_recall":
                    ((MeetingListBean.ListDTO)mList.get(position)).status="4";
                    // Field edits redraw only that row, while removals go through setList because
                    // later positions shift.
                    mAdapter.notifyItemChanged(position);
                    break;
                case "meeting_receipt_join":
                    ((MeetingListBean.ListDTO)mList.get(position)).receiptStatus="1";
                    mAdapter.notifyItemChanged(position);
                    break;
                case "meeting_return":
                case "meeting_receipt_refuse":
                    mList.remove(position);
                    mAdapter.setList(mList);
                    break;
                case "meeting_agree":
                    mList.remove(position);
                    mAdapter.setList(mList);
                    break;
                case "meeting_delete":
                    mList.remove(position);
                    mAdapter.setList(mList);
                    break;
                case "meeting_upload_summary":
                    ((MeetingListBean.ListDTO)mList.get(position)).recordFlag=true;
                    mAdapter.notifyItemChanged(position);
                    break;
                case "meeting_update":
                    // A general update reloads from page 1 instead of patching one row.
                    currentPage = 1;
                    getList();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isViewCreated) {
                currentPage = 1;
                getList();
            }
        }
    }
}
