/*
 * Shows a paged list of submissions and keeps it in step with filters, pull-to-refresh, load-more
 * and EventBus messages from other screens. initView registers for events, builds the adapter over
 * the shared mList, creates the filter popup, then wires listeners and loads page one. Every
 * reload goes through getList, which turns currentPage and mFilterMap into a JSON request and
 * either replaces or appends the returned items. The popup callbacks, refresh listener, network
 * observer and event handler all read and write currentPage, mFilterMap, mList and isSubmission.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.SubmissionRequestBean;
import com.alvito.oa.enterprise.databinding.ActivitySubmissionBinding;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmissionActivity extends BaseViewModelActivity<ActivitySubmissionBinding, SubmissionViewModel> {

    private BasePopupView popupView;
    /**
     * One-based page index; getList treats 1 as a fresh load that clears mList and any higher
     * value as an append.
     */
    private int currentPage = 1;
    private SubmissionAdapter mAdapter;
    /**
     * The same list instance is given to the adapter and mutated in place, so each change is
     * followed by setList or notifyDataSetChanged.
     */
    private List<SubmissionListBean.ListDTO> mList = new ArrayList<>();
    /**
     * Null means no filter; set by the popup's confirm callback and cleared by its reset.
     */
    private Map<String, String> mFilterMap;
    /**
     * Starts true so adding works before the first response; getList's callbacks flip it.
     */
    private boolean isSubmission = true;     //是否已经添加报送单位

    @Override
    protected ActivitySubmissionBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivitySubmissionBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("信息报送");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mAdapter = new SubmissionAdapter(mViewModel, mList);
        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvSubmission, mAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
                intent.putExtra("infoId", mList.get(position).infoId);
                intent.putExtra("submission_type", "submission");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Must run before any filter click, since that handler casts and shows popupView.
        topRightOperation();
        initLiner();
        getList();
    }

    private void initLiner() {
        //筛选
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            //设置已经选中的
            ((SubmissionFilterPopupView) popupView).setParams(mFilterMap);
            // The popup receives the current filter map first, so it reopens with the last
            // confirmed choices, or none after a reset.
            popupView.show();
        });

        //搜索
        mViewBinding.cevSearch.setOnItemClickListener(v -> {
            // The active filter goes to the search screen as JSON, or as a null extra when nothing
            // is filtered.
            startActivity(new Intent(mActivity, SubmissionSearchActivity.class).putExtra("data_json", mFilterMap != null ? new Gson().toJson(mFilterMap) : null));
        });

        //刷新加载
        mViewBinding.rl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before fetching; if the request fails, onError steps it back,
                // e.g. a failed load of page 3 leaves currentPage at 2, so the next pull asks for
                // 3 again.
                currentPage++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getList clear mList before adding the new results.
                currentPage = 1;
                getList();
            }
        });

        //添加
        mViewBinding.imvAdd.setOnClickListener(v -> {
            // False only after getList failed with the specific message checked in onError, when
            // the button is also greyed.
            if (!isSubmission) {
                ToastUtils.show("未获取到报送单位 请联系管理员添加！");
                return;
            }

            SubmissionUtil.addSubmission(mActivity, 0, 0, "submission");
        });
    }

    private void topRightOperation() {
        popupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.tbTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        // Clearing the filter and resetting the page together bring back the
                        // unfiltered first page.
                        currentPage = 1;
                        mFilterMap = null;
                        mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.color_333333));
                        getList();
                    }

                    @Override
                    public void onConfirm(Map<String, String> params) {
                        mFilterMap = params;

                        currentPage = 1;
                        // An empty map is stored but treated as no filter, both for the title
                        // colour here and in getList, which then omits the query object.
                        if (params != null && params.size() > 0) {
                            mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.ThemColor));
                        } else {
                            mViewBinding.tbTitle.getRightView().setTextColor(getColor(R.color.color_333333));
                        }
                        getList();
                    }
                }));
    }

    private void getList() {
        SubmissionRequestBean bean = new SubmissionRequestBean();
        bean.currentPage = currentPage;
        bean.pageSize = 10;
        bean.infoType = 0;

        // The query object is attached only when the map has entries; keys it lacks leave null
        // fields.
        if (mFilterMap != null && mFilterMap.size() != 0) {
            SubmissionRequestBean.SubmissionQueryDTO dto = new SubmissionRequestBean.SubmissionQueryDTO();
            //网报信息
            dto.categoryId = mFilterMap.get("key_info");
            //上报状态
            dto.status = mFilterMap.get("key_status");
            //紧急程度
            dto.urgencyId = mFilterMap.get("key_emergency_level");
            //信息报送 时间段
            String reportTime = mFilterMap.get("key_report_time");
            if (reportTime != null) {
                // The range is stored as one comma-joined string and applied only when splitting
                // gives exactly two parts, e.g. "a,b" sets start a and end b; a value without a
                // comma leaves both bounds unset.
                String[] arr = reportTime.split(",");
                if (arr != null && arr.length == 2) {
                    dto.startSendTime = arr[0];
                    dto.endSendTime = arr[1];
                }
            }

            bean.submissionQueryDTO = dto;
        }

        RetrofitHelper.getInstance().getService(false).submissionList(RequestBody.create(new Gson().toJson(bean).getBytes()))
                .compose(RxHelper.rxHelper(this, false))
                .subscribe(new Observer<SubmissionListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmissionListBean objectBasicResponse) {
                        // Any successful response re-enables adding and clears the grey filter,
                        // undoing an earlier failure.
                        isSubmission = true;
                        setBack(mViewBinding.imvAdd);

                        // Page 1 replaces the list and later pages append, so callers reset
                        // currentPage before getList to avoid duplicated rows.
                        if (currentPage == 1) {
                            mList.clear();
                        }

                        mList.addAll(objectBasicResponse.list);
                        mAdapter.setList(mList);

                        // Both finish calls run because either a refresh or a load-more may be
                        // pending.
                        mViewBinding.rl.finishRefresh();
                        mViewBinding.rl.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //未获取到报送单位 请联系管理员添加！
                        if (TextUtils.equals(e.getMessage(), "未获取到报送单位 请联系管理员添加！")){
                            // Only this exact message marks the missing-unit case: the list is
                            // emptied and the add button greyed and blocked. Any other error
                            // restores the button and keeps the current rows.
                            mList.clear();
                            mAdapter.setList(mList);
                            isSubmission = false;
                            setToGray(mViewBinding.imvAdd);
                        }else {
                            isSubmission = true;
                            setBack(mViewBinding.imvAdd);
                        }

                        // Undoes onLoadMore's increment; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }

                        ToastUtils.show(e.getMessage());
                        mViewBinding.rl.finishRefresh();
                        mViewBinding.rl.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // Events with an empty operation, field name or value are ignored, as are operations other
        // than "submission".
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName) || TextUtils.isEmpty(eventType.value)) {
            return;
        }

        String id = eventType.value;

        if (eventType.operation.equals("submission")) {
            switch (eventType.fieldName) {
                case "submission_delete"://删除
                    // Stops at the first match; the break also avoids advancing the for-each
                    // iterator after remove, which would throw ConcurrentModificationException.
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            mList.remove(bean);
                            mAdapter.setList(mList);
                            break;
                        }
                    }
                    break;
                case "submission_back"://被退回
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            // Updates the matching row in place and redraws without a network
                            // reload.
                            bean.status = "8";
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_recall"://撤回成功
                    for (SubmissionListBean.ListDTO bean : mList) {
                        if (TextUtils.equals(bean.infoId, id)) {
                            // Same in-place update as above with a different status code.
                            bean.status = "5";
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "submission_refresh"://刷新
                    // Reloads from page 1, replacing the whole list.
                    currentPage = 1;
                    getList();
                    break;


            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 置为灰色
     */
    private void setToGray(ImageView imv) {
        // Saturation 0 removes all colour, drawing the icon in greys.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter blackAndWhiteColorFilter = new ColorMatrixColorFilter(cm);
        imv.setColorFilter(blackAndWhiteColorFilter);
    }

    private void setBack(ImageView imv){
        // Null removes the colour filter, restoring the icon's normal colours.
        imv.setColorFilter(null);
    }
}
