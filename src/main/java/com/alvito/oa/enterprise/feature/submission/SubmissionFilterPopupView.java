/*
 * Builds a partial-shadow filter popup for submissions. It shows one of three combinations of grid
 * and date filters and returns the chosen values as a string map. onCreate binds and titles all
 * six filter views and makes the chosen combination's views visible. It then starts three network
 * requests, and each response fills one grid and calls updateSelect, which resets the visible
 * filters and reapplies the stored params. Reset and confirm clicks go to the OnEventListener, and
 * confirm collects every filter's value under the KEY_ constants. setSubmissionType must be called
 * before the popup is created, because the info-type request reads it in onCreate.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.CommonTypeBean;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 信息报送筛选 popup
 */
@SuppressLint("ViewConstructor")
public class SubmissionFilterPopupView extends PartShadowPopupView implements View.OnClickListener {
    // 信息类型
    public static final String KEY_INFO = "key_info";
    // 紧急程度
    public static final String KEY_EMERGENCY_LEVEL = "key_emergency_level";
    // 状态
    public static final String KEY_STATUS = "key_status";
    // 报送时间
    public static final String KEY_REPORT_TIME = "key_report_time";
    // 发起时间
    public static final String KEY_INITIATE_TIME = "key_initiate_time";
    // 截止时间
    public static final String KEY_DEADLINE_TIME = "key_deadline_time";
    /**
     * 组合一：信息类型+紧急程度+状态+报送时间
     */
    public static final int COMBINATION_ONE = 1;
    /**
     * 组合二：信息类型+紧急程度+报送时间
     */
    public static final int COMBINATION_TWO = 2;
    /**
     * 组合三：紧急程度+发起时间+截止时间
     */
    public static final int COMBINATION_THREE = 3;
    private GridFilterView mInfoTypeView;
    private GridFilterView mStatusView;
    private GridFilterView mEmergencyLevelView;
    private DateFilterView mReportTimeView;
    private DateFilterView mInitiateTimeView;
    private DateFilterView mDeadlineTimeView;
    private View mResetView;
    private View mConfirmView;
    private final int combination;
    private String timeTitle;
    /**
     * Preselection map keyed by the KEY_ constants. It may be null, in which case updateSelect
     * only resets the filters. setParams replaces it.
     */
    private Map<String,String> params;
    // 1：查询全部信息类型
    private int mSubmissionType=0;
    /**
     * Stays null when the context is not an Activity, and is passed as is to the three date
     * filters.
     */
    private Activity mActivity;

    private final OnEventListener onEventListener;

    public SubmissionFilterPopupView(@NonNull Context context,
                                     int combination,
                                     String title,
                                     Map<String,String> params,
                                     OnEventListener onEventListener) {
        super(context);
        if(context instanceof Activity){
            mActivity=(Activity)context;
        }
        this.params=params;
        this.combination = combination;
        this.timeTitle = title;
        this.onEventListener = onEventListener;
    }

    /**
     * Same as the first constructor but leaves timeTitle null, so the report-time filter keeps its
     * default title.
     */
    public SubmissionFilterPopupView(@NonNull Context context,
                                     int combination,
                                     Map<String,String> params,
                                     OnEventListener onEventListener) {
        super(context);
        if(context instanceof Activity){
            mActivity=(Activity)context;
        }
        this.params=params;
        this.combination = combination;
        this.onEventListener = onEventListener;
    }
    /**
     * Returns this so calls can be chained; see mSubmissionType for when the value takes effect.
     */
    public SubmissionFilterPopupView setSubmissionType(int type){
        this.mSubmissionType=type;
        return this;
    }
    /**
     * Delegates down the chain: no listener, then COMBINATION_ONE, then null params.
     */
    public SubmissionFilterPopupView(@NonNull Context context) {
        this(context, null);
    }
    public SubmissionFilterPopupView(@NonNull Context context, OnEventListener onEventListener) {
        this(context, COMBINATION_ONE, onEventListener);
    }

