/*
 * Shows a paged list of car approvals: pending ones for type "car_approve", fetched with
 * upcomingList, and handled ones for any other type, fetched with doneList. The type is passed to
 * newInstance. Pages of 10 come from CarViewModel and are collected into mList, the same list the
 * adapter shows and row clicks read from. Pull-to-refresh, load-more, an EventBus "car_refresh"
 * event for this type, and becoming visible each reset or advance currentPage and then call
 * getList. Tapping a row hands that item to CarUtil.carOperation.
 */
package com.alvito.oa.enterprise.feature.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.CarApproveBean;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.databinding.FragmentCarApproveBinding;
import com.alvito.oa.enterprise.utils.CarUtil;
import com.alvito.oa.enterprise.utils.RecycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarApproveFragment extends BaseViewModelFragment<FragmentCarApproveBinding, CarViewModel> {

    /**
     * Argument key for the list type; its value also becomes the adapter type and the operation
     * that incoming EventBus events must match.
     */
    private static final String CAR_MANAGER = "car_manager";

    private List<CarApproveBean.ListDTO> mList = new ArrayList<>();
    private CarApproveAdapter mAdapter;
    private String mType;

    /**
     * 1-based page to request; load-more raises it before the call, and a failed load-more lowers
     * it again.
     */
    private int currentPage = 1;

    /**
     * Set only at the end of initView, so visibility changes that happen before the view exists do
     * not call getList on an unbuilt binding and adapter.
     */
    private boolean isViewCreated = false;

    @Override
    protected FragmentCarApproveBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentCarApproveBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<CarViewModel> getViewModelClass() {
        return CarViewModel.class;
    }

    public static CarApproveFragment newInstance(String type) {
        CarApproveFragment fragment = new CarApproveFragment();
        Bundle args = new Bundle();
        args.putString(CAR_MANAGER, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mType = getArguments().getString(CAR_MANAGER);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The check keeps a repeated initView call from registering this fragment a second time,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mAdapter = new CarApproveAdapter(mViewModel, mList, mType);
        RecycleUtil.initRecycleDivider(getActivity(), mBinding.rv, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position lookup assumes mList holds the same rows, in the same order, as the
                // adapter.
                CarUtil.carOperation(mViewModel,
                        (RxAppCompatActivity) getActivity(),
                        mList.get(position),
                        "用车审批",
                        "用车详情",
                        mType);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        getList();
        initLiner();

        isViewCreated = true;
    }

    private void initLiner() {
        mBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);

        if (TextUtils.equals("car_approve", mType)) {
            // The map is serialised with Gson into a body carrying currentPage and pageSize; page
            // 1 replaces the list, and later pages are appended to it.
            mViewModel.upcomingList(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, list -> {
                if (list != null) {
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list.list);
                    mAdapter.setList(mList);
                } else if (currentPage > 1) {
                    currentPage--;
                }

                // Both indicators are closed on every response, since either a refresh or a
                // load-more may have started the call.
                mBinding.rl.finishRefresh();
                mBinding.rl.finishLoadMore();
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

                mBinding.rl.finishRefresh();
                mBinding.rl.finishLoadMore();
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // Events with no operation or field name are dropped, and only events whose operation
        // equals this fragment's type can trigger a reload.
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName)) return;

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the fragment is reported visible, but only once initView
        // has built the view.
        if (isVisibleToUser && isViewCreated) {
            currentPage = 1;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
