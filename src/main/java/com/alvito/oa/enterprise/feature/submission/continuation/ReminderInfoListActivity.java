/*
 * Paged list of reminder records for one continuation task, chosen by the seedId extra. initData
 * loads page 1 with a loading dialog; pull-to-refresh resets to page 1, and load more advances
 * page while it is below the page count derived from total. Each response clears the list on page
 * 1 or appends otherwise, updates total, and stops the matching indicator. Tapping a row's
 * Header_iv view opens the basic-info screen for that row's user.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.ReminderInfoListAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ReminderInfoListBean;
import com.alvito.oa.enterprise.databinding.ActivityReminderinfolistBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看催报信息列表
 */
public class ReminderInfoListActivity extends BaseViewModelActivity<ActivityReminderinfolistBinding, ContinuationViewModel> {

    /**
     * Backing list given to the adapter; changed in place and followed by notifyDataSetChanged.
     */
    private List<ReminderInfoListBean.ListBean> mDataList = new ArrayList<>();
    private ReminderInfoListAdapter mAdapter;
    /**
     * 1-based page of the latest request; a null response for a later page rolls it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private String seedId;
    /**
     * Starts at 1, which yields one page, so load more stops until a response sets the real count.
     */
    private int total = 1;

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("催报信息");
        // Sent with every request; if the extra is missing, null is put in the body.
        seedId = getIntent().getStringExtra("seedId");

        mViewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReminderInfoListAdapter(mDataList);
        // Only Header_iv is registered, so the child click listener fires for that view alone.
        mAdapter.addChildClickViewIds(R.id.Header_iv);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Navigation proceeds only when DoubleClickUtil.fastDoubleClick returns true for
                // the tapped view.
                if (!DoubleClickUtil.fastDoubleClick(view))
                    return;

                //通讯录-基础信息
                startActivity(new Intent(mActivity, ContactBaseInfoActivity.class)
                        .putExtra("data_id", mAdapter.getData().get(position).getUserId())
                        .putExtra("data_type", "2"));
            }
        });
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.mRecyclerView.setAdapter(mAdapter);

        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //处理刷新页数
                int maxPage;
                // Page count rounds up: total 35 gives 35 % 10 = 5, so 3 + 1 = 4 pages.
                if (total % pageSize != 0)
                    maxPage = total / pageSize + 1;
                else
                    maxPage = total / pageSize;

                // On the last page no request is made and the footer switches to no more data.
                if (page < maxPage) {
                    page++;
                    getReminderInfoList(false);
                } else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getReminderInfoList(false);
            }
        });
    }

    @Override
    protected void initData() {
        // Only the first load shows the loading dialog; refresh and load more pass false.
        super.initData();
        //查看催报信息列表
        getReminderInfoList(true);
    }

    //查看催报信息列表
    private void getReminderInfoList(boolean isShowDialog) {
        // Request is a plain map of page, page size and seedId; the view model passes it on
        // unchanged.
        Map<String, Object> body = new HashMap<>();
        body.put("currentPage", page);
        body.put("pageSize", pageSize);
        body.put("seedId", seedId);
        mViewModel.getReminderInfoList(isShowDialog, body).observe(this, bean -> {
            // Page 1 clears the list even when the response is null, so a failed first load shows
            // the empty view.
            if (page == 1)
                mDataList.clear();

            if (bean != null) {
                // total is updated only from a non-null response and feeds the next page-count
                // check.
                total = bean.getPagination().getTotal();
                if (bean.getList() != null)
                    mDataList.addAll(bean.getList());
            }
            mAdapter.notifyDataSetChanged();
            if (page == 1) {
                mViewBinding.smart.finishRefresh();
            } else {
                mViewBinding.smart.finishLoadMore();
            }
            // A failed later page undoes the load-more increment, so the same page is requested
            // again next time.
            if (bean == null && page > 1)
                page--;
        });
    }

    @Override
    protected Class<ContinuationViewModel> getViewModelClass() {
        return ContinuationViewModel.class;
    }

    @Override
    protected ActivityReminderinfolistBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityReminderinfolistBinding.inflate(layoutInflater);
    }
}
