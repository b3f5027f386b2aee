/*
 * A read-only paged list of administrator phrases with pull-to-refresh and load-more, and no add
 * or delete. It fetches type 1 phrases ten at a time with sort value "倒序". It reuses
 * CommonWordsViewModel and CommonWordsAdapter from the user's screen, passing true to the adapter
 * so each row's right text is cleared.
 */
package com.alvito.oa.enterprise.feature.mine;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.CommonWordsListBean;
import com.alvito.oa.enterprise.databinding.ActivityCommonWordsSystemBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;

import java.util.ArrayList;
import java.util.List;

public class CommonWordsSystemActivity extends BaseViewModelActivity<ActivityCommonWordsSystemBinding, CommonWordsViewModel> {
    private List<CommonWordsListBean> mList = new ArrayList<>();
    private CommonWordsAdapter commonWordsAdapter;
    private int currentPage = 1;

    @Override
    protected ActivityCommonWordsSystemBinding getViewBinding(LayoutInflater inflate) {
        return ActivityCommonWordsSystemBinding.inflate(inflate);
    }

    @Override
    protected Class<CommonWordsViewModel> getViewModelClass() {
        return CommonWordsViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("管理员常用语");
        mViewBinding.rvSystem.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvSystem.setNestedScrollingEnabled(false);
        commonWordsAdapter = new CommonWordsAdapter(mList, true);
        mViewBinding.rvSystem.setAdapter(commonWordsAdapter);
        commonWordsAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        getList();
        initLiner();
    }

    private void initLiner() {
        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the fetch; getList lowers it again if this page
                // comes back null.
                currentPage++;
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
        mViewModel.list(currentPage + "", "10", 1, "倒序").observe(this, commonWordsBeanBasicResponse -> {
            if (null != commonWordsBeanBasicResponse) {
                // Same paging rule as the user's screen: page 1 replaces mList and later pages
                // append to it. A null result on a later page decrements currentPage so the retry
                // asks for that page again.
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(commonWordsBeanBasicResponse.list);
                commonWordsAdapter.setList(mList);
            } else if (currentPage > 1) {
                currentPage--;
            }
            // Both indicators are stopped after every result, whether it succeeded or failed.
            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }
}
