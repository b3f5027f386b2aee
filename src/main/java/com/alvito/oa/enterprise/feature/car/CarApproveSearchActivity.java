/*
 * Searches car approvals by destination, using the same adapter and paging rules as the list
 * fragment but adding the typed text to every request. The type comes from the "car_type" intent
 * extra; as in the fragment, "car_approve" queries upcomingList and any other type queries
 * doneList. A query can start from the history view, pull-to-refresh, load-more or a "car_refresh"
 * event for this type. Each query first checks the input and passes the text to the adapter for
 * highlighting. Opening a result saves the current text under searchTag before handing the item to
 * CarUtil.carOperation.
 */
package com.alvito.oa.enterprise.feature.car;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.CarApproveBean;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.databinding.ActivityCarApproveSearchBinding;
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

public class CarApproveSearchActivity extends BaseViewModelActivity<ActivityCarApproveSearchBinding, CarViewModel> {

    private CarApproveAdapter mAdapter;

    private String mType;

    private int currentPage = 1;

    private List<CarApproveBean.ListDTO> mList = new ArrayList<>();

    /**
     * Passed to both HistoryUtil and SearchUtil, so the history that is shown and the history that
     * is saved use the same tag.
     */
    private String searchTag = "approve_car_search";//搜索历史标签

    @Override
    protected ActivityCarApproveSearchBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityCarApproveSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<CarViewModel> getViewModelClass() {
        return CarViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mType = getIntent().getStringExtra("car_type");

        //搜索历史
        HistoryUtil.initHistory(mActivity, mViewBinding.shv, mViewBinding.rl, mViewBinding.cevSearch, searchTag, () -> {
            // Called when the history view asks for a search; it always starts over from page 1.
            currentPage = 1;
            getList();
        });

        // mType must already be read here, because the adapter keeps it for its row buttons.
        mAdapter = new CarApproveAdapter(mViewModel, mList, mType);
        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvCar, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //添加搜索记录
                SearchUtil.saveSearchValue(searchTag, mViewBinding.cevSearch.getInputText());

                // The query is added to history only when a result is opened, just before the item
                // is handed on, not each time a search runs.
                CarUtil.carOperation(mViewModel,
                        mActivity,
                        mList.get(position),
                        "用车审批",
                        "用车详情",
                        mType);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        initLiner();

        // Opens the soft keyboard on the search field so the user can type straight away.
        KeyboardUtils.showSoft(mViewBinding.cevSearch.getEditText());
    }

    private void initLiner() {
        mViewBinding.imvBack.setOnClickListener(v -> finish());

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
    }

    /**
     * An empty query shows a toast, stops an active refresh or load-more and makes no request. The
     * current results stay on screen.
     */
    private void getList() {
        if (TextUtils.isEmpty(mViewBinding.cevSearch.getInputText())) {
            ToastUtils.show("请输入搜索内容");
            if (mViewBinding.rl.isRefreshing()) {
                mViewBinding.rl.finishRefresh();
            }
            if (mViewBinding.rl.isLoading()) {
                // onLoadMore already raised the page, so it is lowered again: a load-more on page
                // 2 makes it 3, and an empty query brings it back to 2.
                currentPage--;
                mViewBinding.rl.finishLoadMore();
            }
            return;
        }
        // Set before the request so that rows bound from the response highlight the text that was
        // actually searched.
        mAdapter.setSearchContent(mViewBinding.cevSearch.getInputText());

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        // The body carries currentPage, pageSize and the typed text as destination, so every page,
        // including page 1, is filtered by it.
        map.put("destination", mViewBinding.cevSearch.getInputText());

        if (TextUtils.equals("car_approve", mType)) {
            mViewModel.upcomingList(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, list -> {
                if (list != null) {
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list.list);
                    mAdapter.setList(mList);
                } else if (currentPage > 1) {
                    // A null result steps the page counter back after a failed load-more, just as
                    // in the fragment.
                    currentPage--;
                }

                // Both indicators are closed on every response, since either a refresh or a
                // load-more may have started this call.
                mViewBinding.rl.finishRefresh();
                mViewBinding.rl.finishLoadMore();
            });
        } else {
            mViewModel.doneList(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, list -> {
                if (list != null) {
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list.list);
                    mAdapter.setList(mList);
                } else if (currentPage > 1) {
                    currentPage--;
                }

                mViewBinding.rl.finishRefresh();
                mViewBinding.rl.finishLoadMore();
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName)) return;

        // A matching refresh event reruns the current query from page 1; with an empty input it
        // only shows the toast.
        if (eventType.operation.equals(mType)) {
            switch (eventType.fieldName) {
                case "car_refresh":
                    currentPage = 1;
                    getList();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
