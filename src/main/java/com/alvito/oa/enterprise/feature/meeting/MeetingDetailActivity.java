/*
 * Shows one meeting booking and lets the user create it, edit it or act on it. initView reads the
 * intent to choose add, update or view mode. In update and view modes it loads the meeting through
 * one of two view-model calls chosen by the list type, copies the result into mBean and fills the
 * form from it. In edit mode every picker, switch and typed value writes back into mBean, and
 * commit checks it and posts it as JSON to create or update. In view mode MeetingUtil decides
 * which action buttons appear, and each finished action sends a refresh event through
 * MeetingUtil.eventSend and closes the screen.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.KeyValueBean;
import com.alvito.oa.enterprise.data.model.MeetingBean;
import com.alvito.oa.enterprise.data.model.MeetingParticipantBean;
import com.alvito.oa.enterprise.data.model.MeetingRoomBean;
import com.alvito.oa.enterprise.data.model.MeetingTypeBean;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingDetailBinding;
import com.alvito.oa.enterprise.databinding.DialogManagerBinding;
import com.alvito.oa.enterprise.feature.schedule.adapter.KeyValueAdapter;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.AndroidPickerUtils;
import com.alvito.oa.enterprise.utils.CustomStyleUtil;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.FileSelectorUtil;
import com.alvito.oa.enterprise.utils.FileSizeUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MeetingUtil;
import com.alvito.oa.enterprise.utils.OpenFileUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.ViewUtil;
import com.alvito.oa.enterprise.view.CommonView;
import com.alvito.oa.enterprise.view.MeetingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the form state in mBean and the mode in isEditable and isAddOperation. Both flags are set
 * in initView, and isEditable can later turn true through the 修改 action.
 */
public class MeetingDetailActivity extends BaseViewModelActivity<ActivityMeetingDetailBinding, MeetingViewModel> {
    /**
     * Meeting id from the intent. It is used to load the detail and as the path id for
     * meetingUpdate, and stays null in add mode.
     */
    private String id;//会议记录
    /**
     * List type passed by the caller. It chooses the detail call in getDetailInfo, the cycle rows
     * in initMeetingCycle and the delete call, and it is forwarded with every refresh event. View
     * and update modes close early if it is empty.
     */
    private String meetingType;//详情数据列表类型
    /**
     * Passed unchanged to MeetingUtil and MeetingView; it may be null because it is read without a
     * check.
     */
    private String managerType;//管理模块
    /**
     * True in add and update modes. It controls field editing, attachment picking and which button
     * bar updateUi shows.
     */
    private boolean isEditable;
    /**
     * Set only by the add intent; commit uses it to call meetingCreate instead of meetingUpdate.
     */
    private boolean isAddOperation;
    /**
     * Single source for the form: pickers and switches write straight into it, and commit reads it
     * back and serialises it whole as the request body.
     */
    private MeetingBean mBean;
    /**
     * Position of the meeting in the caller's list, or -1 when not given. It is forwarded with
     * refresh events and to screens opened through intentDeal.
     */
    private int mPosition = -1;
    /**
     * Rebuilt by initTopRight from MeetingUtil when the detail arrives and again when a summary
     * upload event comes in.
     */
    private List<String> operationList = new ArrayList<>();// 详情右上角操作项
    /**
     * Filled asynchronously by the room query in init. The place sheet shows whatever has arrived,
     * so it is empty if opened before the query returns.
     */
    private List<KeyValueBean> mPlaceList = new ArrayList<>();
    /**
     * Meeting types with key dictValue and value label, filled asynchronously the same way as
     * mPlaceList.
     */
    private List<KeyValueBean> mTypeList = new ArrayList<>();
    /**
     * Fixed frequency options. Their keys 1, 2 and 3 are the cycleType values that commit,
     * isMeetingCycleSwitch and initMeetingCycle branch on.
     */
    private List<KeyValueBean> mRateList = new ArrayList<>();
    /**
     * Seven weekday checkboxes in display order, index 0 holding key 1. commit and
     * initMeetingCycle map between these indexes and the comma-separated cyclePeriod.
     */
    private List<CheckBox> mRateWeekViewList = new ArrayList<>();
    /**
     * Attachment list shared with mEnclosureAdapter. It is replaced when the detail loads, grows
     * with each upload and is serialised into mBean.attr on commit.
     */
    private List<FileBean> mEnclosureList = new ArrayList<>();
    private MeetingEnclosureAdapter mEnclosureAdapter;
    /**
     * Names the person field that the pending SelectPeopleActivity launch is for. The click sets
     * it before selectPeople, and launcher reads it when the result comes back.
     */
    private String mSelectPeople = "";//主持人 纪要员  参会人员

    @Override
    protected ActivityMeetingDetailBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMeetingDetailBinding.inflate(inflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before any early finish; onDestroy unregisters, so the pair holds on the
        // finish paths too.
        EventBus.getDefault().register(this);
        // Must run before updateUi, which enables or disables the weekday checkboxes that init
        // creates.
        init();
        String operationType = getIntent().getStringExtra("meeting_operation");
        managerType = getIntent().getStringExtra("meeting_manager");
        // Add mode starts from an empty bean with the current user's name and department read from
        // MMKV. Start, end and room values passed by the caller are also prefilled.
        if (TextUtils.equals(operationType, "add")) {
            isEditable = true;
            isAddOperation = true;
            mBean = new MeetingBean();
            dealTitleBar("预约会议");
            updateUi();
            mViewBinding.tgvApplicantName.setRightText(MMKVUtil.getInstance().decodeString("userName"));
            mViewBinding.tgvApplicantDepartment.setRightText(MMKVUtil.getInstance().decodeString("department"));
            // 获取传递的时间
            String intentStartDate = getIntent().getStringExtra("meeting_start_date");
            String intentEndDate = getIntent().getStringExtra("meeting_end_date");
            if (!TextUtils.isEmpty(intentStartDate)) {
                // Prefilled values go into both the view and mBean, because commit checks mBean
                // and not the view text.
                mViewBinding.fsvStartTime.setSelectText(intentStartDate);
                mBean.startTime = intentStartDate;
            }
            if (!TextUtils.isEmpty(intentEndDate)) {
                mViewBinding.fsvEndTime.setSelectText(intentEndDate);
                mBean.endTime = intentEndDate;
            }
            // 获取传递的会议室数据
            String intentRoomId = getIntent().getStringExtra("meeting_room_id");
            String intentRoomName = getIntent().getStringExtra("meeting_room_name");
            // The room is prefilled only when both id and name are given; with just one of them
            // the place stays unselected.
            if (!TextUtils.isEmpty(intentRoomId) && !TextUtils.isEmpty(intentRoomName)) {
                mBean.roomId = intentRoomId;
                mViewBinding.fsvPlace.setSelectText(intentRoomName);
                mBean.roomName = intentRoomName;
            }
        } else {
            // View and update modes need a meeting id; without one the screen closes.
            id = getIntent().getStringExtra("meeting_id");
            mPosition = getIntent().getIntExtra("meeting_position", -1);
            if (TextUtils.isEmpty(id)) {
                ToastUtils.show("会议ID不存在");
                finish();
                return;
            }
            // Update opens straight in edit mode but still loads the stored values through
            // getDetailInfo. isAddOperation stays false, so commit later calls meetingUpdate.
            if (TextUtils.equals(operationType, "update")) {
                isEditable = true;
                dealTitleBar("修改会议");
                mViewBinding.tbTitle.setTitle("修改会议");
            } else {
                dealTitleBar("会议详情");
            }
            // Sets the edit or view layout before the detail request, so the form shows the right
            // mode while loading.
            updateUi();
            meetingType = getIntent().getStringExtra("meeting_type");
            if (TextUtils.isEmpty(meetingType)) {
                ToastUtils.show("传入参数有误");
                finish();
                return;
            }
            getDetailInfo();
        }
        // Both reminder inputs get the same rounded light background.
        mViewBinding.etHour.setBackground(CustomStyleUtil.changeColorToDrawable(mActivity, 5.0F, R.color.color_F6F6F6));
        mViewBinding.etMinute.setBackground(CustomStyleUtil.changeColorToDrawable(mActivity, 5.0F, R.color.color_F6F6F6));
        mViewBinding.rvEnclosure.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvEnclosure.setNestedScrollingEnabled(false);
        // The adapter gets the edit flag when it is created; the 修改 action changes it later
        // through setCanOperation. initDetailInfo also calls this adapter, so the detail result
        // must arrive after initView has reached this point.
        mEnclosureAdapter = new MeetingEnclosureAdapter(mEnclosureList, isEditable);
        mViewBinding.rvEnclosure.setAdapter(mEnclosureAdapter);
        // Listeners are attached after mEnclosureAdapter exists, because initLiner sets its item
        // click.
        initLiner();
        viewFilter();
    }

