/*
 * Shows the user's own phrases (type 2) in a paged list. The user can add a phrase of up to 50
 * characters, delete one by tapping it, or open the administrator phrase screen from the title
 * bar's right view. The list state lives in mList and currentPage, which getList, the refresh and
 * load-more listener, the create callback and the delete callback all share. Every change passes
 * the whole mList back to the adapter. Callers must set currentPage before calling getList, since
 * getList clears mList only when the page is 1.
 */
package com.alvito.oa.enterprise.feature.mine;

import android.text.InputFilter;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.CommonWordsListBean;
import com.alvito.oa.enterprise.databinding.ActivityCommonWordsBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommonWordsActivity extends BaseViewModelActivity<ActivityCommonWordsBinding, CommonWordsViewModel> {
    private List<CommonWordsListBean> mList = new ArrayList<>();
    private CommonWordsAdapter commonWordsAdapter;
    /**
     * One-based page number sent to the list call. Load-more raises it before fetching, and
     * getList lowers it again if that later page comes back null.
     */
    private int currentPage = 1;

    @Override
    protected ActivityCommonWordsBinding getViewBinding(LayoutInflater inflate) {
        return ActivityCommonWordsBinding.inflate(inflate);
    }

    @Override
    protected Class<CommonWordsViewModel> getViewModelClass() {
        return CommonWordsViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("常用语");
        mViewBinding.rvMine.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvMine.setNestedScrollingEnabled(false);
        commonWordsAdapter = new CommonWordsAdapter(mList, false);
        mViewBinding.rvMine.setAdapter(commonWordsAdapter);
        commonWordsAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        getList();
        initLiner();
    }

    private void initLiner() {
        mViewBinding.tvCommit.setOnClickListener(v -> {
            // Input that is only whitespace is rejected, and the trimmed text is what gets sent.
            if (mViewBinding.etInput.getText().toString().trim().length() == 0) {
                ToastUtils.show("请输入常用语");
                return;
            }
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("oftenUse", mViewBinding.etInput.getText().toString().trim());
            // "type" is "2", the same type this screen lists, so the new phrase can appear after
            // the reload from page 1.
            map.put("type", "2");
            RequestBody requestBody = RequestBody.create(new Gson().toJson(map).getBytes());
            mViewModel.create(requestBody).observe(this, emptyDataBasicResponse -> {
                if (null != emptyDataBasicResponse) {
                    mViewBinding.etInput.setText("");
                    // Going back to page 1 makes getList replace the list instead of appending to
                    // it.
                    currentPage = 1;
                    getList();
                }
            });
        });
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            startActivity(CommonWordsSystemActivity.class);
        });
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
        commonWordsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                    .content("确定要删除常用语吗？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialogOK, which) -> {
                        // The position captured at tap time selects both the id sent for deletion
                        // and the entry removed locally. On success the list is updated in place
                        // without reloading from the server.
                        mViewModel.deleteCommonWords(mList.get(position).id).observe(mActivity, emptyDataBasicResponse -> {
                            if (null != emptyDataBasicResponse) {
                                mList.remove(position);
                                commonWordsAdapter.setList(mList);
                            }
                        });
                    })
                    .build();
            MaterialDialogUtils.restyle(mActivity, materialDialog);
            materialDialog.show();
        });
    }

    private void getList() {
        // Asks for pages of 10 phrases of type 2 with sort value "倒序".
        mViewModel.list(currentPage + "", "10", 2, "倒序").observe(this, commonWordsBeanBasicResponse -> {
            if (null != commonWordsBeanBasicResponse) {
                // Page 1 replaces the contents and later pages append. Example: after a refresh
                // returns 10 items, load-more moves to page 2 and adding the next 10 makes 20.
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(commonWordsBeanBasicResponse.list);
                commonWordsAdapter.setList(mList);
            } else if (currentPage > 1) {
                currentPage--;
            }
            // Both finish calls run after every result, so whichever indicator is active, refresh
            // or load-more, stops.
            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }
}
