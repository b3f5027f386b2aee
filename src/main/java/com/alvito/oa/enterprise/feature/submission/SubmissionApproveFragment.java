/*
 * Shows one page-by-page list of submissions for approval, filtered by the approval status chosen
 * from the type string passed at creation. Each load goes through getList, which turns the current
 * page and the screening map into a view-model request and merges the reply into mList, the list
 * the adapter shows. Pull-to-refresh, new screening values and the fragment becoming visible all
 * restart at page 1, while load-more moves to the next page. EventBus events remove an item that
 * was acted on elsewhere when their operation matches this fragment's type.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmissionApproveBean;
import com.alvito.oa.enterprise.databinding.FragmentListBinding;
import com.alvito.oa.enterprise.utils.DataUtil;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmissionApproveFragment extends BaseViewModelFragment<FragmentListBinding, SubmissionViewModel> {

    /**
     * Argument key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String SUBMISSION_MANAGER = "submission_manager";
    private String submissionType;
    private List<SubmissionApproveBean.ListDTO> mList = new ArrayList<>();
    private SubmissionApproveAdapter mAdapter;
    private Map<String, String> mScreenParams = new HashMap<>();
    /**
     * One-based page number; it rises on load-more and falls back when that load returns nothing.
     */
    private int currentPage = 1;
    //是否已经初始化View
    private boolean isViewCreated = false;

    /**
     * Builds the fragment with its type in the arguments bundle, so the value is read again when
     * the fragment is re-created.
     */
    public static SubmissionApproveFragment newInstance(String param1) {
        SubmissionApproveFragment fragment = new SubmissionApproveFragment();
        Bundle args = new Bundle();
        args.putString(SUBMISSION_MANAGER, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            submissionType = getArguments().getString(SUBMISSION_MANAGER);
        }
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected FragmentListBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentListBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        super.initView();
        // Checked first because initView can run again for the same instance, and registering
        // twice would throw.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new SubmissionApproveAdapter(mViewModel,mList);
        RecycleUtil.initRecycleDivider(getActivity(), mBinding.rv, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SubmissionInfoActivity.class);
                // The position indexes mList, which is the same list object the adapter holds, so
                // the clicked row and its id match.
                intent.putExtra("infoId",mList.get(position).infoId);
                intent.putExtra("submission_type",submissionType);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        getList();
        initLiner();
        // Set last so setUserVisibleHint only reloads once the binding, adapter and view model are
        // ready.
        isViewCreated = true;
    }

    private void initLiner() {
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request, and the response handler moves it back if
                // nothing comes back.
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
        // Status "1" is used for any type other than "agreed" ("3") and "disagreed" ("2"),
        // including an empty or null type.
        String approveStatus = "1";
        if(!TextUtils.isEmpty(submissionType)) {
            switch (submissionType) {
                case "agreed":
                    approveStatus = "3";
                    break;
                case "disagreed":
                    approveStatus = "2";
                    break;
            }
        }
        // Reads the filters from the screening map, which screenData can replace at any time.
        String categoryId = DataUtil.getStringByMap(mScreenParams,"key_info");
        String urgencyId = DataUtil.getStringByMap(mScreenParams,"key_emergency_level");
        String startSendTime = "";
        String endSendTime = "";
        String reportRange = DataUtil.getStringByMap(mScreenParams,"key_report_time");
        if(!TextUtils.isEmpty(reportRange)) {
            String[] times = reportRange.split(",");
            // A range such as "x,y" gives start "x" and end "y"; a value without exactly one comma
            // leaves both times empty.
            if(times != null && times.length == 2) {
                startSendTime = times[0];
                endSendTime = times[1];
            }
        }
        // Asks for ten items per page. The last argument is the keyword, which is empty here
        // because this list is not searched.
        mViewModel.submissionApproveList(currentPage,10,approveStatus,categoryId,urgencyId,startSendTime,endSendTime,"").observe(this,objectBasicResponse -> {
            if(objectBasicResponse != null) {
                // The first page replaces the list, and each later page is appended to it.
                if(currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(objectBasicResponse.list);
                mAdapter.setList(mList);
            } else if(currentPage > 1) {
                currentPage--;
            }
            // Both are finished on every reply because the same handler serves refresh and
            // load-more.
            mBinding.rl.finishRefresh();
            mBinding.rl.finishLoadMore();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType msg) {
        if(TextUtils.isEmpty(msg.operation) || TextUtils.isEmpty(msg.fieldName) || TextUtils.isEmpty(msg.value)) {
            return;
        }
        String id = msg.value;
        // Only events whose operation equals this fragment's type are handled, so sibling
        // fragments with other types ignore them.
        if(msg.operation.equals(submissionType)) {
            switch (msg.fieldName) {
                // A return falls through to the agree case, so both remove the item by its id.
                case "submission_return":
                    //撤回
                case "submission_agree":
                    //同意
                    for (SubmissionApproveBean.ListDTO bean : mList) {
                        if(TextUtils.equals(bean.infoId,id)) {
                            mList.remove(bean);
                            mAdapter.setList(mList);
                            // Returns straight after the removal so the for-each loop never moves
                            // on over the changed list, and only the first match is removed.
                            return;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the screening map rather than merging into it, then reloads from page 1.
     */
    public void screenData(Map<String,String> mScreenParams) {
        this.mScreenParams = mScreenParams;
        currentPage = 1;
        getList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) { //当视图可见并且已经创建才去执行请求
            currentPage = 1;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, which pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
