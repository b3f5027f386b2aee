/*
 * Lists, per receiving department, how far a commissioned submission has been carried out. It
 * loads 10 rows per page, filtered by four tappable categories that also show their counts. The id
 * arrives through the arguments set by newInstance. initView loads the counts and the first page,
 * then wires the listeners. Every getList call builds its request from the shared currentPage and
 * queryType fields. Refresh, a filter tap or the fragment becoming visible resets to page 1, while
 * load-more advances the page and steps back if the request fails.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.ExecutionBean;
import com.alvito.oa.enterprise.databinding.FragmentContractImplementationBinding;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ContractImplementationFragment extends BaseViewModelFragment<FragmentContractImplementationBinding, SubmissionViewModel> {

    private String infoId;

    private ContractImplementationAdapter mAdapter;
    /**
     * This same list object is given to the adapter and refilled by getList.
     */
    private List<ExecutionBean.ListDTO> mList = new ArrayList<>();
    //0全部，1未响应，2未报送，3已报送
    private int queryType = 0;
    private int currentPage = 1;
    /**
     * Guards setUserVisibleHint, which can be called before initView has run and the binding
     * exists.
     */
    private boolean isViewCreated = false; // 视图初始化完成后才在可见时刷新列表

    @Override
    protected FragmentContractImplementationBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater, not the one passed in, and without the
        // container.
        return FragmentContractImplementationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    /**
     * The id goes into the arguments Bundle so that it is restored when the fragment is recreated.
     */
    public static ContractImplementationFragment newInstance(String infoId) {
        ContractImplementationFragment fragment = new ContractImplementationFragment();
        Bundle args = new Bundle();
        args.putString("infoId", infoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, infoId stays null and is sent as such in every request.
        if (getArguments() != null) {
            infoId = getArguments().getString("infoId");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ContractImplementationAdapter(mList);
        RecycleUtil.initRecycleDivider(getActivity(), mBinding.rvContent, mAdapter, DividerItemDecoration.VERTICAL);

        getCount();
        getList();
        initLiner();

        // The flag is set last, once the adapter and listeners exist.
        isViewCreated = true;
    }

    /**
     * 查询本稿相关部门的稿件的数量统计
     */
    private void getCount() {
        mViewModel.executionCount(infoId).observe(this, bean -> {
            if (bean != null) {
                // The int is turned into a string because setText(int) would treat it as a
                // resource id.
                mBinding.tvAllCount.setText("" + bean.allDeptNum);
                mBinding.tvNoResponseCount.setText("" + bean.noRespondNum);
                mBinding.tvNoSubmitCount.setText("" + bean.notSubmittedNum);
                mBinding.tvSubmitCount.setText("" + bean.submittedNum);
            }
        });
    }

    private void initLiner() {
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getList steps it back if the result is
                // null.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });

        // Each filter tap resets all four labels to the default colour, highlights the tapped one,
        // and restarts from page 1 with the new queryType.
        mBinding.llAll.setOnClickListener(v -> {
            changeText();
            mBinding.tvAll.setTextColor(getContext().getColor(R.color.ThemColor));
            currentPage = 1;
            queryType = 0;
            getList();
        });
        mBinding.llNoResponse.setOnClickListener(v -> {
            changeText();
            mBinding.tvNoResponse.setTextColor(getContext().getColor(R.color.ThemColor));
            currentPage = 1;
            queryType = 1;
            getList();
        });
        mBinding.llNoSubmit.setOnClickListener(v -> {
            changeText();
            mBinding.tvNoSubmit.setTextColor(getContext().getColor(R.color.ThemColor));
            currentPage = 1;
            queryType = 2;
            getList();
        });
        mBinding.llSubmit.setOnClickListener(v -> {
            changeText();
            mBinding.tvSubmit.setTextColor(getContext().getColor(R.color.ThemColor));
            currentPage = 1;
            queryType = 3;
            getList();
        });
    }

    private void changeText() {
        mBinding.tvAll.setTextColor(getContext().getColor(R.color.color_6));
        mBinding.tvNoResponse.setTextColor(getContext().getColor(R.color.color_6));
        mBinding.tvNoSubmit.setTextColor(getContext().getColor(R.color.color_6));
        mBinding.tvSubmit.setTextColor(getContext().getColor(R.color.color_6));
    }

    /**
     * 约稿详情 - 执行情况 - 列表信息
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // The body carries the page, a fixed page size of 10, the filter and the id, serialized to
        // JSON by Gson.
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        map.put("queryType", queryType);
        map.put("infoId", infoId);
        RequestBody body = RequestBody.create(new Gson().toJson(map).getBytes());
        // Each call observes a new result from the view model with this fragment as owner.
        mViewModel.executionList(body).observe(this, objectBasicResponse -> {
            if (objectBasicResponse != null) {
                // Page 1 replaces the list, and later pages append to it. For example, a
                // successful page 2 adds up to 10 rows after the first 10.
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(objectBasicResponse.list);
                mAdapter.setList(mList);
            } else if (currentPage > 1) {
                currentPage--;
            }
            // Both indicators are stopped whatever the outcome, because the same method serves
            // both refresh and load-more.
            mBinding.rl.finishRefresh();
            mBinding.rl.finishLoadMore();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 1 with the current filter, but only once the views exist.
        if (isVisibleToUser && isViewCreated) {
            currentPage = 1;
            getList();
        }
    }
}