    public SubmissionFilterPopupView(@NonNull Context context, int combination, OnEventListener onEventListener) {
        this(context, combination, null, onEventListener);
    }
    public SubmissionFilterPopupView(@NonNull Context context, Map<String,String> params, OnEventListener onEventListener) {
        this(context, COMBINATION_ONE, params, onEventListener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mInfoTypeView = findViewById(R.id.gfv_info_type);
        mInfoTypeView.setTitle("信息类型");
        mInfoTypeView.restyleAdapter();
        mStatusView = findViewById(R.id.gfv_status);
        mStatusView.setTitle("状态");
        mEmergencyLevelView = findViewById(R.id.gfv_emergency_level);
        mEmergencyLevelView.setTitle("紧急程度");
        mReportTimeView = findViewById(R.id.dfv_report_time);
        // An empty or null custom title falls back to the default report-time label.
        mReportTimeView.setTitle(TextUtils.isEmpty(timeTitle) ? "报送时间" : timeTitle);
        mReportTimeView.setActivity(mActivity);
        mInitiateTimeView = findViewById(R.id.dfv_start_time);
        mInitiateTimeView.setTitle("发起时间");
        mInitiateTimeView.setActivity(mActivity);
        mDeadlineTimeView = findViewById(R.id.dfv_end_time);
        mDeadlineTimeView.setTitle("截止时间");
        mDeadlineTimeView.setActivity(mActivity);
        mResetView = findViewById(R.id.tv_reset);
        mConfirmView = findViewById(R.id.tv_confirm);

        // Views not listed keep the visibility the layout gives them. A combination other than the
        // three constants makes none visible here, and updateSelect then applies no params.
        if (combination == COMBINATION_ONE) {
            setViewVisible(mInfoTypeView, mEmergencyLevelView, mStatusView, mReportTimeView);
        } else if (combination == COMBINATION_TWO) {
            setViewVisible(mInfoTypeView, mEmergencyLevelView, mReportTimeView);
        } else if (combination == COMBINATION_THREE) {
            setViewVisible(mEmergencyLevelView, mInitiateTimeView, mDeadlineTimeView);
        }

        mResetView.setOnClickListener(this);
        mConfirmView.setOnClickListener(this);

        // The three requests can complete in any order. Each one triggers updateSelect, so the
        // preselection is reapplied after every list that arrives.
        requestType();
        requestEmergencyLevels();// 请求紧急程度
        requestStatuses();// 请求状态
    }
    private void updateSelect(){
        // Before onCreate the views are unbound, so setParams only stores the map until then.
        if(mInfoTypeView==null)return;
        // Resetting first clears any earlier selection, so a key missing from params leaves its
        // filter cleared rather than holding a stale value. Only visible views are reset.
        dealReset(mInfoTypeView,mEmergencyLevelView,mStatusView,mReportTimeView,mInitiateTimeView,mDeadlineTimeView);
        if(this.params!=null&&this.params.size()>0){
            // Only the keys of the active combination are applied. For example, with
            // COMBINATION_TWO and params {key_info=5, key_status=2}, the info grid selects 5 and
            // key_status is ignored.
            if (combination == COMBINATION_ONE) {
                setSelect(KEY_INFO,mInfoTypeView,params);
                setSelect(KEY_EMERGENCY_LEVEL,mEmergencyLevelView,params);
                setSelect(KEY_STATUS,mStatusView,params);
                setSelect(KEY_REPORT_TIME,mReportTimeView,params);
            } else if (combination == COMBINATION_TWO) {
                setSelect(KEY_INFO,mInfoTypeView,params);
                setSelect(KEY_EMERGENCY_LEVEL,mEmergencyLevelView,params);
                setSelect(KEY_REPORT_TIME,mReportTimeView,params);
            } else if (combination == COMBINATION_THREE) {
                setSelect(KEY_EMERGENCY_LEVEL,mEmergencyLevelView,params);
                setSelect(KEY_INITIATE_TIME,mInitiateTimeView,params);
                setSelect(KEY_DEADLINE_TIME,mDeadlineTimeView,params);
            }
        }
    }
    private void requestEmergencyLevels() {
        RetrofitHelper.getInstance().getService(false).querySubmissionEmergencyLevels()
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Observer<CommonListResp<CommonTypeBean>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(CommonListResp<CommonTypeBean> commonTypeBeans) {
            // The emergency levels arrive wrapped in CommonListResp, so the list comes from its
            // list field. A null response still reaches updateSelect.
            if(commonTypeBeans!=null&&commonTypeBeans.list!=null){
                mEmergencyLevelView.setList(commonTypeBeans.list);
            }
            updateSelect();
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    });
    }
    private void setViewVisible(View... views) {
        for (View view : views) {
            view.setVisibility(VISIBLE);
        }
    }
    private void requestStatuses() {
        RetrofitHelper.getInstance().getService(false).querySubmissionStatuses()
        .compose(RxHelper.rxSchedulerHelper()).subscribe(new Observer<List<CommonTypeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CommonTypeBean> items) {
                if(items!=null){
                    // Status items carry label and value, so these are copied into fullName and
                    // id. The id is what dealParam later puts into the confirm map.
                    for(CommonTypeBean item:items){
                        item.fullName=item.label;
                        item.id=item.value;
                    }
                    mStatusView.setList(items);
                }
                updateSelect();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void requestType() {
        // Chooses between the all-types query and the default one; both handle the result the same
        // way.
        if(mSubmissionType==1){
            RetrofitHelper.getInstance().getService(false).querySubmissionTypesAll()
                    .compose(RxHelper.rxSchedulerHelper()).subscribe(new Observer<List<CommonTypeBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<CommonTypeBean> items) {
                    if(items!=null){
                        mInfoTypeView.setList(items);
                    }
                    updateSelect();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            RetrofitHelper.getInstance().getService(false).querySubmissionTypes()
                    .compose(RxHelper.rxSchedulerHelper()).subscribe(new Observer<List<CommonTypeBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<CommonTypeBean> items) {
                    if(items!=null){
                        mInfoTypeView.setList(items);
                    }
                    updateSelect();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_filter_submission;
    }
    /**
     * Can be called before or after the popup is shown. After onCreate it resets and reapplies the
     * selection at once.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
        updateSelect();
    }
    @Override
    public void onClick(View v) {
        if (v == mResetView) {
            // The filters are cleared only when a listener is set; without one the click does
            // nothing.
            if (onEventListener != null) {
                dealReset(mInfoTypeView,mEmergencyLevelView,mStatusView,mReportTimeView,mInitiateTimeView,mDeadlineTimeView);
                onEventListener.onReset();
            }
        } else if (v == mConfirmView) {
            // The popup is dismissed before the values are read, even when no listener is set.
            dismiss();
            if (onEventListener != null) {
                // All six filters are read, whether visible or not. A filter adds a key only when
                // it has a selection or range, so an untouched popup yields an empty map.
                Map<String,String> params = new HashMap<>();
                dealParam(KEY_INFO,mInfoTypeView,params);
                dealParam(KEY_EMERGENCY_LEVEL,mEmergencyLevelView,params);
                dealParam(KEY_STATUS,mStatusView,params);
                dealParam(KEY_REPORT_TIME,mReportTimeView,params);
                dealParam(KEY_INITIATE_TIME,mInitiateTimeView,params);
                dealParam(KEY_DEADLINE_TIME,mDeadlineTimeView,params);
                onEventListener.onConfirm(params);
            }
        }
    }
    /**
     * Grid filters contribute the id of their single selected item. Date filters contribute the
     * range string exactly as the view reports it.
     */
    private void dealParam(String key,View view,Map<String,String> params){
        if(view instanceof GridFilterView){
            GridFilterView v=(GridFilterView)view;
            if(v.getSingleSelected()!=null)params.put(key,v.getSingleSelected().id);
        }else if(view instanceof DateFilterView){
            DateFilterView v=(DateFilterView)view;
            if(v.getRangeTime()!=null)params.put(key,v.getRangeTime());
        }
    }
    /**
     * Empty or missing values are skipped, leaving the filter in its reset state.
     */
    private void setSelect(String key,View view,Map<String,String> params){
        if(view instanceof GridFilterView){
            GridFilterView v=(GridFilterView)view;
            String value=params.get(key);
            if(!TextUtils.isEmpty(value))v.setSelect(value);
        }else if(view instanceof DateFilterView){
            DateFilterView v=(DateFilterView)view;
            String value=params.get(key);
            if(!TextUtils.isEmpty(value))v.setRangeTime(value);
        }
    }
    /**
     * Hidden filters are skipped, so values held by views outside the active combination are not
     * cleared here.
     */
    private void dealReset(View... views){
        for (View view : views) {
            if (view instanceof GridFilterView && view.getVisibility() == View.VISIBLE) {
                GridFilterView v=(GridFilterView)view;
                v.reset();
            } else if (view instanceof DateFilterView && view.getVisibility() == View.VISIBLE) {
                DateFilterView v=(DateFilterView)view;
                v.reset();
            }
        }
    }
    /**
     * onReset fires after the visible filters are cleared. onConfirm receives a new map keyed by
     * the KEY_ constants, after the popup has been dismissed.
     */
    public interface OnEventListener {
        /**
         * 重置
         */
        void onReset();

        /**
         * 确定
         */
        void onConfirm(Map<String, String> params);
    }
}
