/*
 * Shows one page of logs for the type passed to newInstance. initView builds a LogAdapter over
 * mList and attaches it to the RecyclerView with dividers. It then calls getList for the first
 * page and wires the refresh layout. Pull-to-refresh and load-more both set currentPage first and
 * then call getList, so that method reads the page number from the field.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.MeetingReceiptBean;
import com.alvito.oa.enterprise.databinding.FragmentLogBinding;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.List;

public class LogFragment extends BaseViewModelFragment<FragmentLogBinding, SubmissionViewModel> {
    /**
     * Argument key under which newInstance stores the log type and onCreate reads it back.
     */
    private static final String LOG_MANAGER = "log_manager";

    private String managerType;
    private String meetingType;
    private List<MeetingReceiptBean.ListDTO> mList = new ArrayList<>();

    private LogAdapter mAdapter;
    /**
     * Page numbers start at 1; refresh returns to 1 and each load-more adds one.
     */
    private int currentPage = 1;

    public static LogFragment newInstance(String managerType) {
        LogFragment fragment = new LogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LOG_MANAGER, managerType);
        // The type goes in the arguments Bundle, which the framework restores when it recreates
        // the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built without newInstance, managerType stays
        // null.
        if (getArguments() != null) {
            managerType = getArguments().getString(LOG_MANAGER);
        }
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected FragmentLogBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLogBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new LogAdapter(mList, managerType);
        RecycleUtil.initRecycleDivider(getActivity(), mBinding.rvLog, mAdapter);
        getList();
        initLiner();
    }

    private void initLiner() {
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before loading, so after the first page the next request is page 2.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts over from the first page.
                currentPage = 1;
                getList();
            }
        });
    }

    private void getList() {
    }
}
