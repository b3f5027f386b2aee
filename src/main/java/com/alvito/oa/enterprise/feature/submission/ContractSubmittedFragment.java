/*
 * Shows a paged list of submitted records for an infoId, loaded through SubmissionViewModel with
 * queryType 3 and ten rows per page, and kept in mList, which also backs the adapter.
 * Pull-to-refresh resets to page 1, and load-more moves to the next page; a failed later page
 * rolls the page number back. The list reloads from page 1 each time the fragment becomes visible
 * after its view is built. EventBus events tagged contract_submitted patch matching rows in place
 * instead of reloading; registration happens in initView and ends in onDestroy.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmittedBean;
import com.alvito.oa.enterprise.databinding.FragmentContractSubmittedBinding;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractSubmittedFragment extends BaseViewModelFragment<FragmentContractSubmittedBinding, SubmissionViewModel> {

    private ContractSubmittedAdapter mAdapter;

    private List<SubmittedBean.ListDTO> mList = new ArrayList<>();

    private String infoId;

    /**
     * Never changed in this class; sent with every list request.
     */
    private int queryType = 3;

    /**
     * One-based page number, changed by refresh, load-more and becoming visible, and stepped back
     * when a later page fails.
     */
    private int currentPage = 1;

    /**
     * setUserVisibleHint can be called before initView, while mAdapter is still null; this flag
     * keeps that early call from starting a load.
     */
    private boolean isViewCreated = false;

    public static ContractSubmittedFragment newInstance(String infoId) {
        ContractSubmittedFragment fragment = new ContractSubmittedFragment();
        Bundle args = new Bundle();
        args.putString("infoId", infoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            infoId = getArguments().getString("infoId");
        }
    }

    @Override
    protected FragmentContractSubmittedBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent, ignoring both parameters.
        return FragmentContractSubmittedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration lasts until onDestroy, but initView can run again if the view is rebuilt,
        // and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new ContractSubmittedAdapter(mViewModel, mList);

        RecycleUtil.initRecycleDivider(getActivity(), mBinding.rvContent, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SubmissionInfoActivity.class);
                // The clicked position indexes mList directly, so it must stay the list the
                // adapter shows.
                intent.putExtra("infoId", mList.get(position).infoId);
                intent.putExtra("submission_type", "contract_submitted");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        getList();
        initLiner();
        isViewCreated = true;
    }

    private void initLiner() {
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //  网络加载
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //  网络刷新
                currentPage = 1;
                getList();
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        map.put("queryType", queryType);
        map.put("infoId", infoId);
        // Each call observes a new LiveData with the fragment as owner, so the callback reads
        // currentPage as it is when the response arrives.
        mViewModel.submittedList(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, response -> {
            if (response != null) {
                // Page 1 replaces the list and later pages append; for example, a refresh of 10
                // rows followed by a load-more of 4 leaves 14.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (response.list != null && response.list.size() > 0) {
                    mList.addAll(response.list);
                    mAdapter.setList(mList);
                } else {
                    // An empty page still redraws, so a refresh that returns nothing shows the
                    // cleared list.
                    mAdapter.notifyDataSetChanged();
                }
            } else if (currentPage > 1) {
                currentPage--;
            }
            // Both indicators stop after every response, whichever gesture started it and whether
            // or not it succeeded.
            mBinding.rl.finishRefresh();
            mBinding.rl.finishLoadMore();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // value carries the infoId to match, so events missing any of the three fields are
        // dropped.
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName)
                || TextUtils.isEmpty(eventType.value)) {
            return;
        }
        String id = eventType.value;
        if (eventType.operation.equals("contract_submitted")) {
            switch (eventType.fieldName) {
                case "submission_return":
                    for (SubmittedBean.ListDTO item : mList) {
                        if (TextUtils.equals(item.infoId, id)) {
                            // The adapter has no case for "7", so the row loses its operation
                            // links and keeps its old badge.
                            item.status = "7";
                            mAdapter.notifyDataSetChanged();
                            // Only the first row with this infoId is updated before the loop
                            // stops.
                            break;
                        }
                    }
                    break;
                case "submission_collection":
                    for (SubmittedBean.ListDTO item : mList) {
                        if (TextUtils.equals(item.infoId, id)) {
                            // The same toggle as in the adapter: "0" becomes "1", anything else
                            // becomes "0".
                            if (TextUtils.equals(item.collectStatus, "0")) {
                                item.collectStatus = "1";
                            } else {
                                item.collectStatus = "0";
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_sign"://签收
                    for (SubmittedBean.ListDTO item : mList) {
                        if (TextUtils.equals(item.infoId, id)) {
                            item.status = "4";
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Used when a pager shows this page; each showing reloads from page 1, which discards
        // pages loaded before.
        if (isVisibleToUser) {
            if (isViewCreated) {
                currentPage = 1;
                getList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer calls a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
