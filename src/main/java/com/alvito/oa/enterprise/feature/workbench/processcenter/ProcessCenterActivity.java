/*
 * Shows the process-center applications of one category and opens the chosen one in a web view.
 * initView sets the title, the adapter and the click handlers, and initData runs the request. The
 * LiveData result refills mList, the list the adapter was built on. An item click builds an H5 URL
 * from that item's enCode, id and fullName. The search bar passes the "Lable" and "id" extras on
 * to ProcessCenterSearchActivity.
 */
package com.alvito.oa.enterprise.feature.workbench.processcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.ProcessCenterAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ProcessCenterBean;
import com.alvito.oa.enterprise.databinding.ActivityProcesscenterBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessCenterActivity extends BaseViewModelActivity<ActivityProcesscenterBinding, ProcessCenterViewModel> {
    /**
     * Backing list handed to the adapter. It is changed in place and never reassigned, so the
     * adapter keeps reading the same instance.
     */
    private List<ProcessCenterBean.ListBean> mList = new ArrayList<>();
    private ProcessCenterAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();

        String TitleName = getIntent().getStringExtra("TitleName");
        String Lable = getIntent().getStringExtra("Lable");

        // A non-empty "Lable" extra becomes the title. A null or empty extra falls back to the
        // fixed default title.
        if (!TextUtils.isEmpty(Lable)) {
            dealTitleBar(Lable);
        } else {
            dealTitleBar("流程中心");
        }

        mViewBinding.WorkbenchChildRv.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ProcessCenterAdapter(R.layout.item_processenter_new, mList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Navigation goes ahead only when DoubleClickUtil.fastDoubleClick returns true for
                // this view; otherwise the click is dropped.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // The item is read from the adapter's data at the clicked position. For example,
                // enCode "a", id "7" and fullName "b" give H5_PROCESS_CENTER +
                // "?enCode=a&engineId=7&fullName=b", with the values joined as they are.
                startActivity(new Intent(ProcessCenterActivity.this, CommonWebViewActivity.class).putExtra("data_url", ApiService.H5_PROCESS_CENTER + "?enCode=" + mAdapter.getData().get(position).getEnCode() + "&engineId=" + mAdapter.getData().get(position).getId() + "&fullName=" + mAdapter.getData().get(position).getFullName())
                        .putExtra("StatusBarColor", getResources().getColor(R.color.white))
                        .putExtra("isStatusBarLight", true));

            }
        });
        // The adapter shows this while mList is empty, including before the first response
        // arrives.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.WorkbenchChildRv.setAdapter(mAdapter);
        // The search screen gets the same category id, so its queries stay within this category.
        mViewBinding.llSearch.setOnClickListener(view -> startActivity(new Intent(mActivity, ProcessCenterSearchActivity.class).putExtra("Lable", Lable).putExtra("id", getIntent().getStringExtra("id"))));

    }


    @Override
    protected void initData() {
        super.initData();

        getNowApplication();
    }

    @Override
    protected ActivityProcesscenterBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityProcesscenterBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<ProcessCenterViewModel> getViewModelClass() {
        return ProcessCenterViewModel.class;
    }


    private void getNowApplication() {

        // Query for the category in the "id" extra: currentPage 1 and pageSize -1, passed to the
        // service unchanged.
        Map<String, Object> maps = new HashMap<>();
        maps.put("currentPage", 1);
        maps.put("pageSize", -1);
        maps.put("categoryId", getIntent().getStringExtra("id"));

        mViewModel.getProcessCenterApplication(true, maps).observe(this, new Observer<ProcessCenterBean>() {
            @Override
            public void onChanged(ProcessCenterBean processCenterBean) {
                // Clearing first means a null response or a null list leaves the list empty, so
                // the empty view appears instead of stale items.
                mList.clear();
                if (processCenterBean != null) {
                    if (processCenterBean.getList() != null)
                        mList.addAll(processCenterBean.getList());
                }
                mAdapter.notifyDataSetChanged();

            }
        });


    }

}
