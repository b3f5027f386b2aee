/*
 * Searches vehicle applications by destination and pages the results into CarApplyAdapter with the
 * term highlighted. HistoryUtil links the input, the history view and the refresh layout under the
 * tag "apply_car_search", and its callback runs the search from page 1. Opening a result saves the
 * current input to that history. getList shares currentPage with the refresh, load-more and
 * EventBus "car_refresh" handlers, and sends no request while the input is empty.
 */
package com.alvito.oa.enterprise.feature.car;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.CarApplyBean;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.databinding.ActivityCarApplySearchBinding;
import com.alvito.oa.enterprise.utils.CarUtil;
import com.alvito.oa.enterprise.utils.HistoryUtil;
import com.alvito.oa.enterprise.utils.KeyboardUtils;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarApplySearchActivity extends BaseViewModelActivity<ActivityCarApplySearchBinding, CarViewModel> {

    private int currentPage;

    private CarApplyAdapter mAdapter;

    private List<CarApplyBean.ListDTO> mList;

    /**
     * Key under which search history is kept, used both by HistoryUtil and when saving the term.
     */
    private String searchTag;

    public CarApplySearchActivity() {
        currentPage = 1;

        mList = new ArrayList<>();

        searchTag = "apply_car_search";
    }

    @Override
    protected ActivityCarApplySearchBinding getViewBinding(LayoutInflater inflater) {
        return ActivityCarApplySearchBinding.inflate(inflater);
    }

    @Override
    protected Class<CarViewModel> getViewModelClass() {
        return CarViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // The callback HistoryUtil is given resets to page 1, so a new term replaces the old
        // results instead of appending to them.
        HistoryUtil.initHistory(mActivity, mViewBinding.shv, mViewBinding.rl, mViewBinding.cevSearch, searchTag, () -> {
            currentPage = 1;
            getList();
        });

        mAdapter = new CarApplyAdapter(mViewModel, mList);

        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvCar, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The input is added to history only when the user opens a result, not when a
                // search is run.
                SearchUtil.saveSearchValue(searchTag, mViewBinding.cevSearch.getInputText());
                if (TextUtils.equals(mList.get(position).status, "0")){
                    CarUtil.carOperation(mViewModel, mActivity, mList.get(position),"用车", "编辑申请", "car_apply");
                } else {
                    CarUtil.carOperation(mViewModel, mActivity, mList.get(position),"用车", "用车详情", "car_apply");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        initLiner();

        // Opens the soft keyboard on the search field so typing can start at once.
        KeyboardUtils.showSoft(mViewBinding.cevSearch.getEditText());
    }

    private void initLiner() {
        mViewBinding.imvBack.setOnClickListener(view -> {
            finish();
        });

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

        // With empty input no request is sent. The user gets a toast and an active refresh or
        // load-more is stopped.
        if (TextUtils.isEmpty(mViewBinding.cevSearch.getInputText())) {
            ToastUtils.show("请输入搜索内容");
            if (mViewBinding.rl.isRefreshing()) {
                mViewBinding.rl.finishRefresh();
            }
            if (mViewBinding.rl.isLoading()) {
                // Load-more has already incremented the page, so this undoes it: starting from
                // page 1, load-more makes it 2 and this puts it back to 1.
                currentPage--;
                mViewBinding.rl.finishLoadMore();
            }
            return;
        }

        // The term is set before the request so the rows bound from this response highlight the
        // same text that was searched.
        mAdapter.setSearchContent(mViewBinding.cevSearch.getInputText());

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        // The term is sent as the destination filter, the one field the adapter highlights.
        map.put("destination", mViewBinding.cevSearch.getInputText());
        mViewModel.carApplyList(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, carApplyBean -> {
            // Same paging rules as the list screen: page 1 replaces, later pages append, and a
            // null result on a later page steps currentPage back.
            if (carApplyBean != null) {
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(carApplyBean.list);

                mAdapter.setList(mList);
            } else if (currentPage > 1) {
                currentPage--;
            }

            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull EventType eventType) {

        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName)) {
            return;
        }

        if (eventType.operation.equals("car_apply")){
            switch (eventType.fieldName){
                case "car_refresh":
                    currentPage = 1;
                    // Reloads page 1 with the current input; if the input is empty, getList only
                    // shows the toast.
                    getList();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
