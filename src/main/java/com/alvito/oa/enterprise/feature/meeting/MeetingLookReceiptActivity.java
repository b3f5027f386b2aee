/*
 * Lists the attendance receipts of one meeting, 10 per page, with pull-to-refresh and load-more.
 * The meeting id comes from the "meeting_id" extra; without it the activity shows a toast and
 * finishes before any list setup. getList fetches currentPage through getReceipt and merges the
 * rows into mList, which MeetingLookReceiptAdapter renders.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.MeetingReceiptBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingLookReceiptBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingLookReceiptActivity extends BaseViewModelActivity<ActivityMeetingLookReceiptBinding, MeetingViewModel> {


    private String id;
    private MeetingLookReceiptAdapter mAdapter;
    private List<MeetingReceiptBean.ListDTO> mList = new ArrayList<>();
    private int currentPage = 1;

    @Override
    protected ActivityMeetingLookReceiptBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMeetingLookReceiptBinding.inflate(inflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("查看回执");
        id=getIntent().getStringExtra("meeting_id");
        if (TextUtils.isEmpty(id)){
            ToastUtils.show("会议ID不存在");
            finish();
            return;
        }
        mViewBinding.rvReceipt.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvReceipt.setNestedScrollingEnabled(false);
        // The adapter holds the same mList instance, so setList after each merge redraws from it.
        mAdapter=new MeetingLookReceiptAdapter(mList);
        mViewBinding.rvReceipt.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        getList();
        initLiner();
    }

    private void initLiner() {
        // Refresh returns to page 1 so the list is replaced; load-more moves to the next page so
        // rows are appended.
        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
    }

    private void getList() {
        // Page 1 clears before adding; a null response on a later page steps currentPage back,
        // e.g. a failed page 3 leaves it at 2 so the next load-more retries page 3.
        mViewModel.getReceipt(currentPage,10,id).observe(this, bean -> {
            if (bean != null) {
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(bean.list);
                mAdapter.setList(mList);
            } else if (currentPage > 1) {
                currentPage--;
            }
            // Both indicators are finished whether or not data arrived.
            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }
}
