/*
 * Searches process-center applications by name within one category and remembers search terms.
 * initView loads the history saved under "processHistory", sets up the result view as one column
 * and wires the listeners. Typed text drives getNowApplication, whose results go into the
 * ProcessCenterView. A term is saved to history when a history entry is picked or a result is
 * clicked, and the clear action wipes it.
 */
package com.alvito.oa.enterprise.feature.workbench.processcenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityProcessCenterSearchBinding;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.utils.SearchUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessCenterSearchActivity extends BaseViewModelActivity<ActivityProcessCenterSearchBinding, ProcessCenterViewModel> {

    @Override
    protected ActivityProcessCenterSearchBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityProcessCenterSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        super.initView();

        String Lable = getIntent().getStringExtra("Lable");
        List<String> historyList = SearchUtil.getSearchValue("processHistory");
        // With no saved terms the history panel stays hidden until the input becomes empty.
        if (historyList != null && historyList.size() > 0) {
            mViewBinding.shv.setContent(historyList);
        } else {
            mViewBinding.shv.setVisibility(View.GONE);
        }
        // num 1 gives a one-column grid, and Lable becomes the result view's heading when it is
        // non-empty.
        mViewBinding.pcv.init(Lable, R.layout.item_process_center_search, 1);

        initLiner();


        //请求焦点 并弹出键盘
        new Handler().postDelayed(() -> {
            mViewBinding.cevSearch.getEditText().requestFocus();
            showSoftInputFromWindow(mViewBinding.cevSearch.getEditText());
        }, 200);
    }

    private void initLiner() {
        mViewBinding.cevSearch.setOnEditInputListener(result -> {
            // Non-empty input switches from history to results and queries by that text. Clearing
            // the input only shows the history again and leaves the previous results in place.
            if (!TextUtils.isEmpty(result)) {
                mViewBinding.pcv.setVisibility(View.VISIBLE);
                mViewBinding.shv.setVisibility(View.GONE);
                getNowApplication(true, result);
            } else {
                mViewBinding.shv.setVisibility(View.VISIBLE);
            }
        });
        mViewBinding.shv.setOnSearchClickListener(new SearchHistoryView.OnSearchClickListener() {
            @Override
            public void onClearListener() {
                SearchUtil.deleteSearchValue("processHistory");
                mViewBinding.shv.setVisibility(View.GONE);
            }

            @Override
            public void onHistorySelectListener(String select) {
                // A picked entry is saved again, the panel hides and the term is placed in the
                // search box.
                SearchUtil.saveSearchValue("processHistory", select);
                mViewBinding.shv.setVisibility(View.GONE);
                mViewBinding.cevSearch.getEditText().setText(select);
            }
        });

        mViewBinding.imvBack.setOnClickListener(view -> finish());

        // Saves what is in the search box when a result is opened, so terms that led to a click
        // join the history.
        mViewBinding.pcv.setOnItemClickListener(() -> SearchUtil.saveSearchValue("processHistory", mViewBinding.cevSearch.getInputText()));

    }

    //查询接口
    private void getNowApplication(boolean isShow, String name) {

        Map<String, Object> maps = new HashMap<>();
        maps.put("currentPage", 1);
        maps.put("pageSize", -1);
        maps.put("categoryId", getIntent().getStringExtra("id"));
        // fullName carries the search text; the other parameters match the list screen's request
        // for the same category.
        maps.put("fullName", name);

        mViewModel.getProcessCenterApplication(isShow, maps).observe(mActivity, processCenterBean -> {
            // Unlike the list screen, a null response or a null list keeps the previous results
            // instead of clearing them.
            if (processCenterBean == null) {
                return;
            }
            if (processCenterBean.getList() != null) {
                mViewBinding.pcv.setData(processCenterBean.getList());
            }

        });

    }

    @Override
    protected Class<ProcessCenterViewModel> getViewModelClass() {
        return ProcessCenterViewModel.class;
    }
}
