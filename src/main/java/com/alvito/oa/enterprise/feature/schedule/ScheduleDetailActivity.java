/*
 * Shows, creates, edits and deletes a single schedule entry on one screen, switching between
 * read-only and editable modes. Startup runs in a fixed order. initView wires the listeners, and
 * initData builds the fixed picker lists and requests the sharer list. Either outcome of that
 * request leads to dealPage, which loads schedule types and then either fetches an existing entry
 * or fills defaults for a new one. Every picker, checkbox and radio listener writes straight into
 * the shared mScheduleBean, which commit validates and sendRequest serializes as the JSON body.
 * Start and end are kept twice, as DatimeEntity values for the pickers and as "yyyy-MM-dd HH:mm"
 * strings on the bean.
 */
package com.alvito.oa.enterprise.feature.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.KeyValueBean;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.data.model.ScheduleDetailBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.data.model.ScheduleTypeBean;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.databinding.ActivityScheduleDetailBinding;
import com.alvito.oa.enterprise.databinding.DialogManagerBinding;
import com.alvito.oa.enterprise.feature.schedule.adapter.KeyValueAdapter;
import com.alvito.oa.enterprise.feature.schedule.util.ScheduleUtils;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.AndroidPickerUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements FormSelectView.OnEventListener so the six select rows registered in initView all
 * report their taps to onViewClick.
 */
public class ScheduleDetailActivity extends BaseViewModelActivity<ActivityScheduleDetailBinding, ScheduleViewModel> implements FormSelectView.OnEventListener {
    private static final String TAG = "ScheduleDetailActivity";
    /**
     * False while only viewing. It is set true for a new entry in dealPage or when the edit button
     * is tapped, and is read by updateUI, updateComponent and requestInfo.
     */
    private boolean editable = false;
    /**
     * Request body for add, update and delete. It is rebuilt from the server detail in requestInfo
     * or created with defaults in updateUI(true), then changed by every listener; the listeners
     * that write to it assume it is already non-null.
     */
    private ScheduleBean mScheduleBean;
    /**
     * Raw server detail, null for a new entry; its repratMethod decides whether delete and commit
     * ask for a change scope.
     */
    private ScheduleDetailBean mScheduleDetailBean;
    private MaterialDialog mDeleteDialog;
    /**
     * Occurrence date taken from the "data_time" extra in info mode; when empty, there is no scope
     * prompt and no extra query parameters.
     */
    private String scheduleDate;
    /**
     * Extra query parameters for the detail request, filled only when scheduleDate is present.
     */
    private Map<String, Object> mParams = new HashMap<>();

    /**
     * Fifteen minutes in milliseconds (15 × 60 × 1000 = 900000), the step getDefaultTime rounds up
     * to.
     */
    private final int TIME_INTERVAL = 15 * 60 * 1000;

    //时间类型 0-开始时间 1-结束时间
    public static final int TYPE_TIME_START = 0, TYPE_TIME_END = 1;
    /**
     * Which field the open time picker edits; it stays -1 until showTimePicker is first called and
     * is read again inside the picker callbacks.
     */
    private int timeType = -1;

    /**
     * Reminder labels. initData uses each index as the key, so key "0" (the first label) is the
     * value that hides the reminder-method row and skips the method check in commit.
     */
    private final String[] remindFlags = new String[]{"不提醒", "5分钟前", "15分钟前", "30分钟前", "1小时前", "1天前"};
    /**
     * Values stored in mRemindTypeList and matched against remindMethods when the checkboxes are
     * restored.
     */
    private final String SYSTEM_REMIND = "system_warn", SMS_REMIND = "sms_warn";
    /**
     * Repeat labels, keyed by index in the same way; key "0" hides the repeat-end section and
     * skips repeat validation.
     */
    private final String[] repeatTypes = new String[]{"不重复", "每天", "每周", "每月"};
    private final List<KeyValueBean> mRemindFlagList = new ArrayList<>();
    private final List<KeyValueBean> mRepeatTypeList = new ArrayList<>();
    private final List<KeyValueBean> mScheduleTypeList = new ArrayList<>();
    private final List<KeyValueBean> mSharerList = new ArrayList<>();
    /**
     * Scope choices offered when committing a repeating entry; key "1" or "2" goes into
     * updateParam.
     */
    private final List<KeyValueBean> mRepeatOperateList = new ArrayList<>();
    /**
     * Reminder methods currently checked, kept in step with the two checkboxes and sent as
     * remindMethods.
     */
    private final List<String> mRemindTypeList = new ArrayList<>();
    /**
     * Picker-side copies of start and end. They start with no date, which the pickers test with
     * getDate() != null before comparing.
     */
    private DatimeEntity mStartEntity = new DatimeEntity(), mEndEntity = new DatimeEntity();
    /**
     * Last picked repeat-end day, used only as the default for the next day picker; null until one
     * is chosen.
     */
    private DateEntity mEndDayEntity;

    /**
     * Day of month last seen by the date-time wheel's selection listener, starting at today's day;
     * the time is reset only when that number changes.
     */
    private int  lastDay = DateEntity.today().getDay();

