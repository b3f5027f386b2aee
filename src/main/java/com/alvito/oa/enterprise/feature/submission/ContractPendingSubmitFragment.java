/*
 * Lists, page by page, the not-submitted entries for the contract whose infoId comes in the
 * fragment arguments, and offers a reminder for all of them. initView builds the adapter, loads
 * page 1 and wires up refresh, load-more and the bulk reminder. After that, setUserVisibleHint
 * reloads page 1 whenever the fragment becomes visible. getList is the only request path, and it
 * shares currentPage with the refresh and visibility handlers.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.NotSubmittedBean;
import com.alvito.oa.enterprise.databinding.FragmentContarctPendingSubmitBinding;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Title: 约稿详情 待提交
 */
public class ContractPendingSubmitFragment extends BaseViewModelFragment<FragmentContarctPendingSubmitBinding, SubmissionViewModel> {
    private ContractPendingSubmitAdapter mAdapter;
    private List<NotSubmittedBean.ListDTO> mList = new ArrayList<>();
    private String infoId;
    /**
     * Sent unchanged as queryType in every request.
     */
    private int queryType = 2;
    private int currentPage = 1;
    /**
     * Set at the end of initView, so setUserVisibleHint does not load before the view and adapter
     * exist.
     */
    private boolean isViewCreated = false;

    @Override
    protected FragmentContarctPendingSubmitBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContarctPendingSubmitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    /**
     * Callers create the fragment through this method so that onCreate can read infoId from the
     * arguments.
     */
    public static ContractPendingSubmitFragment newInstance(String infoId) {
        ContractPendingSubmitFragment fragment = new ContractPendingSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("infoId", infoId);
        fragment.setArguments(bundle);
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
    protected void initView() {
        super.initView();
        mAdapter = new ContractPendingSubmitAdapter(mList);
        RecycleUtil.initRecycleDivider(getActivity(), mBinding.rvContent, mAdapter);

        getList();
        initLiner();
        isViewCreated = true;
    }

    private void initLiner() {
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });

        // The bulk reminder passes the contract infoId with type "multiple", unlike the per-row
        // reminder in the adapter.
        mBinding.tvReminderAll.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), RushActivity.class);
            intent.putExtra("infoId", infoId);
            intent.putExtra("submission_type", "multiple");
            getContext().startActivity(intent);
        });
    }

    /**
     * Posts currentPage, pageSize 10, queryType and infoId as JSON. A null response rolls
     * currentPage back on later pages. Page 1 clears mList first, so an empty page 1 still shows
     * the cleared list through notifyDataSetChanged.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        map.put("queryType", queryType);
        map.put("infoId", infoId);
        mViewModel.notSubmittedList(RequestBody.create(new Gson().toJson(map).getBytes()))
                .observe(this, objectBasicResponse -> {
                    if (objectBasicResponse != null) {
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        if (objectBasicResponse.list != null && objectBasicResponse.list.size() > 0) {
                            mList.addAll(objectBasicResponse.list);
                            mAdapter.setList(mList);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (currentPage > 1) {
                        currentPage--;
                    }
                    mBinding.rl.finishRefresh();
                    mBinding.rl.finishLoadMore();
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until initView has run, the first load is left to initView; after that, each time the
        // fragment becomes visible it restarts at page 1.
        if (isVisibleToUser && isViewCreated) {
            currentPage = 1;
            getList();
        }
    }
}
