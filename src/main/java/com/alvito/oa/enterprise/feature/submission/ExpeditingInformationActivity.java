/*
 * Shows a paged list of reminder entries for the report whose id arrives in the "data_id" extra,
 * and closes at once if that id is missing. Pull-to-refresh reloads page 1 and load-more asks for
 * the next page. getList fetches ten entries a page through the view model and either replaces or
 * appends to the shared list behind the adapter.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.RemindBean;
import com.alvito.oa.enterprise.databinding.ActivityExpeditingInformationBinding;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpeditingInformationActivity extends BaseViewModelActivity<ActivityExpeditingInformationBinding, SubmissionViewModel> {

    private List<RemindBean.ListDTO> mList = new ArrayList<>();
    private ExpeditingInformationAdapter mAdapter;

    /**
     * Pages count from 1; page 1 means the list is replaced rather than appended to.
     */
    private int currentPage = 1;
    private String infoId;
    @Override
    protected ActivityExpeditingInformationBinding getViewBinding(LayoutInflater inflater) {
        return ActivityExpeditingInformationBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("催报信息");

        infoId = getIntent().getStringExtra("data_id");
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            // Returning stops the list setup, so no request is made without an id.
            return;
        }

        mAdapter = new ExpeditingInformationAdapter(mList);

        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvExpediting, mAdapter, null);

        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

        getList();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getList() {
        // Each call registers a new observer on the LiveData returned for this request, tied to
        // this Activity's lifecycle.
        mViewModel.remindList(
                currentPage,
                10,
                infoId
        ).observe(this, response -> {
            if (response != null) {
                // Clears only when the first page arrives, so a refresh keeps the old rows on
                // screen until the new ones are ready.
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(response.list);
                mAdapter.notifyDataSetChanged();
            } else if (currentPage > 1) {
                currentPage--;
            }
            // Both spinners are stopped on every result, success or not, since only one of them is
            // running.
            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }

}