    @Override
    protected ActivityScheduleDetailBinding getViewBinding(LayoutInflater inflater) {
        // Inflates with the activity's own layout inflater rather than the one passed in.
        return ActivityScheduleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ScheduleViewModel> getViewModelClass() {
        return ScheduleViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("日程详情");
        // The edit/delete bar starts hidden and is shown only after a loaded detail has updateFalg
        // "1".
        mViewBinding.llOperate.setVisibility(View.GONE);
        mViewBinding.tvDelete.setOnClickListener(v -> {
            // A repeating entry opened for a specific occurrence date must choose a scope first.
            // Any other case, including an entry with no occurrence date, gets a plain
            // confirmation dialog.
            if (mScheduleDetailBean != null && (!"0".equals(mScheduleDetailBean.repratMethod)) && !TextUtils.isEmpty(scheduleDate)) {
                List<KeyValueBean> operateList = new ArrayList<>();
                // Builds the same two options as mRepeatOperateList: key "1" for this occurrence
                // only, key "2" for every later occurrence.
                for (int i = 0, size = 2; i < size; i++) {
                    KeyValueBean keyValueBean = new KeyValueBean();

                    if (i == 0) {
                        keyValueBean.key = "1";
                        keyValueBean.value = "仅本次日程";
                    } else {
                        keyValueBean.key = "2";
                        keyValueBean.value = "后续每一次日程";
                    }

                    operateList.add(keyValueBean);
                }

                KeyValueAdapter keyValueAdapter = new KeyValueAdapter(operateList);
                showBottomDialog("您编辑的此重复日程，请选择生效范围", keyValueAdapter, keyValueBean -> {
                    // The chosen key and the occurrence date are set on the bean before it is
                    // serialized for deletion.
                    mScheduleBean.updateParam = keyValueBean.key;
                    mScheduleBean.scheduleDate = scheduleDate;
                    sendDeleteRequest(mScheduleBean);
                });

            } else {
                mDeleteDialog = new MaterialDialog.Builder(mActivity)
                        .title("提示")
                        .content("确定要删除当前日程吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> sendDeleteRequest(mScheduleBean))
                        .build();
                MaterialDialogUtils.restyle(mActivity, mDeleteDialog);
                mDeleteDialog.show();
            }
        });

        mViewBinding.tvEdit.setOnClickListener(v -> {
            // The click goes ahead only when DoubleClickUtil.fastDoubleClick returns true;
            // otherwise it is ignored.
            if(!DoubleClickUtil.fastDoubleClick(v)){
                return;
            }
            // Switching to edit mode re-runs updateUI with isAdd false. That re-enables the form
            // widgets and shows the commit button while keeping the loaded values.
            editable = true;
            updateUI(false);
            mViewBinding.llOperate.setVisibility(View.GONE);
        });
        mViewBinding.fsvScheduleStartTime.setOnEventListener(this);
        mViewBinding.fsvScheduleEndTime.setOnEventListener(this);
        mViewBinding.fsvScheduleBelong.setOnEventListener(this);
        mViewBinding.fsvScheduleRemind.setOnEventListener(this);
        mViewBinding.fsvScheduleRepeat.setOnEventListener(this);
        mViewBinding.fsvScheduleType.setOnEventListener(this);
        // Length filters cap the title at 20 characters and the content at 200, so longer text is
        // cut when typed or pasted.
        mViewBinding.fivScheduleTitle.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        mViewBinding.fivScheduleContent.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        // The custom-people row is visible only for the custom radio. Each radio maps to an
        // openScope code: public 1, private 2, department 3, any other id 4. The listener also
        // fires when updateUI checks a radio in code, so mScheduleBean must exist by then.
        mViewBinding.rgScheduleScope.setOnCheckedChangeListener((group, checkedId) -> {
            mViewBinding.llScopeCustomize.setVisibility(checkedId == R.id.rb_scope_customize ? View.VISIBLE : View.GONE);

            if (checkedId == R.id.rb_scope_public) {
                mScheduleBean.openScope = "1";
            } else if (checkedId == R.id.rb_scope_private) {
                mScheduleBean.openScope = "2";
            } else if (checkedId == R.id.rb_scope_department) {
                mScheduleBean.openScope = "3";
            } else {
                mScheduleBean.openScope = "4";
            }
        });
        // The contains check keeps the list free of duplicates. For a new entry, updateUI both
        // adds SYSTEM_REMIND and checks this box, which fires this listener again.
        mViewBinding.cbSystemRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!mRemindTypeList.contains(SYSTEM_REMIND)) {
                    mRemindTypeList.add(SYSTEM_REMIND);
                }
            } else {
                mRemindTypeList.remove(SYSTEM_REMIND);
            }
        });
        mViewBinding.cbSmsRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!mRemindTypeList.contains(SMS_REMIND)) {
                    mRemindTypeList.add(SMS_REMIND);
                }
            } else {
                mRemindTypeList.remove(SMS_REMIND);
            }
        });

        // Passes the current custom ids to the people picker as one comma-joined string, so ids a
        // and b become "a,b"; the trailing comma is removed after the loop.
        mViewBinding.tvScopeCustomize.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectPeopleActivity.class);
            if (mScheduleBean != null && mScheduleBean.openUids != null && !mScheduleBean.openUids.isEmpty()) {
                StringBuilder selectRes = new StringBuilder();
                for (String id : mScheduleBean.openUids) {
                    selectRes.append(id);
                    selectRes.append(",");
                }
                if (selectRes.length() > 0)
                    selectRes.deleteCharAt(selectRes.length() - 1);
                intent.putExtra("select_data_id", selectRes.toString());
            }
            // The result is handled by the launcher field near the end of the class.
            launcher.launch(intent);
        });

        // The repeat-end date text opens the day picker only while the end-on-date radio is
        // checked.
        mViewBinding.tvRepeatEndTime.setOnClickListener(v -> {
            if (mViewBinding.rbRepeatEndTime.isChecked()) {
                showDayPicker();
            }
        });
        mViewBinding.tvScheduleCommit.setOnClickListener(v -> {
            if(!DoubleClickUtil.fastDoubleClick(v)){
                return;
            }
            commit();
        });

        // Toggling all-day rewrites both times but keeps their dates. When on, start becomes
        // 00:00:00 and end 23:59:59, shown as dates only. When off, start takes the current time
        // of day rounded by getDefaultTime, and end that time plus one hour. For example, if now
        // rounds to 14:15, start becomes 14:15 and end 15:15, each on its existing day.
        mViewBinding.switchAllDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mStartEntity != null) {
                    mStartEntity.setTime(TimeEntity.target(0, 0, 0));
                    String start = TimeUtils.getTime(mStartEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
                    mViewBinding.fsvScheduleStartTime.setSelectText(formatAllDayText(start));
                    mScheduleBean.startTime = start;

                }
                if (mEndEntity != null) {
                    mEndEntity.setTime(TimeEntity.target(23, 59, 59));
                    String end = TimeUtils.getTime(mEndEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
                    mViewBinding.fsvScheduleEndTime.setSelectText(formatAllDayText(end));
                    mScheduleBean.endTime = end;
                }
            } else {
                if (mStartEntity != null) {
                    DatimeEntity startEntity = getDefaultTime(DatimeEntity.now().toTimeInMillis());
                    mStartEntity.setTime(startEntity.getTime());
                    String start = TimeUtils.getTime(mStartEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
                    mViewBinding.fsvScheduleStartTime.setSelectText(formatAllDayText(start));
                    mScheduleBean.startTime = start;
                }
                if (mEndEntity != null) {
                    DatimeEntity endEntity = getDefaultTime(DatimeEntity.now().toTimeInMillis());
                    mEndEntity.setTime(TimeEntity.target(endEntity.getTime().getHour() + 1, endEntity.getTime().getMinute(), endEntity.getTime().getSecond()));
                    String end = TimeUtils.getTime(mEndEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
                    mViewBinding.fsvScheduleEndTime.setSelectText(formatAllDayText(end));
                    mScheduleBean.endTime = end;
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Reminder and repeat options are keyed by array index, giving keys "0" to "5" and "0" to
        // "3".
        for (int i = 0, size = remindFlags.length; i < size; i++) {
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.key = String.valueOf(i);
            keyValueBean.value = remindFlags[i];
            mRemindFlagList.add(keyValueBean);
        }
        for (int i = 0, size = repeatTypes.length; i < size; i++) {
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.key = String.valueOf(i);
            keyValueBean.value = repeatTypes[i];
            mRepeatTypeList.add(keyValueBean);
        }
        // The same two scope options as the delete prompt, used by commit for repeating entries.
        for (int i = 0, size = 2; i < size; i++) {
            KeyValueBean keyValueBean = new KeyValueBean();

            if (i == 0) {
                keyValueBean.key = "1";
                keyValueBean.value = "仅本次日程";
            } else {
                keyValueBean.key = "2";
                keyValueBean.value = "后续每一次日程";
            }

            mRepeatOperateList.add(keyValueBean);
        }

        // Sharers are fetched first. dealPage runs from both onNext and onError, so the page still
        // loads when this request fails, and the sharer list is then left empty.
        Observable<List<ScheduleSharerBean>> listObservable = RetrofitHelper.getInstance().getService(false).queryScheduleSharers();
        listObservable.compose(RxHelper.rxHelper(this, false)).subscribe(new Observer<List<ScheduleSharerBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<ScheduleSharerBean> scheduleSharerBeans) {
                // The list is filled before dealPage so the owner picker and getBelongRealName can
                // see it.
                convertSharerList(scheduleSharerBeans);
                dealPage();
            }

            @Override
            public void onError(Throwable e) {
                dealPage();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The mode comes from the "data_type" extra. "info" loads an existing entry by "data_id" and
     * treats "data_time" as the occurrence date. Any other value opens a blank editable form,
     * where updateUI reads "data_time" as epoch milliseconds instead.
     */
    private void dealPage() {
        String type = getIntent().getStringExtra("data_type");
        if ("info".equals(type)) {
            String scheduleId = getIntent().getStringExtra("data_id");
            scheduleDate = getIntent().getStringExtra("data_time");
            // Without an id there is nothing to show, so the screen closes.
            if (TextUtils.isEmpty(scheduleId)) {
                finish();
                return;
            }
            // Types are loaded before the detail so convertTypeList and ScheduleUtils.getTypeName
            // can resolve the entry's type.
            ScheduleUtils.requestScheduleType(this, true, () -> {
                convertTypeList();
                requestInfo(scheduleId);
            });
        } else {
            // A new entry is editable from the start, before updateUI runs.
            editable = true;

            ScheduleUtils.requestScheduleType(this, true, () -> {
                convertTypeList();
                updateUI(true);
            });
        }
    }

    /**
     * Copies the loaded types from ScheduleUtils.sTypeBeans into picker items, keyed by the type
     * value as a string; it appends without clearing.
     */
    private void convertTypeList() {
        for (ScheduleTypeBean scheduleTypeBean : ScheduleUtils.sTypeBeans) {
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.key = String.valueOf(scheduleTypeBean.typeValue);
            keyValueBean.value = scheduleTypeBean.typeName;
            mScheduleTypeList.add(keyValueBean);
        }
    }

    /**
     * Builds the owner picker list from the sharers, then puts the signed-in user at index 0, read
     * from MMKV as "userId" and "userName". The list therefore always has at least one item, and a
     * null sharer list yields only the user.
     */
    private void convertSharerList(List<ScheduleSharerBean> scheduleSharerBeans) {
        if (scheduleSharerBeans != null) {
            for (ScheduleSharerBean scheduleSharerBean : scheduleSharerBeans) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.key = scheduleSharerBean.separationPowerUid;
                keyValueBean.value = scheduleSharerBean.sharePowerRealName;
                mSharerList.add(keyValueBean);
            }
        }

        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.key = MMKVUtil.getInstance().decodeString("userId");
        keyValueBean.value = MMKVUtil.getInstance().decodeString("userName");
        mSharerList.add(0, keyValueBean);
    }

    /**
     * Looks up a display name by uid in mSharerList; returns null for an empty uid or when no
     * sharer matches.
     */
    private String getBelongRealName(String uid) {
        String realName = null;
        if (!TextUtils.isEmpty(uid)) {
            for (KeyValueBean keyValueBean : mSharerList) {
                if (uid.equals(keyValueBean.key)) {
                    realName = keyValueBean.value;
                    break;
                }
            }
        }
        return realName;
    }

    /**
     * Returns the self label instead of a name when the uid is the signed-in user's id; otherwise
     * returns realName unchanged, even if null.
     */
    private String showBelongRealName(String uid, String realName) {
        String result = realName;

        if (!TextUtils.isEmpty(uid) && uid.equals(MMKVUtil.getInstance().decodeString("userId"))) {
            result = "自己";
        }

        return result;
    }

    /**
     * Loads the detail and copies it field by field into a fresh mScheduleBean, then calls
     * updateUI(false) whether or not the load succeeded.
     */
    private void requestInfo(String id) {
        if (!TextUtils.isEmpty(scheduleDate)) {
            mParams.put("id", id);
            mParams.put("scheduleDate", scheduleDate);
        }
        mViewModel.queryScheduleInfo(id, mParams).observe(this, scheduleDetailBean -> {
            if (scheduleDetailBean != null) {
                // Only entries the server marks with updateFalg "1" reveal the edit and delete
                // buttons.
                if ("1".equals(scheduleDetailBean.updateFalg)) {
                    mViewBinding.llOperate.setVisibility(View.VISIBLE);
                }

                mScheduleDetailBean = scheduleDetailBean;
                mScheduleBean = new ScheduleBean();
                mScheduleBean.id = mScheduleDetailBean.id;
                mScheduleBean.title = mScheduleDetailBean.title;
                mScheduleBean.content = mScheduleDetailBean.content;
                mScheduleBean.securityType = mScheduleDetailBean.securityType;
                mScheduleBean.openScope = mScheduleDetailBean.openScope;
                mScheduleBean.remindMethods = mScheduleDetailBean.remindMethods;
                mScheduleBean.remindFlag = mScheduleDetailBean.remindFlag;
                mScheduleBean.repratMethod = mScheduleDetailBean.repratMethod;
                mScheduleBean.repratEndTime = mScheduleDetailBean.repratEndTime;
                mScheduleBean.belongsUid = mScheduleDetailBean.belongsUid;
                // In edit mode the owner name is resolved from the local sharer list; otherwise
                // the server's name is kept.
                mScheduleBean.belongsRealName = editable ? getBelongRealName(mScheduleDetailBean.belongsUid) : mScheduleDetailBean.belongsRealName;
                mScheduleBean.updateFalg = mScheduleDetailBean.updateFalg;

                mScheduleBean.startDate = mScheduleDetailBean.startDate;
                // Date and time are joined with a space, so together they must form "yyyy-MM-dd
                // HH:mm" for getDatimeEntity and the all-day check in updateUI to parse them.
                mScheduleBean.startTime = getDataString(mScheduleDetailBean.startDate, mScheduleDetailBean.startTime);
                mScheduleBean.endDate = mScheduleDetailBean.endDate;
                mScheduleBean.endTime = getDataString(mScheduleDetailBean.endDate, mScheduleDetailBean.endTime);

                mScheduleBean.createRealName = mScheduleDetailBean.createRealName;
                mScheduleBean.createUid = mScheduleDetailBean.createUid;
                mScheduleBean.orgId = mScheduleDetailBean.orgId;
                mScheduleBean.updateRealName = mScheduleDetailBean.updateRealName;

                mStartEntity = getDatimeEntity(mScheduleBean.startTime);
                mEndEntity = getDatimeEntity(mScheduleBean.endTime);

                // openUids arrives as a list of maps from id to name. Ids go to the bean and names
                // are joined with commas for display, so maps {a=Ann} and {b=Bo} give ids [a, b]
                // and the text "Ann,Bo".
                List<String> openUidList = new ArrayList<>();
                List<String> openNameList = new ArrayList<>();
                if (mScheduleDetailBean.openUids != null) {
                    for (Map<String, String> map : mScheduleDetailBean.openUids) {
                        openUidList.addAll(map.keySet());
                        openNameList.addAll(map.values());
                    }
                }
                mScheduleBean.openUids = openUidList;
                StringBuilder customizeScope = new StringBuilder();
                for (String name : openNameList) {
                    customizeScope.append(name);
                    customizeScope.append(",");
                }
                if (customizeScope.length() > 0)
                    customizeScope.deleteCharAt(customizeScope.length() - 1);

                mViewBinding.tvScopeCustomize.setText(customizeScope.toString());
            } else {
                ToastUtils.show("日程详情查询失败");
            }
            // Runs even after a failed load; updateUI then skips the field binding while
            // mScheduleBean is still null.
            updateUI(false);
        });
    }

    /**
     * Serializes the bean with null fields included as the delete body. On a non-null result it
     * shows a toast, posts the refresh event without data and closes the screen.
     */
    private void sendDeleteRequest(ScheduleBean scheduleBean) {
        String body = new GsonBuilder().serializeNulls().create().toJson(scheduleBean);
        mViewModel.deleteSchedule(RequestBody.create(body.getBytes())).observe(mActivity, data -> {
            if (data != null) {
                ToastUtils.show("删除成功");
                EventBean<ScheduleBean> bean = new EventBean<>("event.action.REFRESH_DATA");
                EventBus.getDefault().post(bean);
                finish();
            }
        });

    }

    /**
     * Renders the form for the current editable flag. With isAdd true it creates a new bean and
     * fills defaults: owner self, private scope, reminder key "2" with the system method, no
     * repeat, the default type, and a start from the intent or now. Otherwise it binds the
     * existing bean to the widgets. Checking radios, boxes and the all-day switch here also fires
     * their listeners, which write back into the bean.
     */
    private void updateUI(boolean isAdd) {
        mViewBinding.tvScheduleCommit.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (!editable) {
            mViewBinding.tvAllDay.setTextColor(getResources().getColor(R.color.detail_view_only_title_color));
            mViewBinding.tvScheduleScope.setTextColor(getResources().getColor(R.color.detail_view_only_title_color));
        }

        // Enables or disables every form widget in one pass according to editable.
        updateComponent(mViewBinding.fivScheduleTitle, mViewBinding.fsvScheduleType, mViewBinding.fsvScheduleStartTime, mViewBinding.fsvScheduleEndTime, mViewBinding.fivScheduleContent, mViewBinding.fsvScheduleBelong, mViewBinding.fsvScheduleRemind, mViewBinding.fsvScheduleRepeat, mViewBinding.fsvScheduleRepeat, mViewBinding.rgScheduleScope, mViewBinding.rgRepeatType, mViewBinding.cbSystemRemind, mViewBinding.cbSmsRemind);

        if (isAdd) {
            //data_type 不为 info 时为新增
            mScheduleBean = new ScheduleBean();

            //属于人
            mScheduleBean.belongsUid = MMKVUtil.getInstance().decodeString("userId");
            mViewBinding.fsvScheduleBelong.setSelectText("自己");

            //日程范围
            mScheduleBean.openScope = "2";
            // Checking the private radio fires the scope listener, which writes "2" into the new
            // bean again.
            mViewBinding.rbScopePrivate.setChecked(true);

            //日程提醒
            mScheduleBean.remindFlag = "2";
            // Index 2 is the third reminder label, matching the remindFlag key "2" set just above.
            mViewBinding.fsvScheduleRemind.setSelectText(mRemindFlagList.get(2).value);
            mViewBinding.llScheduleRemindType.setVisibility(View.VISIBLE);
            // Added before the box is checked; the listener's contains check prevents a second
            // copy.
            mRemindTypeList.add(SYSTEM_REMIND);
            mViewBinding.cbSystemRemind.setChecked(true);

            //重复设置
            mScheduleBean.repratMethod = "0";
            mViewBinding.fsvScheduleRepeat.setSelectText(mRepeatTypeList.get(0).value);

            //类型设置
            ScheduleTypeBean scheduleTypeBean = ScheduleUtils.getDefaultType();
            if (scheduleTypeBean != null) {
                mScheduleBean.securityType = String.valueOf(scheduleTypeBean.typeValue);
                mViewBinding.fsvScheduleType.setSelectText(scheduleTypeBean.typeName);
            }

            //开始、结束时间设置
            long currentTime = DatimeEntity.now().toTimeInMillis();
            // Here "data_time" is parsed as epoch milliseconds. A missing or non-numeric value
            // throws, is logged, and leaves the current time in place.
            try {
                String timeInfo = getIntent().getStringExtra("data_time");
                currentTime = Long.parseLong(timeInfo);
            } catch (Exception e) {
                Log.e(TAG, "cast time exception : " + getIntent().getStringExtra("data_time"));
            }

            // The start is rounded up to the next quarter hour, and dealTime places the end one
            // hour later.
            dealTime(getDefaultTime(currentTime));
        } else {
            if (mScheduleBean != null) {
                String allDay = TimeUtils.getTime(mScheduleBean.startTime, "yyyy-MM-dd HH:mm", "HH:mm");
                String allDay1 = TimeUtils.getTime(mScheduleBean.endTime, "yyyy-MM-dd HH:mm", "HH:mm");
                // The entry counts as all-day only if start reads 00:00 and end reads 23:59.
                // Checking the switch fires its listener, which sets both times to those same
                // values. This runs before the time rows are filled, so formatAllDayText then
                // shows dates only.
                if ("00:00".equals(allDay) && "23:59".equals(allDay1)) {
                    mViewBinding.switchAllDay.setChecked(true);
                }

                mViewBinding.switchAllDay.setEnabled(editable);
                mViewBinding.fivScheduleTitle.setInputText(mScheduleBean.title);
                mViewBinding.fsvScheduleType.setSelectText(ScheduleUtils.getTypeName(mScheduleBean.securityType));
                mViewBinding.fsvScheduleStartTime.setSelectText(formatAllDayText(mScheduleBean.startTime));
                mViewBinding.fsvScheduleEndTime.setSelectText(formatAllDayText(mScheduleBean.endTime));
                mViewBinding.fivScheduleContent.setInputText(mScheduleBean.content);
                if (!editable) {
                    String text = TextUtils.isEmpty(mScheduleBean.content) ? " " : mScheduleBean.content;
                    // 无内容时展示空格，避免显示 hint
                    mViewBinding.fivScheduleContent.setInputText(text);
                }
                mViewBinding.fsvScheduleBelong.setSelectText(showBelongRealName(mScheduleBean.belongsUid, mScheduleBean.belongsRealName));

                mViewBinding.switchAllDay.setClickable(editable);


                // An openScope outside 1 to 4 leaves every radio unchecked. Only the custom scope
                // shows the people row, with its arrow visible only in edit mode.
                if ("1".equals(mScheduleBean.openScope)) {
                    mViewBinding.rbScopePublic.setChecked(true);
                } else if ("2".equals(mScheduleBean.openScope)) {
                    mViewBinding.rbScopePrivate.setChecked(true);
                } else if ("3".equals(mScheduleBean.openScope)) {
                    mViewBinding.rbScopeDepartment.setChecked(true);
                } else if ("4".equals(mScheduleBean.openScope)) {
                    mViewBinding.rbScopeCustomize.setChecked(true);
                    mViewBinding.llScopeCustomize.setVisibility(View.VISIBLE);
                    mViewBinding.ivScopeCustomize.setVisibility(editable ? View.VISIBLE : View.GONE);
                }

                mViewBinding.fsvScheduleRemind.setSelectText(getValue(mScheduleBean.remindFlag, mRemindFlagList));
                // The reminder-method row is hidden only for flag "0".
                mViewBinding.llScheduleRemindType.setVisibility("0".equals(mScheduleBean.remindFlag) ? View.GONE : View.VISIBLE);
                // Checking these boxes fires their listeners, which refill mRemindTypeList from
                // the stored methods, so an edit that leaves them unchanged sends them back.
                if (mScheduleBean.remindMethods != null) {
                    if (mScheduleBean.remindMethods.contains(SYSTEM_REMIND)) {
                        mViewBinding.cbSystemRemind.setChecked(true);
                    }
                    if (mScheduleBean.remindMethods.contains(SMS_REMIND)) {
                        mViewBinding.cbSmsRemind.setChecked(true);
                    }
                }
                mViewBinding.fsvScheduleRepeat.setSelectText(getValue(mScheduleBean.repratMethod, mRepeatTypeList));
                mViewBinding.llScheduleRepeatType.setVisibility("0".equals(mScheduleBean.repratMethod) ? View.GONE : View.VISIBLE);

                mViewBinding.ivRepeatEndTime.setVisibility(editable ? View.VISIBLE : View.GONE);
                // A repeat end that is empty or "0" is shown as repeating forever; any other value
                // is shown as the end date.
                if (!TextUtils.isEmpty(mScheduleBean.repratEndTime) && !"0".equals(mScheduleBean.repratEndTime)) {
                    mViewBinding.rbRepeatEndTime.setChecked(true);
                    mViewBinding.tvRepeatEndTime.setText(mScheduleBean.repratEndTime);
                } else {
                    mViewBinding.rbRepeatForever.setChecked(true);

                }
            }
        }
    }

    /**
     * Rounds a timestamp up to the next multiple of TIME_INTERVAL and returns it as a date plus
     * hour and minute. For example, a value 7 minutes 30 seconds past a multiple has remain
     * 450000, so 450000 is added, while an exact multiple is left as is. The rounding works on raw
     * epoch milliseconds, so it lands on local quarter hours only where the zone offset is a whole
     * number of quarter hours.
     */
    private DatimeEntity getDefaultTime(long currentTime) {
        long addTime = currentTime;
        long remain = addTime % TIME_INTERVAL;
        if (remain != 0) {
            addTime = addTime + (TIME_INTERVAL - remain);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(addTime);

        DatimeEntity defaultTime = new DatimeEntity();
        // Calendar months are zero based, so one is added for DateEntity.
        defaultTime.setDate(DateEntity.target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        defaultTime.setTime(TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0));

        return defaultTime;
    }

    private String getDataString(String date, String time) {
        return String.format("%s %s", date, time);
    }

    /**
     * Linear lookup of the label for a key. It returns null for a null key or when nothing
     * matches, and that null is what setSelectText then receives.
     */
    private String getValue(String key, List<KeyValueBean> keyValueBeans) {
        String value = null;
        if (key != null) {
            for (KeyValueBean keyValueBean : keyValueBeans) {
                if (key.equals(keyValueBean.key)) {
                    value = keyValueBean.value;
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Applies editable to each widget by its type, and views of other types are skipped. In
     * read-only mode, select and input titles get the view-only color.
     */
    private void updateComponent(View... args) {
        for (View view : args) {
            if (view instanceof FormSelectView) {
                FormSelectView formSelectView = (FormSelectView) view;
                formSelectView.setShowArrowIcon(editable);
                formSelectView.setEditable(editable);
                if (!editable)
                    formSelectView.setTitleTextColor(getResources().getColor(R.color.detail_view_only_title_color));
            } else if (view instanceof FormInputView) {
                FormInputView formInputView = (FormInputView) view;
                formInputView.setEditable(editable);
                if (!editable)
                    formInputView.setTitleTextColor(getResources().getColor(R.color.detail_view_only_title_color));
            } else if (view instanceof RadioGroup) {
                RadioGroup radioGroup = (RadioGroup) view;
                if (editable) {
                    enableRadioGroup(radioGroup);
                } else {
                    disableRadioGroup(radioGroup);
                }
            } else if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(editable);
            }
        }
    }

    /**
     * Enables each child separately, because enabling or disabling a RadioGroup itself does not
     * change its buttons.
     */
    public void enableRadioGroup(RadioGroup rg) {
        for (int i = 0; i < rg.getChildCount(); i++) {
            (rg.getChildAt(i)).setEnabled(true);
        }
    }

    public void disableRadioGroup(RadioGroup rg) {
        for (int i = 0; i < rg.getChildCount(); i++) {
            (rg.getChildAt(i)).setEnabled(false);
        }
    }

    /**
     * Opens a date-only picker when all-day is on, otherwise a date-time picker, for the field
     * given by type. Picking a start goes through dealTime, which also moves the end. Picking an
     * end is rejected unless it is strictly after the current start.
     */
    private void showTimePicker(int type) {
        timeType = type;
        if (mViewBinding.switchAllDay.isChecked()) {
            DatePicker picker = new DatePicker(this, R.style.ActionSheetDialogStyle);
            DateWheelLayout wheelLayout = picker.getWheelLayout();
            // Picked days arrive at 00:00:00. A start keeps that time, while an end must be later
            // than the start at that midnight before it is moved to 23:59:59.
            picker.setOnDatePickedListener((year, month, day) -> {
                DatimeEntity datimeEntity = new DatimeEntity();
                datimeEntity.setDate(DateEntity.target(year, month, day));
                datimeEntity.setTime(TimeEntity.target(0, 0, 0));

                if (timeType == TYPE_TIME_START) {
                    dealTime(datimeEntity);
                } else if (timeType == TYPE_TIME_END) {
                    if (mStartEntity.getDate() != null && mStartEntity.toTimeInMillis() - datimeEntity.toTimeInMillis() >= 0) {
                        ToastUtils.show("结束时间应晚于开始时间");
                        return;
                    }
                    datimeEntity.setTime(TimeEntity.target(23, 59, 59));
                    mEndEntity = datimeEntity;

                    String endTime = TimeUtils.getTime(datimeEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
                    mViewBinding.fsvScheduleEndTime.setSelectText(formatAllDayText(endTime));
                    mScheduleBean.endTime = endTime;
                }
            });

            wheelLayout.setDateMode(0);
            // The wheels span 100 years back and 100 years ahead.
            wheelLayout.setRange(DateEntity.yearOnFuture(-100), DateEntity.yearOnFuture(100));
            wheelLayout.setDateLabel("年", "月", "日");

            // The wheel opens on the edited field's current date when it has one, otherwise on
            // today.
            DateEntity defaultDate = DateEntity.today();
            if (this.timeType == TYPE_TIME_START) {
                if (mStartEntity.getDate() != null) {
                    defaultDate = mStartEntity.getDate();
                }
            } else if (this.timeType == TYPE_TIME_END) {
                if (mEndEntity.getDate() != null) {
                    defaultDate = mEndEntity.getDate();
                }
            }
            wheelLayout.setDefaultValue(defaultDate);
            AndroidPickerUtils.restylePicker(picker);
            picker.show();
        } else {
            DatimePicker picker = new DatimePicker(this, R.style.ActionSheetDialogStyle);
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            // Runs on every wheel change, before confirmation, and redraws the wheels with the new
            // date.
            wheelLayout.setOnDatimeSelectedListener((year, month, day, hour, minute, second) -> {
                DatimeEntity datimeEntity = new DatimeEntity();
                datimeEntity.setDate(DateEntity.target(year, month, day));

                // Compares only the day-of-month number with lastDay, so changing the month or
                // year while keeping the same day does not reset the time.
                if(day != lastDay){//如果日期有改变，重置选中时间
                    // 重置选中时间
                    datimeEntity.setTime(TimeEntity.target(0, 0, 0));
                    lastDay = day;
                }
                // 更新ui
                wheelLayout.setDefaultValue(datimeEntity);
            });

            // On confirm, the full date and time are applied. An end must be strictly later than
            // the current start: start 10:00 and end 10:00 give a difference of 0 and show the
            // warning.
            picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
                DatimeEntity datimeEntity = new DatimeEntity();
                datimeEntity.setDate(DateEntity.target(year, month, day));
                datimeEntity.setTime(TimeEntity.target(hour, minute, second));

                if (timeType == TYPE_TIME_START) {
                    dealTime(datimeEntity);
                } else if (timeType == TYPE_TIME_END) {
                    if (mStartEntity.getDate() != null && mStartEntity.toTimeInMillis() - datimeEntity.toTimeInMillis() >= 0) {
                        ToastUtils.show("结束时间应晚于开始时间");
                        return;
                    }
                    if (mViewBinding.switchAllDay.isChecked()) {
                        datimeEntity.setTime(TimeEntity.target(23, 59, 59));
                    }
                    mEndEntity = datimeEntity;

                    String endTime = TimeUtils.getTime(datimeEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
                    mViewBinding.fsvScheduleEndTime.setSelectText(formatAllDayText(endTime));
                    mScheduleBean.endTime = endTime;
                }
            });

            wheelLayout.setDateMode(0);
            wheelLayout.setTimeMode(0);
            wheelLayout.setRange(DatimeEntity.yearOnFuture(-100), DatimeEntity.yearOnFuture(100));
            wheelLayout.setDateLabel("年", "月", "日");
            wheelLayout.setTimeLabel("时", "分", "秒");

            // Defaults to now unless the edited field already has a date.
            DatimeEntity defaultEntity = DatimeEntity.now();
            if (this.timeType == TYPE_TIME_START) {
                if (mStartEntity.getDate() != null) {
                    defaultEntity = mStartEntity;
                }
            } else if (this.timeType == TYPE_TIME_END) {
                if (mEndEntity.getDate() != null) {
                    defaultEntity = mEndEntity;
                }
            }
            wheelLayout.setDefaultValue(defaultEntity);
            AndroidPickerUtils.restylePicker(picker);
            picker.show();
        }
    }

    /**
     * Sets a new start and derives the end on the same date: 23:59:59 when all-day, otherwise one
     * hour later, so a start of 09:30 gives an end of 10:30. Both the entities and the bean
     * strings are updated, which replaces any earlier end.
     */
    private void dealTime(DatimeEntity startEntity) {
        mStartEntity = startEntity;

        String startTime = TimeUtils.getTime(startEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
        mViewBinding.fsvScheduleStartTime.setSelectText(formatAllDayText(startTime));
        mScheduleBean.startTime = startTime;

        DatimeEntity endEntity = new DatimeEntity();
        endEntity.setDate(DateEntity.target(startEntity.getDate().getYear(), startEntity.getDate().getMonth(), startEntity.getDate().getDay()));
        if (mViewBinding.switchAllDay.isChecked()) {
            endEntity.setTime(TimeEntity.target(23, 59, 59));
        } else {
            endEntity.setTime(TimeEntity.target(startEntity.getTime().getHour() + 1, startEntity.getTime().getMinute(), startEntity.getTime().getSecond()));
        }
        mEndEntity = endEntity;

        String endTime = TimeUtils.getTime(endEntity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
        mViewBinding.fsvScheduleEndTime.setSelectText(formatAllDayText(endTime));
        mScheduleBean.endTime = endTime;
    }

    /**
     * In all-day mode, drops the time part, turning "yyyy-MM-dd HH:mm" into "yyyy-MM-dd";
     * otherwise the text is returned unchanged.
     */
    private String formatAllDayText(String text) {
        if (mViewBinding.switchAllDay.isChecked()) {
            return TimeUtils.getTime(text, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        }
        return text;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string into picker form, shifting the Calendar month by one and
     * setting seconds to 0.
     */
    private DatimeEntity getDatimeEntity(String dateString) {
        DatimeEntity datimeEntity = new DatimeEntity();
        Date date = TimeUtils.stringToDate(dateString, "yyyy-MM-dd HH:mm");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        datimeEntity.setDate(DateEntity.target(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH)));
        datimeEntity.setTime(TimeEntity.target(instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), 0));

        return datimeEntity;
    }

    /**
     * Picks the day on which repetition stops. The day is tested at 23:59:59 and must be later
     * than the current end, so an end earlier on that same day passes. The bean then stores the
     * day as "yyyy-MM-dd".
     */
    private void showDayPicker() {
        DatePicker picker = new DatePicker(this, R.style.ActionSheetDialogStyle);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatePickedListener((year, month, day) -> {
            DatimeEntity datimeEntity = new DatimeEntity();
            datimeEntity.setDate(DateEntity.target(year, month, day));
            datimeEntity.setTime(TimeEntity.target(23, 59, 59));
            if (mEndEntity.getDate() != null && mEndEntity.toTimeInMillis() - datimeEntity.toTimeInMillis() >= 0) {
                ToastUtils.show("重复结束时间应晚于结束时间");
                return;
            }
            // Kept so the next opening starts on this day.
            mEndDayEntity = DateEntity.target(year, month, day);
            String result = TimeUtils.getTime(mEndDayEntity.toTimeInMillis(), "yyyy-MM-dd");
            mViewBinding.tvRepeatEndTime.setText(result);
            mScheduleBean.repratEndTime = result;

        });

        wheelLayout.setDateMode(0);
        wheelLayout.setRange(DateEntity.yearOnFuture(-100), DateEntity.yearOnFuture(100));
        wheelLayout.setDateLabel("年", "月", "日");

        DateEntity defaultEntity = DateEntity.today();
        if (mEndDayEntity != null) {
            defaultEntity = mEndDayEntity;
        }
        wheelLayout.setDefaultValue(defaultEntity);
        AndroidPickerUtils.restylePicker(picker);
        picker.show();
    }

    /**
     * Handles taps from the select rows; only events with code 1 are acted on.
     */
    @Override
    public void onViewClick(View view, int code) {
        if (code == 1) {
            if (view == mViewBinding.fsvScheduleStartTime) {
                showTimePicker(TYPE_TIME_START);
            } else if (view == mViewBinding.fsvScheduleEndTime) {
                showTimePicker(TYPE_TIME_END);
            } else if (view == mViewBinding.fsvScheduleBelong) {
                // Index 0 is always the signed-in user, so the picker opens only when at least one
                // other sharer exists.
                if (mSharerList.size() > 1) {
                    KeyValueAdapter adapter = new KeyValueAdapter(mSharerList);
                    showBottomDialog("请选择日程所属人", adapter, keyValueBean -> {
                        mScheduleBean.belongsUid = keyValueBean.key;
                        mViewBinding.fsvScheduleBelong.setSelectText(showBelongRealName(keyValueBean.key, keyValueBean.value));
                    });
                } else {
                    ToastUtils.show("暂无其他共享人");
                }

            } else if (view == mViewBinding.fsvScheduleType) {
                KeyValueAdapter adapter = new KeyValueAdapter(mScheduleTypeList);
                showBottomDialog("请选择日程类型", adapter, keyValueBean -> {
                    mScheduleBean.securityType = keyValueBean.key;
                    mViewBinding.fsvScheduleType.setSelectText(keyValueBean.value);
                });
            } else if (view == mViewBinding.fsvScheduleRemind) {
                KeyValueAdapter adapter = new KeyValueAdapter(mRemindFlagList);
                showBottomDialog("请选择提醒方式", adapter, keyValueBean -> {
                    mScheduleBean.remindFlag = keyValueBean.key;
                    mViewBinding.fsvScheduleRemind.setSelectText(keyValueBean.value);
                    // Choosing key "0" hides the reminder-method row, while the checkboxes and
                    // mRemindTypeList keep their state.
                    mViewBinding.llScheduleRemindType.setVisibility("0".equals(keyValueBean.key) ? View.GONE : View.VISIBLE);
                });
            } else if (view == mViewBinding.fsvScheduleRepeat) {
                KeyValueAdapter adapter = new KeyValueAdapter(mRepeatTypeList);
                showBottomDialog("请选择是否重复", adapter, keyValueBean -> {
                    mScheduleBean.repratMethod = keyValueBean.key;
                    mViewBinding.llScheduleRepeatType.setVisibility("0".equals(keyValueBean.key) ? View.GONE : View.VISIBLE);
                    mViewBinding.fsvScheduleRepeat.setSelectText(keyValueBean.value);
                    // After the repeat-end section is shown, the scroll is posted to the current
                    // thread's looper so the section's bottom is read in a later message rather
                    // than in this callback. A negative value is clamped to 0.
                    if (!("0".equals(keyValueBean.key))) {
                        Handler handler = new Handler();
                        handler.post(() -> {
                            int top = mViewBinding.llScheduleRepeatType.getBottom();
                            if (top < 0)
                                top = 0;
                            mViewBinding.nsvLayout.scrollTo(0, top);
                        });
                    }
                });
            }
        }
    }

    /**
     * Shows adapter rows in a bottom sheet and reports the tapped item to callBack after closing
     * the sheet. The adapter's data must be KeyValueBean items, because each tapped item is cast
     * to that type. The footer button only closes the sheet.
     */
    private void showBottomDialog(String title, BaseQuickAdapter adapter, CallBack callBack) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        DialogManagerBinding dialogManagerBinding = DialogManagerBinding.inflate(getLayoutInflater());
        dialogManagerBinding.HintMessageTv.setText(title);
        dialogManagerBinding.TermRv.setLayoutManager(new LinearLayoutManager(this));
        dialogManagerBinding.TermRv.setNestedScrollingEnabled(false);
        bottomSheetDialog.setContentView(dialogManagerBinding.getRoot());

        dialogManagerBinding.TermRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            bottomSheetDialog.dismiss();
            if (callBack != null) {
                callBack.onItemClick((KeyValueBean) adapter.getData().get(position));
            }
        });

        dialogManagerBinding.ButtonTv.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The checks are:
     * title, type, start, end, custom people when scope is 4, a reminder method unless the flag is
     * "0", and a repeat-end choice and date unless the repeat key is "0". A loaded repeating entry
     * with an occurrence date then asks for the change scope; other cases send updateParam "2"
     * directly.
     */
    private void commit() {
        // Title and content are read from the inputs here and written to the bean only in
        // sendRequest.
        String title = mViewBinding.fivScheduleTitle.getInputText();
        String content = mViewBinding.fivScheduleContent.getInputText();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入标题");
            return;
        } else if (TextUtils.isEmpty(mScheduleBean.securityType)) {
            ToastUtils.show("请选择日程类型");
            return;
        } else if (TextUtils.isEmpty(mScheduleBean.startTime)) {
            ToastUtils.show("请选择开始时间");
            return;
        } else if (TextUtils.isEmpty(mScheduleBean.endTime)) {
            ToastUtils.show("请选择结束时间");
            return;
        } else if ("4".equals(mScheduleBean.openScope) && (mScheduleBean.openUids == null || mScheduleBean.openUids.isEmpty())) {
            ToastUtils.show("请选择自定义范围");
            return;
        } else if (!("0".equals(mScheduleBean.remindFlag)) && (!mViewBinding.cbSystemRemind.isChecked()) && (!mViewBinding.cbSmsRemind.isChecked())) {
            ToastUtils.show("请选择提醒方式");
            return;
        } else if (!("0".equals(mScheduleBean.repratMethod)) && !mViewBinding.rbRepeatForever.isChecked() && !mViewBinding.rbRepeatEndTime.isChecked()) {
            ToastUtils.show("请选择结束重复");
        } else if (!("0".equals(mScheduleBean.repratMethod)) && mViewBinding.rbRepeatEndTime.isChecked() && TextUtils.isEmpty(mScheduleBean.repratEndTime)) {
            ToastUtils.show("请选择结束重复时间");
        } else if (mScheduleDetailBean != null && (!"0".equals(mScheduleDetailBean.repratMethod)) && !TextUtils.isEmpty(scheduleDate)) {
            KeyValueAdapter adapter = new KeyValueAdapter(mRepeatOperateList);
            showBottomDialog("您编辑的此重复日程，请选择生效范围", adapter, keyValueBean -> {
                mScheduleBean.updateParam = keyValueBean.key;
                mScheduleBean.scheduleDate = scheduleDate;
                sendRequest(title, content);
            });
        } else {

            mScheduleBean.updateParam = "2";
            sendRequest(title, content);
        }
    }

    /**
     * Copies the inputs into the bean and clears repratEndTime to "" when there is no repeat, the
     * repeat is forever, or no end was set. The "data_type" extra chooses between update by id and
     * add, and Gson's default settings leave null fields out of the JSON. On success it posts the
     * refresh event, with the saved bean attached only for an update, and closes.
     */
    private void sendRequest(String title, String content) {
        mScheduleBean.title = title;
        mScheduleBean.content = content;
        // The bean holds the same list object as mRemindTypeList, reflecting the checkboxes at
        // this moment.
        mScheduleBean.remindMethods = mRemindTypeList;
        if (mScheduleBean.repratEndTime == null || "0".equals(mScheduleBean.repratMethod) || mViewBinding.rbRepeatForever.isChecked())
            mScheduleBean.repratEndTime = "";

        String type = getIntent().getStringExtra("data_type");
        if ("info".equals(type)) {
            mViewModel.updateSchedule(mScheduleBean.id, RequestBody.create(new Gson().toJson(mScheduleBean).getBytes())).observe(this, data -> {
                if (data != null) {
                    ToastUtils.show("修改成功");
                    EventBean<ScheduleBean> bean = new EventBean<>("event.action.REFRESH_DATA");
                    bean.setData(mScheduleBean);
                    EventBus.getDefault().post(bean);
                    finish();
                }
            });
        } else {
            mViewModel.addSchedule(RequestBody.create(new Gson().toJson(mScheduleBean).getBytes())).observe(this, data -> {
                if (data != null) {
                    EventBean<ScheduleBean> bean = new EventBean<>("event.action.REFRESH_DATA");
                    EventBus.getDefault().post(bean);
                    finish();
                }
            });
        }
    }

    /**
     * Receives the KeyValueBean chosen in showBottomDialog.
     */
    private interface CallBack {
        void onItemClick(KeyValueBean keyValueBean);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. A successful result replaces openUids with the returned ids and the
     * label with their names joined by commas. A result with no people shows a toast and keeps the
     * previous choice, and non-OK results are ignored.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ArrayList<SelectPeopleResultBean> peopleResultBeans = null;
            // Reading the parcelable list is guarded; a failure is printed and then treated as no
            // selection.
            try {
                peopleResultBeans = result.getData().getParcelableArrayListExtra("dataList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (peopleResultBeans != null && peopleResultBeans.size() > 0) {
                List<String> idList = new ArrayList<>();
                StringBuilder selectRes = new StringBuilder();

                for (SelectPeopleResultBean bean : peopleResultBeans) {
                    idList.add(bean.getId());
                    selectRes.append(bean.getName());
                    selectRes.append(",");
                }
                if (selectRes.length() > 0)
                    selectRes.deleteCharAt(selectRes.length() - 1);

                mScheduleBean.openUids = idList;
                mViewBinding.tvScopeCustomize.setText(selectRes);

            } else {
                ToastUtils.show("没有选择人员");
            }
        }
    });

    @Override
    protected void onDestroy() {
        // Dismisses the delete confirmation if one was built, so it is not left attached to a
        // destroyed window.
        super.onDestroy();

        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
    }
}
