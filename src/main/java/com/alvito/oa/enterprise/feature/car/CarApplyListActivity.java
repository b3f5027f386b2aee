/*
 * Shows a paged list of vehicle applications through CarApplyAdapter, with pull-to-refresh,
 * load-more, a search entry and an add button. Paging state lives in currentPage: refresh and the
 * "car_refresh" event reset it to 1, load-more increments it, and getList rolls it back when a
 * later page fails. The activity registers on EventBus in initView and unregisters in onDestroy so
 * that other screens can trigger a reload.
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
import com.alvito.oa.enterprise.databinding.ActivityCarApplyListBinding;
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

public class CarApplyListActivity extends BaseViewModelActivity<ActivityCarApplyListBinding, CarViewModel> {

    private CarApplyAdapter mAdapter;
    /**
     * The same list instance is given to the adapter; getList changes it and then passes it to
     * setList.
     */
    private List<CarApplyBean.ListDTO> mList;

    /**
     * Page index starting at 1, sent as "currentPage".
     */
    private int currentPage;

    public CarApplyListActivity() {
        this.mList = new ArrayList<>();
        this.currentPage = 1;
    }

    @Override
    protected ActivityCarApplyListBinding getViewBinding(LayoutInflater inflater) {
        return ActivityCarApplyListBinding.inflate(inflater);
    }

    @Override
    protected Class<CarViewModel> getViewModelClass() {
        return CarViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("车辆申请");

        // Pairs with the unregister in onDestroy; events arrive on the main thread.
        EventBus.getDefault().register(this);

        mAdapter = new CarApplyAdapter(mViewModel, mList);

        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvCar, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A draft (status "0") opens for editing and any other status opens as details,
                // the same choice the adapter's process button makes.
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

        getList();
    }

    private void initLiner() {
        mViewBinding.cevSearch.setOnItemClickListener(view -> {
            startActivity(CarApplySearchActivity.class);
        });

        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getList steps it back if the response
                // is null.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getList();
            }
        });

        mViewBinding.imvAdd.setOnClickListener(v -> {
            // Passing null instead of an item starts a new application.
            CarUtil.addCarApply(mViewModel, mActivity, null, "用车", "新建申请", "car_apply");
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        // The body is the JSON of the map, with pageSize fixed at 10.
        mViewModel.carApplyList(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, carApplyBean -> {
            if (carApplyBean != null) {
                // Page 1 replaces the list and later pages append, so a second page of 10 grows 10
                // rows to 20. A null result on page 3 drops currentPage to 2 so that the next
                // load-more asks for page 3 again; a null on page 1 keeps the old rows.
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(carApplyBean.list);

                mAdapter.setList(mList);
            } else if (currentPage > 1) {
                currentPage--;
            }

            // Both indicators are finished whichever gesture started the request, so either one
            // stops.
            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull EventType eventType) {

        // Events missing either an operation or a field name are ignored.
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName)) {
            return;
        }

        // Only "car_refresh" under "car_apply" reloads, starting again at page 1.
        if (eventType.operation.equals("car_apply")){
            switch (eventType.fieldName){
                case "car_refresh":
                    currentPage = 1;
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
