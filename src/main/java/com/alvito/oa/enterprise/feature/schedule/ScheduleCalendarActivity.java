/*
 * Shows a month calendar of schedules, either the user's own or those of people picked in another
 * screen, and lists the selected day's entries below it. Selecting a day calls updateDate, which
 * fetches the whole visible grid range through the view model when the month changes. It stores
 * the result in curMonthScheduleList, from which dealSelectedDaySchedules fills the adapter list
 * and dealSchemeCalendar marks the days that have schedules. mParams holds the belongsUids filter
 * set by the person picker result and is sent with every fetch; an empty map means the user's own
 * schedules. Deletions and REFRESH_DATA events rerun requestData on the stored range, and the
 * EventBus registration made in initView is paired with the unregister in onDestroy.
 */
package com.alvito.oa.enterprise.feature.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.KeyValueBean;
import com.alvito.oa.enterprise.data.model.PersonSelectionBean;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.databinding.ActivityScheduleCalendarBinding;
import com.alvito.oa.enterprise.databinding.DialogManagerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.schedule.adapter.KeyValueAdapter;
import com.alvito.oa.enterprise.feature.schedule.adapter.ScheduleCalendarAdapter;
import com.alvito.oa.enterprise.feature.schedule.util.ScheduleUtils;
import com.alvito.oa.enterprise.feature.schedule.view.ScheduleTitleMoreDialog;
import com.alvito.oa.enterprise.utils.AndroidPickerUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleCalendarActivity extends BaseViewModelActivity<ActivityScheduleCalendarBinding, ScheduleViewModel> implements View.OnClickListener {

    private static final String TAG = "ScheduleCalendarActivity";
    /**
     * Backing list of the adapter; it is refilled in place with clear and addAll because the
     * adapter holds this same reference.
     */
    private final ArrayList<ScheduleBean> mList = new ArrayList<>();
    private ScheduleCalendarAdapter mAdapter;
    /**
     * yyyy-MM-dd strings of the first and last cells of the visible grid, which may fall in the
     * neighbouring months; requestData reuses them after a person pick, a deletion or a refresh
     * event.
     */
    private String startDate, entDate;
    /**
     * Year and month of the last fetch; updateDate compares against these to choose between
     * refetching and refiltering.
     */
    private int displayMonth;
    private int displayYear;
    private ScheduleTitleMoreDialog mTitleMoreDialog;
    /**
     * Maps keys of the form belongsUids[n] to picked person ids.
     */
    private final Map<String, String> mParams = new HashMap<>();
    /**
     * Selected day captured in updateDate; it stays null until the first update runs, in which
     * case item details get no data_time and repeating deletions get no scope dialog.
     */
    private Calendar selectCalendar;
    /**
     * Raw result of the last fetch; the day list and the day marks are both derived from copies of
     * it.
     */
    final private List<ScheduleBean> curMonthScheduleList = new ArrayList<>();
    private TitleBar mTitleBar;

    @NonNull
    @Override
    protected ActivityScheduleCalendarBinding getViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityScheduleCalendarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ScheduleViewModel> getViewModelClass() {
        return ScheduleViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        EventBus.getDefault().register(this);
        mTitleBar = dealTitleBar("日程");
        // The right label stays blank while today is selected; onCalendarSelect sets it to 今天 on
        // any other day.
        mTitleBar.getRightView().setText("");
        // A single touch listener splits the right view: a press on its right drawable opens the
        // menu, and a press anywhere else jumps to today. Only ACTION_DOWN is acted on.
        mTitleBar.getRightView().setOnTouchListener((view, event) -> {
            Drawable drawableRight = mTitleBar.getRightView()
                    .getCompoundDrawables()[2];
            if (drawableRight == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // The hit zone is the drawable's width inside the right padding, e.g. width 200,
            // paddingRight 10 and drawable 24 means x above 166 counts as a drawable press.
            if (event.getX() > mTitleBar.getRightView().getWidth()
                    - mTitleBar.getRightView().getPaddingRight()
                    - drawableRight.getIntrinsicWidth()) {
                // 点击了右边drawableRight
        String[] listArray;
        // The third entry, for returning to the user's own schedules, is offered only while other
        // people's schedules are shown; positions 0 to 2 below match the order of these arrays.
        if (mAdapter.isSelf()) {
            listArray = new String[]{"查看他人日程", "日程列表"};
        } else {
            listArray = new String[]{"查看他人日程", "日程列表", "回到我的日程"};
        }
        // 以Attach形式显示
        AttachPopupView popupView =
                new XPopup.Builder(mActivity)
                                .offsetY(-ScreenInfoUtils.dip2px(mActivity, 44))
                                .offsetX(ScreenInfoUtils.dip2px(mActivity, 12))
                                .popupWidth(ScreenInfoUtils.dip2px(mActivity, 150))
                                .borderRadius(Utils.dp2px(10f))
                                .atView(mViewBinding.tbTitle.getRightView())
                                .asAttachList(listArray,
                                null,
                                (position, text) -> {
                                    if (position == 0) {
                                        Intent intent = new Intent(mActivity, ScheduleSharerPickerActivity.class);
                                        // The picked people come back through launcher, which
                                        // rebuilds mParams and refetches.
                                        launcher.launch(intent);
                                    } else if (position == 1) {
                                        startActivity(ScheduleListActivity.class);
                                    } else if (position == 2) {
                                        // Clearing mParams removes the belongsUids filter, so the
                                        // fetch that follows returns the user's own schedules for
                                        // the stored range.
                                        mParams.clear();
                                        mViewBinding.cvCalendarView.scrollToCurrent();
                                        mParams.clear();
                                        requestData();
                                        mAdapter.setSelf(true);
                                        mViewBinding.tvPeople.setText("我的日程");
                                    }
                                });

        popupView.show();
            } else {
                mViewBinding.cvCalendarView.scrollToCurrent();
            }
            // Returning false leaves the touch unconsumed, so the view's normal handling still
            // runs.
            return false;
        });

        mViewBinding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScheduleCalendarAdapter(mList);
        mViewBinding.rvRecyclerView.setAdapter(mAdapter);
        // Opens the detail screen in info mode; the selected day is passed as a yyyy-MM-dd string
        // when one is known.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, ScheduleDetailActivity.class);
            intent.putExtra("data_id", mList.get(position).id);
            intent.putExtra("data_type", "info");
            if(selectCalendar != null){
                intent.putExtra("data_time", TimeUtils.getTime(selectCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            }
            startActivity(intent);
        });

        ViewEmptyBinding emptyViewBinding = ViewEmptyBinding.inflate(getLayoutInflater());
        emptyViewBinding.emptyText.setText("暂无日程安排");
        mAdapter.setEmptyView(emptyViewBinding.getRoot());
        // The delete option is offered only when updateFalg equals "1"; the long press is consumed
        // with true in every case.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if ("1".equals(mList.get(position).updateFalg)) {
                mDeleteDialog = new MaterialDialog.Builder(mActivity)
                        .items("删除")
                        .itemsCallback((dialog, itemView, itemPosition, text) -> {
                            if (!DoubleClickUtil.fastDoubleClick()) {
                                return;
                            }
                            ScheduleBean selectBean = mList.get(position);
                            //重复日程需选择删除范围
                            if (!("0".equals(selectBean.repratMethod))) {
                                if (selectCalendar != null) {
                                    String scheduleDate = TimeUtils.getTime(selectCalendar.getTimeInMillis(), "yyyy-MM-dd");
                                    List<KeyValueBean> operateList = new ArrayList<>();
                                    for (int i = 0; i < 2; i++) {
                                        KeyValueBean bean = new KeyValueBean();
                                        if (i == 0) {
                                            bean.key = "1";
                                            bean.value = "仅本次日程";
                                        } else {
                                            bean.key = "2";
                                            bean.value = "后续每一次日程";
                                        }
                                        operateList.add(bean);
                                    }

                                    KeyValueAdapter keyValueAdapter = new KeyValueAdapter(operateList);

                                    // The request is sent only when a choice is tapped; the
                                    // dialog's button just dismisses it, so nothing is deleted.
                                    showBottomDialog("您编辑的此重复日程，请选择生效范围", keyValueAdapter, item -> {
                                        selectBean.updateParam = item.key;
                                        selectBean.scheduleDate = scheduleDate;
                                        sendDeleteRequest(selectBean);
                                    });
                                } else {
                                    sendDeleteRequest(selectBean);
                                    return;
                                }
                            } else {
                                sendDeleteRequest(selectBean);
                                return;
                            }
                        })
                        .build();

                // Restyled before show so the dialog appears with the shared look.
                MaterialDialogUtils.restyle(mActivity, mDeleteDialog);
                mDeleteDialog.show();
            }

            return true;
        });
        mViewBinding.llExpand.setOnClickListener(this);
        mViewBinding.llContentLayout.setOnClickListener(this);
        mViewBinding.ivAddSchedule.setOnClickListener(this);
        mViewBinding.tvYearMonth.setOnClickListener(this);
        mViewBinding.cvCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The old day's items are cleared at once, so they never linger while updateDate
                // decides between a refetch and a refilter.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                final String today = TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
                // The selected day is rebuilt as a DateEntity and compared with today as
                // yyyy-MM-dd strings to decide whether the 今天 shortcut is needed.
                final DateEntity selectDay = DateEntity.target(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                final String curDate = TimeUtils.getTime(selectDay.toTimeInMillis(), "yyyy-MM-dd");
                if ((today != null) && (today.equals(curDate))) {
                    mTitleBar.getRightView().setText("");
                } else {
                    mTitleBar.getRightView().setText("今天");
                }
                updateDate(mViewBinding.cvCalendarView.getCurrentMonthCalendars(), calendar.getYear(), calendar.getMonth());
            }
        });

        //查询日程类型
        ScheduleUtils.requestScheduleType(this, true,
                () -> new Handler().postDelayed(()
                        -> {
                    // Runs the first load 100 ms after the schedule types arrive; until then
                    // nothing is fetched unless the user selects a day.
                    updateDate(mViewBinding.cvCalendarView.getCurrentMonthCalendars()
                            , mViewBinding.cvCalendarView.getCurYear()
                            , mViewBinding.cvCalendarView.getCurMonth());
                }, 100));
    }

    @Override
    public void onClick(View v) {
        // Toggles the calendar layout between its expanded and shrunk states.
        if (v == mViewBinding.llExpand) {
            if (mViewBinding.clCalendarLayout.isExpand()) {
                mViewBinding.clCalendarLayout.shrink();
            } else {
                mViewBinding.clCalendarLayout.expand();
            }
        } else if (v == mViewBinding.ivAddSchedule) {
            Intent intent = new Intent(this, ScheduleDetailActivity.class);
            intent.putExtra("data_type", "add");
            // The add screen gets data_time as a string of epoch milliseconds, unlike the item
            // click path, which sends yyyy-MM-dd.
            intent.putExtra("data_time", String.valueOf(mViewBinding.cvCalendarView.getSelectedCalendar().getTimeInMillis()));
            startActivity(intent);
        } else if (v == mViewBinding.tvYearMonth) {
            showDatePicker();
        }
    }

    /**
     * Opens a year-month wheel that starts on the selected calendar's month; a pick updates the
     * header text and scrolls the calendar to that date.
     */
    private void showDatePicker() {
        DatePicker picker = new DatePicker(this, R.style.ActionSheetDialogStyle);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatePickedListener((year, month, day) -> {
            mViewBinding.tvYearMonth.setText(String.format("%d年%d月", year, month));
            mViewBinding.cvCalendarView.scrollToCalendar(year, month, day);
        });
        // 年月模式
        wheelLayout.setDateMode(1);
        // Allowed years run from 100 before to 100 after the current year.
        wheelLayout.setRange(DateEntity.yearOnFuture(-100), DateEntity.yearOnFuture(100));
        wheelLayout.setDateLabel("年", "月", "日");
        // Starts from today, then replaces the year and month with the selected calendar's, so
        // only the day part comes from today.
        DateEntity date = DateEntity.today();
        date.setYear(mViewBinding.cvCalendarView.getSelectedCalendar().getYear());
        date.setMonth(mViewBinding.cvCalendarView.getSelectedCalendar().getMonth());
        wheelLayout.setDefaultValue(date);
        AndroidPickerUtils.restylePicker(picker);
        picker.show();

    }

    /**
     * The month's schedules are fetched again only when the year or month differs from
     * displayYear or displayMonth.
     * Otherwise the cached month list is filtered for the selected day. displayMonth starts at 0,
     * so the first call always fetches. A fetch also needs at least two calendars in the grid.
     */
    private void updateDate(List<Calendar> calendars, int year, int month) {
        // Cached for the item click and delete paths, which need the day that is currently shown.
        selectCalendar = mViewBinding.cvCalendarView.getSelectedCalendar();
        mViewBinding.tvYearMonth.setText(String.format("%d年%d月", year, month));
        if (month != displayMonth || year != displayYear) {
            displayMonth = month;
            displayYear = year;
            // The display fields are updated even when the fetch is skipped, so a later selection
            // in the same month only refilters.
            if ((calendars != null) && (calendars.size() > 1)) {
                // Using the first and last grid cells makes the range cover the padding days too,
                // so days from the adjacent months shown in the grid can be marked.
                startDate = getData(calendars.get(0));
                entDate = getData(calendars.get(calendars.size() - 1));
                requestData();
            }
        } else {
            dealSelectedDaySchedules();
        }
    }

    /**
     * Each call registers a new observer with this activity as owner and uses the current
     * startDate, entDate and mParams. A null result keeps the previous data. The day list is
     * refreshed before the marks.
     */
    private void requestData() {
        mViewModel.queryCalendarSchedule(startDate, entDate,mParams).observe(this, scheduleBeans -> {
            if (scheduleBeans != null) {
                curMonthScheduleList.clear();
                curMonthScheduleList.addAll(scheduleBeans);
                dealSelectedDaySchedules();
                dealSchemeCalendar();
            }
        });
    }

    private String getData(Calendar calendar) {
        // A null cell yields an empty date string.
        if (calendar == null) {
            return "";
        }
        // Takes the day-start millis of the cell's year, month and day and formats them as
        // yyyy-MM-dd, matching the format of schedule.startDate.
        long value = TimeUtils.getDayStart(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        return TimeUtils.getTime(value, "yyyy-MM-dd");
    }

    /**
     * Keeps only copies whose startDate equals the selected day exactly, so a schedule appears
     * only on its start day, even if it spans several days.
     */
    private void dealSelectedDaySchedules() {
        List<ScheduleBean> nodeList = getBackupNodeList();
        String selectDay = TimeUtils.getTime(mViewBinding.cvCalendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
        List<ScheduleBean> scheduleBeans = new ArrayList<>();
        for (ScheduleBean schedule : nodeList) {
            if (selectDay.equals(schedule.startDate)) {
                scheduleBeans.add(schedule);
            }
        }
        mList.clear();
        mList.addAll(scheduleBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns clones, falling back to the original bean when cloning is refused. The delete flow
     * sets updateParam and scheduleDate on items of mList, so these writes hit copies and leave
     * curMonthScheduleList untouched.
     */
    private List<ScheduleBean> getBackupNodeList() {
        List<ScheduleBean> nodeList = new ArrayList<>();
        for (ScheduleBean schedule : curMonthScheduleList) {
            try {
                ScheduleBean clone = schedule.clone();
                nodeList.add(clone);
            } catch (CloneNotSupportedException e) {
                nodeList.add(schedule);
            }
        }
        return nodeList;
    }

    /**
     * Builds a map, keyed by the cell's toString, of the grid days on which at least one schedule
     * starts. setSchemeDate then marks exactly those days, and the inner break stops at the first
     * match.
     */
    private void dealSchemeCalendar() {
        Map<String, Calendar> curSchemeList = new HashMap<>();
        List<ScheduleBean> nodeList = getBackupNodeList();
        List<Calendar> calendars = mViewBinding.cvCalendarView.getCurrentMonthCalendars();
        for (Calendar calendar : calendars) {
            String day = TimeUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            if (TextUtils.isEmpty(day)) {
                continue;
            }
            for (ScheduleBean schedule : nodeList) {
                if (day.equals(schedule.startDate)) {
                    if (!curSchemeList.containsKey(calendar.toString())) {
                        Calendar schemeCalendar = getSchemeCalendar(calendar);
                        curSchemeList.put(schemeCalendar.toString(), schemeCalendar);
                    }
                    break;
                }
            }
        }
        mViewBinding.cvCalendarView.setSchemeDate(curSchemeList);
    }

    /**
     * Changes the grid's own Calendar in place: it sets the orange colour, a one-space scheme text
     * and one empty Scheme entry, then returns the same object.
     */
    private Calendar getSchemeCalendar(Calendar calendar) {
        calendar.setSchemeColor(Color.parseColor("#FB861F"));
        calendar.setScheme(" ");
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Intent intent = result.getData();
                        // web_return is read as a JSON array of PersonSelectionBean; a parse
                        // failure is logged and leaves list null, which is handled like an empty
                        // selection.
                        String personInfo = intent.getStringExtra("web_return");
                        if (!TextUtils.isEmpty(personInfo)) {
                            List<PersonSelectionBean> list = null;
                            try {
                                Gson gson = new Gson();
                                list = gson.fromJson(
                                        personInfo,
                                        new TypeToken<List<PersonSelectionBean>>() {
                                        }.getType()
                                );
                            } catch (Exception e) {
                                Log.e(TAG, "选人组件解析异常");
                            }
                            if ((list != null) && !list.isEmpty()) {
                                mParams.clear();
                                int count = 0;
                                StringBuilder sb = new StringBuilder();
                                for (PersonSelectionBean item : list) {
                                    // Ids go under consecutive keys belongsUids[0], belongsUids[1]
                                    // and so on, while count up to 2 adds names for the first
                                    // three people only. For example, picks A, B, C and D give
                                    // "A、B、C等的日程", and exactly three picks give "A、B、C的日程".
                                    mParams.put("belongsUids[" + count + "]", item.id);
                                    if (count <= 2) {
                                        sb.append(item.realName).append("、");
                                    }
                                    count++;
                                }
                                if (sb.length() > 0) {
                                    // Drops the trailing 、 separator left by the loop.
                                    sb.deleteCharAt(sb.length() - 1);
                                }
                                if (list.size() > 3) {
                                    mViewBinding.tvPeople.setText(String.format("%s等的日程", sb));
                                } else {
                                    mViewBinding.tvPeople.setText(String.format("%s的日程", sb));
                                }
                                mAdapter.setSelf(false);
                            } else {
                                // An empty or unreadable selection returns to the user's own
                                // schedules.
                                mViewBinding.tvPeople.setText("我的日程");
                                ToastUtils.show("没有选择人员");
                                mParams.clear();
                                mAdapter.setSelf(true);
                            }

                            // Refetches with the new filter on the stored range; this is skipped
                            // when the extra is missing or empty.
                            requestData();
                        }
                    }
                }
            });

    /**
     * Kept as a field so onDestroy can dismiss a delete dialog that is still open.
     */
    private MaterialDialog mDeleteDialog;

    private void sendDeleteRequest(ScheduleBean bean) {
        // serializeNulls writes every field of the bean, including null ones, into the request
        // body. A non-null response counts as success and refetches, so the list and the marks
        // drop the deleted entry.
        Gson gson = new GsonBuilder().serializeNulls().create();

        mViewModel.deleteSchedule(RequestBody.create(gson.toJson(bean).getBytes())).observe(mActivity, emptyData -> {
            if (emptyData != null) {
                ToastUtils.show("删除成功");
                requestData();
            }
        });
    }

    /**
     * Replaces the adapter's item click listener: a tap dismisses the sheet, then passes the
     * tapped KeyValueBean to callBack, while the bottom button only dismisses.
     */
    private void showBottomDialog(String hint, BaseQuickAdapter<KeyValueBean, ?> adapter, CallBack callBack) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);//创建对话框
        DialogManagerBinding build = DialogManagerBinding.inflate(getLayoutInflater());
        build.HintMessageTv.setText(hint);
        build.TermRv.setLayoutManager(new LinearLayoutManager(this));
        build.TermRv.setNestedScrollingEnabled(false);
        bottomSheetDialog.setContentView(build.getRoot());
        build.TermRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            bottomSheetDialog.dismiss();
            if (callBack != null) {
                callBack.onItemClick(adapter.getData().get(position));
            }
        });
        build.ButtonTv.setOnClickListener(v1 -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * Receives the scope option chosen in showBottomDialog.
     */
    private interface CallBack {
        void onItemClick(KeyValueBean item);
    }

    //日程信息修改 观察
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<Object> eventBean) {
        // Runs on the main thread. REFRESH_DATA recomputes the range from the current grid and
        // refetches without touching displayMonth or displayYear, so the normal month check still
        // holds.
        if (eventBean != null) {
            String action = eventBean.getAction();
            if ("event.action.REFRESH_DATA".equals(action)) {
                List<Calendar> calendars = mViewBinding.cvCalendarView.getCurrentMonthCalendars();
                startDate = getData(calendars.get(0));
                entDate = getData(calendars.get(calendars.size() - 1));
                requestData();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister matches the register in initView; any open dialogs are dismissed so their
        // windows do not outlive the activity.
        EventBus.getDefault().unregister(this);
        if (mDeleteDialog != null) mDeleteDialog.dismiss();
        if (mTitleMoreDialog != null) mTitleMoreDialog.dismiss();
    }
}