    private void viewFilter() {
        // The day-interval field accepts only digits; commit still parses the value and enforces
        // the range 1 to 999.
        mViewBinding.fivRate.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // Theme, description and remark inputs are capped at 100, 200 and 200 characters.
        mViewBinding.fivTheme.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        mViewBinding.fivExplain.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mViewBinding.fivMarker.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    private void init() {
        // Each lookup is observed once here, and every non-empty result is appended as key/value
        // pairs for the bottom-sheet pickers.
        mViewModel.meetingType().observe(mActivity, result -> {
            if (result == null || result.size() <= 0) {
                return;
            }
            for (MeetingTypeBean typeBean : result) {
                KeyValueBean bean = new KeyValueBean();
                bean.key = typeBean.dictValue;
                bean.value = typeBean.label;
                mTypeList.add(bean);
            }
        });
        mViewModel.queryMeetingRooms().observe(mActivity, result -> {
            if (result == null || result.size() <= 0) {
                return;
            }
            for (MeetingRoomBean roomBean : result) {
                KeyValueBean bean = new KeyValueBean();
                bean.key = roomBean.id;
                bean.value = roomBean.roomName;
                mPlaceList.add(bean);
            }
        });
        // Each label has two characters; after a pick the frequency field shows only the second,
        // so 按周 shows 周.
        mRateList.add(new KeyValueBean("1", "按天"));
        mRateList.add(new KeyValueBean("2", "按周"));
        mRateList.add(new KeyValueBean("3", "按月"));
        // Weekday keys 1 to 7 become the checkbox tags, which commit joins into cyclePeriod.
        List<KeyValueBean> mRateWeekList = new ArrayList<>();
        mRateWeekList.add(new KeyValueBean("1", "周一"));
        mRateWeekList.add(new KeyValueBean("2", "周二"));
        mRateWeekList.add(new KeyValueBean("3", "周三"));
        mRateWeekList.add(new KeyValueBean("4", "周四"));
        mRateWeekList.add(new KeyValueBean("5", "周五"));
        mRateWeekList.add(new KeyValueBean("6", "周六"));
        mRateWeekList.add(new KeyValueBean("7", "周日"));
        // Clearing the container first makes the seven boxes its only children, so a child's index
        // matches its index in mRateWeekViewList.
        mViewBinding.flWeek.removeAllViews();
        for (int i = 0; i < mRateWeekList.size(); i++) {
            CheckBox view = getCheckBox(mRateWeekList.get(i));
            mRateWeekViewList.add(view);
            mViewBinding.flWeek.addView(view, i);
        }
    }

    private void getDetailInfo() {
        // A fresh bean is filled field by field when the result arrives; any field left unset
        // stays null.
        mBean = new MeetingBean();
        switch (meetingType) {
            // These six list types load the application through meetingDetail. mBean.id gets the
            // application id, the booked record's id goes to meetingId, and the record flags are
            // copied only when a record exists.
            case "myApply":// 我的申请
            case "pending":// 待办理
            case "agreed":// 已同意
            case "disagreed":// 已退回
            case "examine":// 待审查
            case "examine_result":// 审查结果
                mViewModel.meetingDetail(id).observe(mActivity, result -> {
                    if (result == null) {
                        return;
                    }
                    mBean.id = result.id;
                    mBean.status = result.status;
                    mBean.reply = result.reply;
                    if (result.meetingRecord != null) {
                        mBean.meetingId = result.meetingRecord.id;
                        mBean.approveUid = result.meetingRecord.approveUid;
                        mBean.recordFlag = result.meetingRecord.recordFlag;
                        mBean.meetingStatus = result.meetingRecord.meetingStatus;
                        mBean.myApplyFlag = result.meetingRecord.myApplyFlag;
                        mBean.participationFlag = result.meetingRecord.participationFlag;
                        mBean.recorderFlag = result.meetingRecord.recorderFlag;
                        mBean.receiptStatus = result.meetingRecord.receiptStatus;
                    } else {
                        // Without a record only myApplyFlag is copied from the top level, so
                        // meetingId and the other record flags stay null.
                        mBean.myApplyFlag = result.myApplyFlag;
                    }
                    mBean.applicantName = result.applicantName;
                    mBean.deptName = result.deptName;
                    mBean.title = result.title;
                    mBean.meetingType = result.meetingType;
                    mBean.meetingTypeStr = result.meetingTypeStr;
                    mBean.roomId = result.roomId;
                    mBean.roomName = result.roomName;
                    mBean.startTime = result.startTime;
                    mBean.endTime = result.endTime;
                    mBean.cycleFlag = result.cycleFlag;
                    mBean.cycleType = result.cycleType;
                    mBean.cyclePeriod = result.cyclePeriod;
                    mBean.endDate = result.endDate;
                    mBean.hostId = result.hostId;
                    mBean.hostName = result.hostName;
                    mBean.recorderId = result.recorderId;
                    mBean.recorderName = result.recorderName;
                    mBean.participantList = result.participantList;
                    mBean.description = result.description;
                    mBean.inSchedule = result.inSchedule;
                    mBean.remindFlag = result.remindFlag;
                    mBean.remindHour = result.remindHour;
                    mBean.remindMinute = result.remindMinute;
                    mBean.attr = result.attr;
                    mBean.remark = result.remark;
                    // Buttons and form are both built only after every field has been copied.
                    initTopRight();
                    initDetailInfo();
                });
                break;
            // Other list types load the booked record itself. Its id goes into meetingId, mBean.id
            // stays null, and the cycle type, period and end date are not copied; initMeetingCycle
            // hides the cycle rows for these types.
            default:
                mViewModel.meetingRecordDetail(id).observe(mActivity, result -> {
                    if (result == null) {
                        return;
                    }
                    mBean.meetingId = result.id;
                    mBean.approveUid = result.approveUid;
                    mBean.status = result.status;
                    mBean.reply = result.reply;
                    mBean.recordFlag = result.recordFlag;
                    mBean.meetingStatus = result.meetingStatus;
                    mBean.myApplyFlag = result.myApplyFlag;
                    mBean.participationFlag = result.participationFlag;
                    mBean.recorderFlag = result.recorderFlag;
                    mBean.receiptStatus = result.receiptStatus;
                    mBean.applicantName = result.applicantName;
                    mBean.deptName = result.deptName;
                    mBean.title = result.title;
                    mBean.meetingType = result.meetingType;
                    mBean.meetingTypeStr = result.meetingTypeStr;
                    mBean.roomId = result.roomId;
                    mBean.roomName = result.roomName;
                    mBean.startTime = result.startTime;
                    mBean.endTime = result.endTime;
                    mBean.cycleFlag = result.cycleFlag;
                    mBean.hostId = result.hostId;
                    mBean.hostName = result.hostName;
                    mBean.recorderId = result.recorderId;
                    mBean.recorderName = result.recorderName;
                    mBean.participantList = result.participantList;
                    mBean.description = result.description;
                    mBean.inSchedule = result.inSchedule;
                    mBean.remindFlag = result.remindFlag;
                    mBean.remindHour = result.remindHour;
                    mBean.remindMinute = result.remindMinute;
                    mBean.attr = result.attr;
                    mBean.remark = result.remark;
                    initTopRight();
                    initDetailInfo();
                });
                break;
        }
    }

    private void initLiner() {
        mEnclosureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A false result from fastDoubleClick drops the click.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // The preview address is the download base followed by the stored url of the tapped
            // attachment.
            String url = ApiService.DOWLOAD_URL + mEnclosureList.get(position).url;
            IntentHelper.toOnlinePreviewActivity(mActivity, url);
        });
        // The type and place sheets write both key and label into mBean and show the label; commit
        // checks only the keys, meetingType and roomId.
        mViewBinding.fsvType.setOnEventListener((view, event) -> {
            KeyValueAdapter adapter = new KeyValueAdapter(mTypeList);
            CallBack onItemClick = bean -> {
                mBean.meetingType = bean.key;
                mBean.meetingTypeStr = bean.value;
                mViewBinding.fsvType.setSelectText(bean.value);
            };
            showBottomDialog("请选择会议类型", adapter, onItemClick);
        });
        mViewBinding.fsvPlace.setOnEventListener((view, event) -> {
            KeyValueAdapter adapter = new KeyValueAdapter(mPlaceList);
            CallBack onItemClick = bean -> {
                mBean.roomId = bean.key;
                mBean.roomName = bean.value;
                mViewBinding.fsvPlace.setSelectText(bean.value);
            };
            showBottomDialog("请选择会议地点", adapter, onItemClick);
        });
        // 开始时间
        mViewBinding.fsvStartTime.setOnEventListener((view, event) -> timeDialog("startTime"));
        // Both time fields use timeDialog, which checks a new value against the other end before
        // storing it.
        mViewBinding.fsvEndTime.setOnEventListener((view, event) -> timeDialog("endTime"));
        // 周期会议
        mViewBinding.sgvCycle.setOnCheckChangeListener(aBoolean -> {
            // The switch stores cycleFlag as "1" or "0" and re-runs the visibility rules.
            mBean.cycleFlag = aBoolean ? "1" : "0";
            isMeetingCycleSwitch();
        });
        // A pick sets cycleType and re-runs isMeetingCycleSwitch so the matching input appears;
        // the field drops the first character of the label.
        mViewBinding.fsvRate.setOnEventListener((view, event) -> {
            KeyValueAdapter adapter = new KeyValueAdapter(mRateList);
            CallBack onItemClick = bean -> {
                mBean.cycleType = bean.key;
                mViewBinding.fsvRate.setSelectText(bean.value.substring(1));
                isMeetingCycleSwitch();
            };
            showBottomDialog("请选择周期频率", adapter, onItemClick);
        });
        // 按月选择对应的日期
        mViewBinding.fsvMonth.setOnEventListener((view, event) -> dayDialog());
        // 周期结束时间
        mViewBinding.fsvCycleEndTime.setOnEventListener((view, event) -> dateDialog());
        // 人员选择
        mViewBinding.fsvHost.setOnEventListener((view, event) -> {
            // mSelectPeople must be set before the launch, because the shared result callback
            // routes on it.
            mSelectPeople = "host";
            selectPeople();
        });
        mViewBinding.fsvRecorder.setOnEventListener((view, event) -> {
            mSelectPeople = "recorder";
            selectPeople();
        });
        mViewBinding.fsvParticipants.setOnEventListener((view, event) -> {
            mSelectPeople = "participants";
            selectPeople();
        });
        // 日程
        mViewBinding.sgvSchedule.setOnCheckChangeListener(aBoolean -> mBean.inSchedule = aBoolean ? "1" : "0");
        // 提醒
        mViewBinding.sgvRemind.setOnCheckChangeListener(aBoolean -> {
            // Hiding the reminder row does not clear its text; commit sends hour and minute as
            // empty strings when remindFlag is not "1".
            mBean.remindFlag = aBoolean ? "1" : "0";
            mViewBinding.llRemind.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });
        // Limits the minute box while the user types; the hour box has no such limit.
        mViewBinding.etMinute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Values above 60 are replaced with 60. Text that does not parse, such as a digit
                // string too long for int, counts as above 60. Setting the text runs this watcher
                // again with 60, which passes, so it does not loop.
                if (s.length() > 0) {
                    int minuteValue;
                    try {
                        minuteValue = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        minuteValue = Integer.MAX_VALUE;
                    }
                    if (minuteValue > 60) {
                        mViewBinding.etMinute.setText(String.valueOf(60));
                        // Puts the cursor after the two characters of 60.
                        mViewBinding.etMinute.setSelection(2);
                        ToastUtils.show("输入的分钟不能大于60");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Attachments can be picked only in edit mode; the chosen file comes back through
        // onActivityResult.
        mViewBinding.tgvEnclosure.setOnClickListener(v -> {
            if (isEditable) {
                FileSelectorUtil.getInstance().singleFile(mActivity);
            }
        });
        // Both buttons share commit; only the status each one writes differs.
        mViewBinding.tvSave.setOnClickListener(v -> {
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            // Save sends status "0" and the commit button sends "1"; both pass the same checks in
            // commit.
            mBean.status = "0";
            commit();
        });
        mViewBinding.tvCommit.setOnClickListener(v -> {
            // The status is written before the double-click check, so a dropped click changes only
            // this field.
            mBean.status = "1";
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            commit();
        });
    }

    private void commit() {
        // Checks run in form order and stop at the first missing value with a toast that names it;
        // the bean is sent only when every check passes.
        mBean.title = mViewBinding.fivTheme.getInputText();
        if (TextUtils.isEmpty(mBean.title)) {
            ToastUtils.show("请输入会议主题");
            return;
        }
        if (TextUtils.isEmpty(mBean.meetingType)) {
            ToastUtils.show("请选择会议类型");
            return;
        }
        if (TextUtils.isEmpty(mBean.roomId)) {
            ToastUtils.show("请选择会议地点");
            return;
        }
        if (TextUtils.isEmpty(mBean.startTime)) {
            ToastUtils.show("请选择会议开始时间");
            return;
        }
        if (TextUtils.isEmpty(mBean.endTime)) {
            ToastUtils.show("请选择会议结束时间");
            return;
        }
        // A cycle meeting needs a frequency and an end date, a value for the chosen frequency, and
        // a start and end on the same day.
        if (TextUtils.equals(mBean.cycleFlag, "1")) {
            if (TextUtils.isEmpty(mBean.cycleType)) {
                ToastUtils.show("周期会议请选择周期频率");
                return;
            }
            if (TextUtils.isEmpty(mBean.endDate)) {
                ToastUtils.show("周期会议请选择周期结束时间");
                return;
            }
            // Day frequency needs an interval from 1 to 999. For example "7" passes, while "0",
            // "1000" or text that does not parse (read as 0) are rejected.
            if (TextUtils.equals(mBean.cycleType, "1")) {
                if (TextUtils.isEmpty(mViewBinding.fivRate.getInputText())) {
                    ToastUtils.show("周期会议请输入周期频率值");
                    return;
                }
                int rateValue;
                try {
                    rateValue = Integer.parseInt(mViewBinding.fivRate.getInputText());
                } catch (NumberFormatException e) {
                    rateValue = 0;
                }
                if (rateValue < 1 || rateValue > 999) {
                    ToastUtils.show("周期会议周期频率值为1-3位正整数");
                    return;
                }
                mBean.cyclePeriod = mViewBinding.fivRate.getInputText();
            }
            // Week frequency joins the tags of the checked boxes with commas, so Monday and
            // Wednesday give "1,3". No checked box is rejected.
            if (TextUtils.equals(mBean.cycleType, "2")) {
                String cyclePeriod = "";
                for (CheckBox checkBox : mRateWeekViewList) {
                    if (checkBox.isChecked()) {
                        cyclePeriod += checkBox.getTag().toString() + ",";
                    }
                }
                if (TextUtils.isEmpty(cyclePeriod)) {
                    ToastUtils.show("周期会议请选择周期频率值");
                    return;
                }
                if (cyclePeriod.length() > 0) {
                    cyclePeriod = cyclePeriod.substring(0, cyclePeriod.length() - 1);
                }
                mBean.cyclePeriod = cyclePeriod;
            }
            // Month frequency only checks that a day was picked; dayDialog has already written the
            // day number into cyclePeriod.
            if (TextUtils.equals(mBean.cycleType, "3")) {
                if (TextUtils.isEmpty(mViewBinding.fsvMonth.getSelectText())) {
                    ToastUtils.show("周期会议请选择周期频率值");
                    return;
                }
            }
            if (!TimeUtils.isSameDay(mBean.startTime, mBean.endTime)) {
                ToastUtils.show("周期性会议不支持跨天");
                return;
            }
        } else {
            // A meeting that is not a cycle meeting sends its cycle fields cleared, so choices
            // left from toggling the switch are not stored.
            mBean.cycleFlag = "0";
            mBean.cycleType = "";
            mBean.cyclePeriod = "";
            mBean.endDate = "";
        }
        // The recorder is required; the host is not checked.
        if (TextUtils.isEmpty(mBean.recorderName)) {
            ToastUtils.show("请选择会议纪要员");
            return;
        }
        // At least one participant is required.
        if (mBean.participantList == null || mBean.participantList.size() == 0) {
            ToastUtils.show("请选择参会人员");
            return;
        }
        mBean.description = mViewBinding.fivExplain.getInputText();
        // A reminder needs a non-zero time; an empty or unparseable box counts as 0. An empty hour
        // with minute "30" passes, and both empty fails. The raw box text is stored, not the
        // parsed number.
        if (TextUtils.equals(mBean.remindFlag, "1")) {
            int hourValue = 0;
            int minuteValue = 0;
            try {
                hourValue = Integer.parseInt(mViewBinding.etHour.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                minuteValue = Integer.parseInt(mViewBinding.etMinute.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hourValue == 0 && minuteValue == 0) {
                ToastUtils.show("开启会议提醒,需要提醒时间");
                return;
            }
            mBean.remindHour = mViewBinding.etHour.getText().toString();
            mBean.remindMinute = mViewBinding.etMinute.getText().toString();
        } else {
            mBean.remindHour = "";
            mBean.remindMinute = "";
        }
        // Attachments are sent as a JSON string in attr, the same form initDetailInfo parses back.
        mBean.attr = new Gson().toJson(mEnclosureList);
        mBean.remark = mViewBinding.fivMarker.getInputText();
        // Create and update both post the whole bean as JSON bytes. A non-null result sends a
        // refresh event and closes the screen; a null result leaves the form open.
        if (isAddOperation) {
            mViewModel.meetingCreate(RequestBody.create(new Gson().toJson(mBean).getBytes())).observe(mActivity, result -> {
                if (result == null) {
                    return;
                }
                eventSend("meeting_add");
                finish();
            });
        } else {
            mViewModel.meetingUpdate(id, RequestBody.create(new Gson().toJson(mBean).getBytes())).observe(mActivity, result -> {
                if (result == null) {
                    return;
                }
                eventSend("meeting_update");
                finish();
            });
        }
    }

    private void updateUi() {
        // Edit mode shows the save/commit bar and hides the action row; view mode does the
        // reverse.
        if (isEditable) {
            mViewBinding.llInfoOperation.setVisibility(View.GONE);
            mViewBinding.llOperation.setVisibility(View.VISIBLE);
            mViewBinding.tvSave.setBackground(CustomStyleUtil.changeColorToDrawable(mActivity, 5.0F, R.color.color_F6F6F6));
            mViewBinding.tvCommit.setBackground(CustomStyleUtil.changeColorToDrawable(mActivity, 5.0F, R.color.ThemColor));
        } else {
            mViewBinding.llInfoOperation.setVisibility(View.VISIBLE);
            mViewBinding.llOperation.setVisibility(View.GONE);
        }
        mViewBinding.tgvEnclosure.setRightImgShow(isEditable);
        // Switches every listed field between read-only and editable display in one call.
        ViewUtil.detailOrEdit(mActivity, isEditable,
                mViewBinding.tgvApplicantName,
                mViewBinding.tgvApplicantDepartment,
                mViewBinding.tgvEnclosure,
                mViewBinding.fivTheme,
                mViewBinding.fsvType,
                mViewBinding.fsvPlace,
                mViewBinding.fsvStartTime,
                mViewBinding.fsvEndTime,
                mViewBinding.sgvCycle,
                mViewBinding.fsvRate,
                mViewBinding.fivRate,
                mViewBinding.fsvMonth,
                mViewBinding.fsvCycleEndTime,
                mViewBinding.fsvHost,
                mViewBinding.fsvRecorder,
                mViewBinding.fsvParticipants,
                mViewBinding.fivExplain,
                mViewBinding.sgvSchedule,
                mViewBinding.sgvRemind,
                mViewBinding.etHour,
                mViewBinding.etMinute,
                mViewBinding.fivMarker);
        // The weekday boxes are not in the ViewUtil call, so they are toggled here; they must
        // exist before the first updateUi.
        for (CheckBox checkBox : mRateWeekViewList) {
            checkBox.setEnabled(isEditable);
        }
    }

    // 详情右上角操作项
    private void initTopRight() {
        // Buttons are built only in view mode. MeetingUtil chooses them from the bean's flags, the
        // manager type and the list type.
        if (!isEditable) {
            operationList = MeetingUtil.meetingOperationStatus(mBean, managerType, meetingType);
            if (operationList.size() > 0) {
                mViewBinding.llInfoOperation.removeAllViews();
                mViewBinding.llInfoOperation.setVisibility(View.VISIBLE);
                mViewBinding.viewSplit.setVisibility(View.VISIBLE);
                // A separator goes between buttons but not after the last one, so three actions
                // give three buttons and two separators.
                for (int i = 0; i < operationList.size(); i++) {
                    mViewBinding.llInfoOperation.addView(infoOperation(operationList.get(i)));
                    if (i != operationList.size() - 1) {
                        mViewBinding.llInfoOperation.addView(CommonView.getSplitWidth(mActivity));
                    }
                }
            } else {
                // With no actions, both the row and its divider are hidden.
                mViewBinding.llInfoOperation.setVisibility(View.GONE);
                mViewBinding.viewSplit.setVisibility(View.GONE);
            }
        }
    }

    private void updateMeetingCycle() {
        // Hides every cycle sub-row; callers then show only the rows the current cycle state
        // needs.
        mViewBinding.fsvRate.setVisibility(View.GONE);
        mViewBinding.fivRate.setVisibility(View.GONE);
        mViewBinding.llWeek.setVisibility(View.GONE);
        mViewBinding.fsvMonth.setVisibility(View.GONE);
        mViewBinding.fsvCycleEndTime.setVisibility(View.GONE);
    }

    /**
     * Edit-time visibility: the rate and end-date rows show once cycleFlag is "1". The interval
     * field, weekday row or month-day picker is added for cycleType 1, 2 or 3.
     */
    private void isMeetingCycleSwitch() {
        updateMeetingCycle();
        if (TextUtils.equals(mBean.cycleFlag, "1")) {
            mViewBinding.fsvRate.setVisibility(View.VISIBLE);
            mViewBinding.fsvCycleEndTime.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mBean.cycleType, "1")) {
                mViewBinding.fivRate.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(mBean.cycleType, "2")) {
                mViewBinding.llWeek.setVisibility(View.VISIBLE);
                mViewBinding.fsvRate.setSelectText("周");
            }
            if (TextUtils.equals(mBean.cycleType, "3")) {
                mViewBinding.fsvMonth.setVisibility(View.VISIBLE);
            }
            mViewBinding.sgvCycle.setSplitShow(true);
        } else {
            mViewBinding.sgvCycle.setSplitShow(false);
        }
    }

    private void initMeetingCycle() {
        // Only the six application list types get cycle data from getDetailInfo; other types hide
        // the cycle switch and all its rows.
        switch (meetingType) {
            case "myApply":// 我的申请
            case "pending":// 待办理
            case "agreed":// 已同意
            case "disagreed":// 已退回
            case "examine":// 待审查
            case "examine_result":// 审查结果
                updateMeetingCycle();
                if (TextUtils.equals(mBean.cycleFlag, "1")) {
                    mViewBinding.sgvCycle.setSplitShow(true);
                    mViewBinding.fsvRate.setVisibility(View.VISIBLE);
                    mViewBinding.fsvCycleEndTime.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(mBean.cycleType, "1")) {
                        mViewBinding.fivRate.setVisibility(View.VISIBLE);
                        // The stored interval is put back into the day field, so commit reads it
                        // again unchanged.
                        mViewBinding.fsvRate.setSelectText("天");
                        mViewBinding.fivRate.setInputText(mBean.cyclePeriod);
                    }
                    if (TextUtils.equals(mBean.cycleType, "2")) {
                        mViewBinding.llWeek.setVisibility(View.VISIBLE);
                        mViewBinding.fsvRate.setSelectText("周");
                        if (!TextUtils.isEmpty(mBean.cyclePeriod)) {
                            // A stored "1,3" checks the boxes at indexes 0 and 2. A value that
                            // does not parse or points past index 6 throws and is skipped by the
                            // catch.
                            String[] cyclePeriod = mBean.cyclePeriod.split(",");
                            for (String value : cyclePeriod) {
                                try {
                                    int index = Integer.parseInt(value);
                                    if (index > 0) {
                                        index--;
                                    }
                                    mRateWeekViewList.get(index).setChecked(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (TextUtils.equals(mBean.cycleType, "3")) {
                        mViewBinding.fsvMonth.setVisibility(View.VISIBLE);
                        mViewBinding.fsvRate.setSelectText("月");
                        if (!TextUtils.isEmpty(mBean.cyclePeriod)) {
                            // The stored day number is shown with the 日 suffix, the same text
                            // dayDialog writes and uses as its default.
                            mViewBinding.fsvMonth.setSelectText(mBean.cyclePeriod + "日");
                        }
                    }
                    if (!TextUtils.isEmpty(mBean.endDate)) {
                        // The end date is rewritten as yyyy-MM-dd in the bean too, so dateDialog
                        // can parse it and commit sends that format.
                        mBean.endDate = TimeUtils.getTime(mBean.endDate, "yyyy-MM-dd");
                        mViewBinding.fsvCycleEndTime.setSelectText(mBean.endDate);
                    }
                } else {
                    mViewBinding.sgvCycle.setSplitShow(false);
                }
                break;
            default:
                mViewBinding.viewCycle.setVisibility(View.GONE);
                mViewBinding.sgvCycle.setVisibility(View.GONE);
                mViewBinding.fsvRate.setVisibility(View.GONE);
                mViewBinding.fivRate.setVisibility(View.GONE);
                mViewBinding.llWeek.setVisibility(View.GONE);
                mViewBinding.fsvMonth.setVisibility(View.GONE);
                break;
        }
    }

    private void initDetailInfo() {
        mViewBinding.tgvApplicantName.setRightText(mBean.applicantName);
        mViewBinding.tgvApplicantDepartment.setRightText(mBean.deptName);
        // After loading the title, the cursor moves to its end.
        if (!TextUtils.isEmpty(mBean.title)) {
            mViewBinding.fivTheme.setInputText(mBean.title);
            mViewBinding.fivTheme.getEditText().setSelection(mBean.title.length());
        }
        mViewBinding.fsvType.setSelectText(mBean.meetingTypeStr);
        mViewBinding.fsvPlace.setSelectText(mBean.roomName);
        mViewBinding.fsvStartTime.setSelectText(mBean.startTime);
        mViewBinding.fsvEndTime.setSelectText(mBean.endTime);
        mViewBinding.sgvCycle.setCheck(TextUtils.equals(mBean.cycleFlag, "1"));
        if (TextUtils.equals(mBean.cycleFlag, "1")) {
            mViewBinding.sgvCycle.switchRepaint();
        }
        mViewBinding.sgvCycle.setRightText(TextUtils.equals(mBean.cycleFlag, "1") ? "是" : "否");
        // Runs after the cycle switch is set and reads the same cycleFlag to decide which rows to
        // show.
        initMeetingCycle();// 根据周期开关,选择周期的情况
        mViewBinding.fsvHost.setSelectText(mBean.hostName);// 主持人
        mViewBinding.fsvRecorder.setSelectText(mBean.recorderName);// 纪要员
        // Non-empty participant names are joined with commas, and the last comma is cut off.
        if (mBean.participantList != null && mBean.participantList.size() > 0) {// 参会人员
            String realNames = "";
            for (MeetingParticipantBean dto : mBean.participantList) {
                if (!TextUtils.isEmpty(dto.realName)) {
                    realNames += dto.realName + ",";
                }
            }
            if (realNames.length() > 0) {
                realNames = realNames.substring(0, realNames.lastIndexOf(","));
            }
            mViewBinding.fsvParticipants.setSelectText(realNames);
        }
        mViewBinding.fivExplain.setInputText(mBean.description);// 会议说明
        mViewBinding.sgvRemind.setCheck(TextUtils.equals(mBean.remindFlag, "1"));
        if (TextUtils.equals(mBean.remindFlag, "1")) {
            mViewBinding.sgvRemind.switchRepaint();
        }
        mViewBinding.sgvRemind.setRightText(TextUtils.equals(mBean.remindFlag, "1") ? "是" : "否");
        // Hour and minute are filled only when the reminder flag is "1"; otherwise the hidden row
        // keeps empty boxes.
        if (TextUtils.equals(mBean.remindFlag, "1")) {// 会议提醒
            mViewBinding.llRemind.setVisibility(View.VISIBLE);
            mViewBinding.etHour.setText(mBean.remindHour);
            mViewBinding.etMinute.setText(mBean.remindMinute);
        }
        mViewBinding.fivMarker.setInputText(mBean.remark);// 备注
        // 附件处理
        if (!TextUtils.isEmpty(mBean.attr)) {
            mEnclosureList = new Gson().fromJson(mBean.attr, new TypeToken<ArrayList<FileBean>>() {
            }.getType());
            for (FileBean fileBean : mEnclosureList) {
                fileBean.isAdd = false;
            }
            mEnclosureAdapter.setList(mEnclosureList);
        }
    }

    /**
     * 详情右上角按钮
     */
    private TextView infoOperation(String labelName) {
        // Each label becomes a bordered button whose click passes the same label to operation.
        // Labels from MeetingUtil must therefore match the cases there.
        TextView textView = CommonView.getOperationBorderView(mActivity, labelName, "#0D89F2");
        textView.setOnClickListener(view -> operation(labelName));
        return textView;
    }

    private void operation(String labelName) {
        // A label with no matching case does nothing.
        switch (labelName) {
            case "查看回执":
                intentLook(MeetingLookReceiptActivity.class);
                break;
            case "查看会议纪要":
                intentLook(MeetingSummaryActivity.class);
                break;
            case "上传会议纪要":
                // Summary upload and the receipt screens use the record id, meetingId. Approval,
                // return and withdraw use the application id, mBean.id.
                intentDeal(MeetingUploadSummaryActivity.class, mBean.meetingId);
                break;
            case "查看退回原因":
                String replyInfo = "";
                // A null reply shows an empty dialog body.
                if (mBean.reply != null) {
                    replyInfo = mBean.reply;
                }
                MaterialDialog bounceCommentsDialog = new MaterialDialog.Builder(mActivity)
                        .title("意见")
                        .content(replyInfo)
                        .positiveText("确定")
                        .build();
                MaterialDialogUtils.restyle(mActivity, bounceCommentsDialog);
                bounceCommentsDialog.show();
                break;
            case "修改":
                // Switches to edit mode in place: hides the title bar's right view and lets the
                // attachment list be edited. isAddOperation stays false, so commit updates.
                if (!isEditable) {
                    isEditable = true;
                    mViewBinding.tbTitle.setTitle("修改会议");
                    mViewBinding.tbTitle.getRightView().setVisibility(View.GONE);
                    mEnclosureAdapter.setCanOperation(isEditable);
                    updateUi();
                }
                break;
            case "删除":
                MaterialDialog deleteDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认删除会议?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            // Application list types delete by application id. All others delete
                            // the record by meetingId, the only id getDetailInfo sets for them.
                            if (TextUtils.equals(meetingType, "myApply") ||
                                    TextUtils.equals(meetingType, "examine") ||
                                    TextUtils.equals(meetingType, "examine_result")) {
                                mViewModel.meetingDelete(mBean.id).observe(mActivity, result -> {
                                    if (result == null) {
                                        return;
                                    }
                                    eventSend("meeting_delete");
                                    finish();
                                });
                            } else {
                                mViewModel.meetingRecordDelete(mBean.meetingId).observe(mActivity, result -> {
                                    if (result == null) {
                                        return;
                                    }
                                    eventSend("meeting_delete");
                                    finish();
                                });
                            }
                        })
                        .build();
                MaterialDialogUtils.restyle(mActivity, deleteDialog);
                deleteDialog.show();
                break;
            case "同意":
                MaterialDialog confirmDialog = new MaterialDialog.Builder(mActivity)
                        .title("确认同意")
                        .content("是否将会议审批通过?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.approve(mBean.id, "2", "").observe(mActivity,
                                result -> {
                                    if (result == null) {
                                        return;
                                    }
                                    eventSend("meeting_agree");
                                    finish();
                                })
                        )
                        .build();
                MaterialDialogUtils.restyle(mActivity, confirmDialog);
                confirmDialog.show();
                break;
            case "退回":
                // The return is handled on another screen; this one closes as soon as that screen
                // is started.
                intentDeal(MeetingReturnActivity.class, mBean.id);
                finish();
                break;
            case "取消":
                MaterialDialog cancelDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认取消会议?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.cancelMeetingRecord(mBean.meetingId).observe(mActivity,
                                result -> {
                                    if (result == null) {
                                        return;
                                    }
                                    eventSend("meeting_cancel");
                                    finish();
                                }))
                        .build();
                MaterialDialogUtils.restyle(mActivity, cancelDialog);
                cancelDialog.show();
                break;
            case "撤回":
                MaterialDialog withdrawDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认撤回会议?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> mViewModel.meetingCancel(mBean.id).observe(mActivity,
                                result -> {
                                    if (result == null) {
                                        return;
                                    }
                                    eventSend("meeting_recall");
                                    finish();
                                }))
                        .build();
                MaterialDialogUtils.restyle(mActivity, withdrawDialog);
                withdrawDialog.show();
                break;
            case "回执":
                // Keys are empty because the choice is read from the tapped position: 0 joins, any
                // other position declines.
                List<KeyValueBean> beanList = new ArrayList<>();
                beanList.add(new KeyValueBean("", "参加"));
                beanList.add(new KeyValueBean("", "不参加"));
                KeyValueAdapter adapter = new KeyValueAdapter(beanList);
                BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
                DialogManagerBinding binding = DialogManagerBinding.inflate(getLayoutInflater());
                binding.HintMessageTv.setText("回执");
                binding.TermRv.setLayoutManager(new LinearLayoutManager(mActivity));
                binding.TermRv.setNestedScrollingEnabled(false);
                dialog.setContentView(binding.getRoot());
                binding.TermRv.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // 根据位置返回类型
                    if (position == 0) {
                        // Joining posts a JSON map of the record id with status "1".
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mBean.meetingId);
                        map.put("status", "1");
                        mViewModel.receipt(RequestBody.create(new Gson().toJson(map).getBytes())).observe(mActivity, result -> {
                            if (result == null) {
                                return;
                            }
                            eventSend("meeting_receipt_join");
                            finish();
                        });
                    } else {
                        // 跳转到不参加页面,进行处理
                        intentDeal(MeetingReceiptActivity.class, mBean.meetingId);
                        finish();
                    }
                    // The sheet is dismissed after either branch has started its work.
                    dialog.dismiss();
                });
                binding.ButtonTv.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                break;
            default:
                break;
        }
    }

    // 选择人员
    private void selectPeople() {
        // Passes the current choice as ids so the picker can preselect them; host and recorder use
        // single mode and participants use multiple.
        Intent intent = new Intent(mActivity, SelectPeopleActivity.class);
        boolean isSingle = true;
        String selectId = "";
        try {
            switch (mSelectPeople) {
                case "host":
                    isSingle = true;
                    if (!TextUtils.isEmpty(mBean.hostId)) {
                        selectId = mBean.hostId;
                    }
                    break;
                case "recorder":
                    isSingle = true;
                    if (!TextUtils.isEmpty(mBean.recorderId)) {
                        selectId = mBean.recorderId;
                    }
                    break;
                case "participants":
                    isSingle = false;
                    if (mBean.participantList != null && mBean.participantList.size() > 0) {
                        for (MeetingParticipantBean dto : mBean.participantList) {
                            if (!TextUtils.isEmpty(dto.id)) {
                                selectId += dto.id + ",";
                            }
                        }
                        // Cuts the trailing comma. If no participant has an id, the string is
                        // empty, substring throws, and the catch leaves selectId empty.
                        selectId = selectId.substring(0, selectId.length() - 1);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("select_data_id", selectId);
        intent.putExtra("is_single", isSingle);
        // The result arrives in launcher, which routes on mSelectPeople.
        launcher.launch(intent);
    }

    private void timeDialog(String timeType) {
        DatimePicker picker = new DatimePicker(this, R.style.ActionSheetDialogStyle);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
        // Only moments from now up to 100 years ahead can be picked.
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(100));
        Calendar ca = null;
        if (timeType.equals("startTime")) {
            // The wheel starts at the current value when it parses as yyyy-MM-dd HH:mm.
            ca = TimeUtils.getCalendar("yyyy-MM-dd HH:mm", mBean.startTime);
        } else if (timeType.equals("endTime")) {
            ca = TimeUtils.getCalendar("yyyy-MM-dd HH:mm", mBean.endTime);
        }
        if (ca != null) {
            DatimeEntity entity = new DatimeEntity();
            // Calendar months start at 0 and the picker's at 1, hence the +1.
            entity.setDate(DateEntity.target(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DAY_OF_MONTH)));
            entity.setTime(TimeEntity.target(ca.get(Calendar.HOUR_OF_DAY), ca.get(Calendar.MINUTE), 0));
            wheelLayout.setDefaultValue(entity);
        }
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "");
        // A new value is checked against the other end before it is stored. On rejection a toast
        // shows and neither the field nor mBean changes.
        picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
            DatimeEntity entity1 = new DatimeEntity();
            entity1.setDate(DateEntity.target(year, month, day));
            entity1.setTime(TimeEntity.target(hour, minute, second));
            String timeValue = TimeUtils.getTime(entity1.toTimeInMillis(), "yyyy-MM-dd HH:mm");
            if (timeType.equals("startTime")) {
                // A compareDate result of 3 is rejected with the end-after-start toast. Cycle
                // meetings must also keep start and end on the same day.
                if (TimeUtils.compareDate(timeValue, mBean.endTime) == 3) {
                    ToastUtils.show("结束时间应晚于开始时间");
                    return;
                }
                if (TextUtils.equals(mBean.cycleFlag, "1")) {
                    if (!TimeUtils.isSameDay(timeValue, mBean.endTime)) {
                        ToastUtils.show("周期性会议不支持跨天");
                        return;
                    }
                }
                mViewBinding.fsvStartTime.setSelectText(timeValue);
                mBean.startTime = timeValue;
            } else if (timeType.equals("endTime")) {
                if (TimeUtils.compareDate(mBean.startTime, timeValue) == 3) {
                    ToastUtils.show("结束时间应晚于开始时间");
                    return;
                }
                if (TextUtils.equals(mBean.cycleFlag, "1")) {
                    if (!TimeUtils.isSameDay(timeValue, mBean.startTime)) {
                        ToastUtils.show("周期性会议不支持跨天");
                        return;
                    }
                }
                mViewBinding.fsvEndTime.setSelectText(timeValue);
                mBean.endTime = timeValue;
            }
        });
        AndroidPickerUtils.restylePicker(picker);
        picker.show();
    }

    private void dateDialog() {
        DatePicker picker = new DatePicker(this, R.style.ActionSheetDialogStyle);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        // The cycle end date can range from tomorrow to 100 years ahead, and an existing
        // yyyy-MM-dd value becomes the default.
        wheelLayout.setRange(DateEntity.dayOnFuture(1), DateEntity.yearOnFuture(100));
        Calendar ca = TimeUtils.getCalendar("yyyy-MM-dd", mBean.endDate);
        if (ca != null) {
            wheelLayout.setDefaultValue(DateEntity.target(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DAY_OF_MONTH)));
        }
        wheelLayout.setDateLabel("年", "月", "日");
        picker.setOnDatePickedListener((year, month, day) -> {
            DateEntity entity = DateEntity.target(year, month, day);
            // Stored as yyyy-MM-dd, the same pattern this method uses to parse it back.
            String timeValue = TimeUtils.getTime(entity.toTimeInMillis(), "yyyy-MM-dd");
            mViewBinding.fsvCycleEndTime.setSelectText(timeValue);
            mBean.endDate = timeValue;
        });
        AndroidPickerUtils.restylePicker(picker);
        picker.show();
    }

    private void dayDialog() {
        OptionPicker picker = new OptionPicker(this, R.style.ActionSheetDialogStyle);
        List<String> list = new ArrayList<>();
        // Offers 1日 to 31日 for every month; the current field text preselects the matching entry.
        for (int i = 1; i < 32; i++) {
            list.add(i + "日");
        }
        picker.setData(list);
        picker.setDefaultValue(mViewBinding.fsvMonth.getSelectText());
        picker.setOnOptionPickedListener((position, item) -> {
            // Keeps only the number before 日, so "15日" stores cyclePeriod "15".
            mBean.cyclePeriod = list.get(position).substring(0, list.get(position).lastIndexOf("日"));
            mViewBinding.fsvMonth.setSelectText(list.get(position));
        });
        AndroidPickerUtils.restylePicker(picker);
        picker.show();
    }


    private void showBottomDialog(String title, BaseQuickAdapter<KeyValueBean, ?> adapter, CallBack listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogManagerBinding binding = DialogManagerBinding.inflate(getLayoutInflater());
        binding.HintMessageTv.setText(title);
        binding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        binding.TermRv.setNestedScrollingEnabled(false);
        dialog.setContentView(binding.getRoot());
        binding.TermRv.setAdapter(adapter);
        // The sheet closes before the callback runs, and the tapped row's bean is read from the
        // adapter's data by position.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(adapter.getData().get(position));
            }
        });
        // The bottom button only closes the sheet; mBean is not changed.
        binding.ButtonTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // 人员选择结果,未选中时清空对应项
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A field initializer registers this before the activity starts, as the Activity
                // Result API requires. Only RESULT_OK changes anything. A non-empty list fills the
                // field named by mSelectPeople and returns; an empty or missing list, or any
                // exception, falls through and clears that field.
                if (result.getResultCode() == RESULT_OK) {
                    try {
                        ArrayList<SelectPeopleResultBean> personList = result.getData().getParcelableArrayListExtra("dataList");
                        if (personList != null && personList.size() > 0) {
                            if (personList != null && personList.size() > 0) {
                                switch (mSelectPeople) {
                                    case "host":
                                        // Host and recorder take only the first person returned.
                                        mBean.hostId = personList.get(0).getId();
                                        mBean.hostName = personList.get(0).getName();
                                        mViewBinding.fsvHost.setSelectText(personList.get(0).getName());
                                        return;
                                    case "recorder":
                                        mBean.recorderId = personList.get(0).getId();
                                        mBean.recorderName = personList.get(0).getName();
                                        mViewBinding.fsvRecorder.setSelectText(personList.get(0).getName());
                                        return;
                                    case "participants":
                                        // Participants replace the whole list, and the shown names
                                        // are joined with commas, so two people give "A,B".
                                        String names = "";
                                        if (mBean.participantList == null) {
                                            mBean.participantList = new ArrayList<>();
                                        } else {
                                            mBean.participantList.clear();
                                        }
                                        for (int i = 0; i < personList.size(); i++) {
                                            MeetingParticipantBean dto = new MeetingParticipantBean();
                                            dto.id = personList.get(i).getId();
                                            dto.realName = personList.get(i).getName();
                                            names += personList.get(i).getName() + ",";
                                            mBean.participantList.add(dto);
                                        }
                                        names = names.substring(0, names.lastIndexOf(","));
                                        mViewBinding.fsvParticipants.setSelectText(names);
                                        return;
                                }
                            } else {
                                ToastUtils.show("没有选择人员");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (mSelectPeople) {
                        case "host":
                            mBean.hostId = "";
                            mBean.hostName = "";
                            mViewBinding.fsvHost.setSelectText("");
                            break;
                        case "recorder":
                            mBean.recorderId = "";
                            mBean.recorderName = "";
                            mViewBinding.fsvRecorder.setSelectText("");
                            break;
                        case "participants":
                            mBean.participantList = new ArrayList<>();
                            mViewBinding.fsvParticipants.setSelectText("");
                            break;
                    }
                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10401 is handled. The chosen paths come from FilePickerManager, not
        // from the result intent.
        if (requestCode == 10401 && resultCode == RESULT_OK) {
            List<String> matcherPaths = FilePickerManager.obtainData();
            if (matcherPaths.size() == 0) {
                ToastUtils.show("选择文件失败");
                return;
            }
            String libPath = matcherPaths.get(0);
            if (TextUtils.isEmpty(libPath)) {
                ToastUtils.show("选择文件失败");
                return;
            }
            // A file whose size, measured with unit argument 3, is above 50 is refused with the
            // 50M toast.
            if (FileSizeUtil.getFileOrFilesSize(libPath, 3) > 50) {
                ToastUtils.show("文件大于50M不能上传");
                return;
            }
            File file = new File(libPath);
            String type = OpenFileUtil.getMimeTypeFromFile(file);
            // The file goes in multipart part "files", typed by its detected MIME type or as
            // multipart/form-data when none is found. A second form body holds the text Normal.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(type) ? MultipartBody.FORM.toString() : type), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), photoRequestBody);
            RequestBody topicStr = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "Normal");
            mViewModel.uploadFile(topicStr, part).observe(mActivity, result -> {
                if (result == null) {
                    return;
                }
                // Returned files are marked isAdd true and appended to the shared list, which goes
                // into attr on the next commit.
                for (FileBean fileBean : result) {
                    fileBean.isAdd = true;
                }
                mEnclosureList.addAll(result);
                mEnclosureAdapter.setList(mEnclosureList);
            });
        }
    }

    public CheckBox getCheckBox(KeyValueBean keyValueBean) {
        CheckBox checkBox = new CheckBox(mActivity);
        checkBox.setText(keyValueBean.value);
        // The key is kept as the tag, and commit reads it back to build cyclePeriod.
        checkBox.setTag(keyValueBean.key);
        checkBox.setChecked(false);
        checkBox.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_15));
        // Gives the box a fixed height of 32dp, converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenInfoUtils.dip2px(mActivity, 32.0F));
        checkBox.setLayoutParams(params);
        return checkBox;
    }

    // 发送通知
    private void eventSend(String fresh) {
        // Every success path sends its event through here, with the manager type, list type, event
        // name and list position.
        MeetingUtil.eventSend(managerType, meetingType, fresh, mPosition);
    }

    private void intentLook(Class cls) {
        // The viewer screens receive the record id, meetingId.
        MeetingView.intentLook(mActivity, cls, mBean.meetingId);
    }

    private void intentDeal(Class cls, String id) {
        // Forwards the given id together with the manager type, list type and position to the
        // opened screen.
        MeetingView.intentDeal(mActivity, cls, managerType, meetingType, id, mPosition);
    }

    private interface CallBack {
        /**
         * Receives the bean of the row tapped in showBottomDialog.
         */
        void onItemClick(KeyValueBean bean);
    }

    @Subscribe
    public void onEvent(EventType event) {
        // Events without a field name are ignored.
        if (TextUtils.isEmpty(event.fieldName)) {
            return;
        }
        switch (event.fieldName) {
            case "meeting_upload_summary":// 上传纪要
                // After a summary upload, recordFlag is set and the buttons are rebuilt, so
                // MeetingUtil works out the actions again with the new flag.
                mBean.recordFlag = true;
                initTopRight();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this);
    }
}
