/*
 * Shows one meeting room's reservations for a selected day and lets the user book the free slots
 * in between. initData loads the rooms and picks the first one. updateUI writes that room's id
 * into the shared params map, and updateDate writes the visible month's first and last days into
 * the same map before requestData asks the view model for reservations. The result is cached in
 * curMonthScheduleList. dealSelectedDaySchedules then rebuilds mList for the selected day, mixing
 * booked rows (type 32), bookable gaps (type 16) and unbookable gaps (type 48), and
 * dealSchemeCalendar marks the calendar days that have a reservation. Changing only the day
 * refilters the cache, while changing the month, year or room queries again.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.MeetingRoomBean;
import com.alvito.oa.enterprise.data.model.MeetingRoomReservationBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingRoomReservationBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.AndroidPickerUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.view.ListPartShadowPopupView;
import com.alvito.oa.enterprise.view.MeetingView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingRoomReservationActivity extends BaseViewModelActivity<ActivityMeetingRoomReservationBinding, MeetingViewModel> {
    private static final String TAG = "MeetingRoomReservationA";

    private TitleBar mTitleBar;
    /**
     * Rows shown by the adapter for the selected day. dealSelectedDaySchedules clears and refills
     * it on every rebuild, so it never holds rows from two days.
     */
    private final List<MeetingRoomReservationBean> mList = new ArrayList<>();
    private MeetingRoomReservationAdapter mAdapter;
    /**
     * The current time, captured once per rebuild in dealSelectedDaySchedules and read by
     * dealFirst and dealLast, so every slot in one rebuild is cut against the same instant.
     */
    private long currentTimeMillis;
    private final List<MeetingRoomBean> mMeetingRoomList = new ArrayList<>();
    /**
     * Null until the room list arrives. The room-detail click and the bookable-row click do
     * nothing while it is null.
     */
    private MeetingRoomBean selectMeetingRoom;
    /**
     * Request parameters shared across methods: initView sets queryType, updateUI sets roomId, and
     * updateDate sets startTime and endTime. Keys are overwritten in place, so switching rooms
     * keeps the current date window.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * The selected day. It supplies the date part of every slot boundary built in
     * dealSelectedDaySchedules, dealFirst and dealLast.
     */
    private DateEntity mDateEntity;
    /**
     * Month and year of the window last put into params. updateDate compares against them to
     * decide whether a new query is needed.
     */
    private int displayMonth;
    private int displayYear;

    @Override
    protected ActivityMeetingRoomReservationBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityMeetingRoomReservationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar = dealTitleBar("会议室预定");
        // Today is selected at start, so the button that jumps back to today is hidden. The select
        // listener shows it again whenever another day is chosen.
        mTitleBar.getRightView().setVisibility(View.GONE);

        // 设置右侧按钮的点击事件
        mTitleBar.getRightView().setOnClickListener(v -> mViewBinding.cvCalendarView.scrollToCurrent());

        mAdapter = new MeetingRoomReservationAdapter(mList);
        // Shown whenever mList is empty, for example on a past day with no reservations, where no
        // slot rows are added.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mAdapter.setTimeFormat(timeFormat);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);

        mViewBinding.cvCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only an actual change of day updates mDateEntity and the today button.
                // Reselecting the same day goes straight to updateDate.
                if (calendar.getYear() != mDateEntity.getYear()
                        || calendar.getMonth() != mDateEntity.getMonth()
                        || calendar.getDay() != mDateEntity.getDay()) {

                    mDateEntity = DateEntity.target(calendar.getYear(), calendar.getMonth(), calendar.getDay());

                    // Both values are reduced to yyyy-MM-dd strings, so the time of day plays no
                    // part in the today check.
                    String todayDateStr = TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
                    String selectDateStr = TimeUtils.getTime(mDateEntity.toTimeInMillis(), "yyyy-MM-dd");

                    if (todayDateStr != null && todayDateStr.equals(selectDateStr)) {
                        mTitleBar.getRightView().setVisibility(View.GONE);
                    } else {
                        mTitleBar.getRightView().setVisibility(View.VISIBLE);
                    }
                }


                // Runs on every selection. updateDate decides whether this means a new query
                // (month or year changed) or only a refilter of the cached data.
                updateDate(mViewBinding.cvCalendarView.getCurrentMonthCalendars(), calendar.getYear(), calendar.getMonth());
            }
        });

        // 查询时间以当前时间为准
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // java.util.Calendar months start at 0, hence the +1, which matches the 1–12 months the
        // calendar view's Calendar reports and that the select listener compares against.
        mDateEntity = DateEntity.target(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));

        // 查询的是某周的会议室占用
        params.put("queryType", "week");

        // The room switcher opens only after rooms are loaded. The list pops up below the block
        // showing the current room.
        mViewBinding.llMeetingRoomOther.setOnClickListener(v -> {
            if (!mMeetingRoomList.isEmpty()) {
                MeetingRoomSelectAdapter adapter = new MeetingRoomSelectAdapter(mMeetingRoomList);

                BasePopupView popupView = new XPopup.Builder(mActivity)
                        .atView(mViewBinding.llMeetingRoomSelected)
                        .isLightStatusBar(true)
                        .popupPosition(PopupPosition.Bottom) // 可选配置
                        .asCustom(new ListPartShadowPopupView(mActivity, adapter))
                        .show();

                // updateUI runs before requestData so the new query carries the new roomId, with
                // the same startTime and endTime window as before.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    popupView.dismiss();
                    selectMeetingRoom = mMeetingRoomList.get(position);
                    updateUI();
                    requestData();
                });
            }
        });

        mViewBinding.llMeetingRoomSelected.setOnClickListener(v ->
                {
                    if (selectMeetingRoom != null) {
                        startActivity(new Intent(mActivity, MeetingRoomDetailActivity.class).putExtra("data_id", selectMeetingRoom.id));
                    }

                }
        );

        mViewBinding.tvYearMonth.setOnClickListener(v -> showDatePicker());

        // Rows act according to their item type: 32 opens the reservation info, 16 opens a new
        // booking, and 48 has no action. Nothing happens unless fastDoubleClick returns true for
        // the view.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (DoubleClickUtil.fastDoubleClick(view)) {
                MeetingRoomReservationBean bean = mList.get(position);
                if (bean.getItemType() == 32) {

                    MeetingView.intentInfo(mActivity, "info", "room", "room", mList.get(position).id, position);
                } else if (bean.getItemType() == 16) {
                    if (selectMeetingRoom != null) {
                        // 跳转到会议预定
                        Intent intent = new Intent(mActivity, MeetingDetailActivity.class);
                        intent.putExtra("meeting_operation", "add");
                        intent.putExtra("meeting_manager", "room");

                        long currentTimeMillis = System.currentTimeMillis();

                        // The slot start is re-formatted and compared with the current minute. A
                        // slot that starts at the current minute, as one clipped to now does,
                        // passes a fresh now string; otherwise the row's own start string is
                        // passed on.
                        String startTime = TimeUtils.getTime(bean.startTime, timeFormat, timeFormat);
                        if (startTime.equals(TimeUtils.getTime(currentTimeMillis, timeFormat))) {
                            intent.putExtra("meeting_start_date", TimeUtils.getTime(currentTimeMillis, timeFormat));
                        } else {
                            intent.putExtra("meeting_start_date", bean.startTime);
                        }
                        intent.putExtra("meeting_end_date", bean.endTime);
                        // Room id and name come from selectMeetingRoom, not from the row, so the
                        // booking always targets the room currently shown.
                        intent.putExtra("meeting_room_id", selectMeetingRoom.id);
                        intent.putExtra("meeting_room_name", selectMeetingRoom.roomName);
                        startActivity(intent);
                    }
                }
            }
        });

        // After a 100 ms delay, the header is set from the calendar view's current year and month.
        new Handler().postDelayed(() -> {
            mViewBinding.tvYearMonth
                    .setText(String.format("%d年%d月", mViewBinding.cvCalendarView.getCurYear(),
                            mViewBinding.cvCalendarView.getCurMonth()));
        }, 100);
    }

    /**
     * list is the calendar view's current-month list of days. The header label is refreshed on
     * every call, even when no query follows.
     */
    private void updateDate(List<Calendar> list, int year, int month) {
        // 开始拉数据了
        mViewBinding.tvYearMonth.setText(String.format("%d年%d月", year, month));

        // The query window is the visible month grid. It is fetched again only when the month
        // or year changes. Otherwise the cached data is just refiltered for the new day.
        // displayMonth starts at 0, so the first call always fetches.
        if (month != displayMonth || year != displayYear) {
            displayMonth = month;
            displayYear = year;

            // With fewer than two days in the list, no window is sent and no query is made.
            // displayMonth and displayYear have already been updated by this point.
            if (list != null && list.size() > 1) {
                // The window runs from the first to the last day in the list, each formatted by
                // getData as yyyy-MM-dd.
                params.put("startTime", getData(list.get(0)));
                params.put("endTime", getData(list.get(list.size() - 1)));
                requestData();
            }
        } else {
            // 只刷新选中日期的数据
            dealSelectedDaySchedules();
        }
    }

    private void showDatePicker() {
        DatePicker picker = new DatePicker(this, R.style.ActionSheetDialogStyle);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // A picked date updates the header and scrolls the calendar view to that day.
        picker.setOnDatePickedListener((year, month, day) -> {
            mViewBinding.tvYearMonth.setText(String.format("%d年%d月", year, month));
            mViewBinding.cvCalendarView.scrollToCalendar(year, month, day);
        });

        wheelLayout.setDateMode(1);
        // The wheel allows years from 100 before to 100 after the current one.
        wheelLayout.setRange(DateEntity.yearOnFuture(-100), DateEntity.yearOnFuture(100));
        wheelLayout.setDateLabel("年", "月", "日");

        // The default starts from today, then takes its year and month from the calendar's
        // selected day. The day-of-month stays today's.
        DateEntity defaultValue = DateEntity.today();
        defaultValue.setYear(mViewBinding.cvCalendarView.getSelectedCalendar().getYear());
        defaultValue.setMonth(mViewBinding.cvCalendarView.getSelectedCalendar().getMonth());
        wheelLayout.setDefaultValue(defaultValue);

        AndroidPickerUtils.restylePicker(picker);

        picker.show();
    }

    /**
     * 处理选中的日期的跨周数据
     */
    private void dealSelectedDaySchedules() {
        // Works on the list returned by getBackupNodeList, so the setItemType calls below act on
        // its entries.
        List<MeetingRoomReservationBean> backupNodeList = getBackupNodeList();
        List<MeetingRoomReservationBean> currDayScheduleBeans = new ArrayList<>();

        // 找出当前日期的数据
        for (MeetingRoomReservationBean bean : backupNodeList) {
            // 判断当前项是不是选中时间的数据
            boolean isOk = filterData(mViewBinding.cvCalendarView.getSelectedCalendar(), bean);
            // The contains check skips an entry equal to one already taken, according to the
            // bean's equals.
            if (isOk && !currDayScheduleBeans.contains(bean)) {
                currDayScheduleBeans.add(bean);
            }
        }

        // 很多边界情况
        currentTimeMillis = System.currentTimeMillis();
        mList.clear();
        // No reservation on this day. With now at 10:00, a future day gets one free slot from
        // 00:00 to 23:59 and today gets one from 10:00 to 23:59. A past day gets no row, so the
        // empty view shows.
        if (currDayScheduleBeans.isEmpty()) {
            MeetingRoomReservationBean meetingRoomReservationBean = new MeetingRoomReservationBean();
            meetingRoomReservationBean.setItemType(16);

            DatimeEntity start = new DatimeEntity();
            start.setDate(mDateEntity);
            start.setTime(TimeEntity.target(0, 0, 0));

            // The day has not started yet, so the whole day is bookable.
            if (start.toTimeInMillis() - currentTimeMillis > 0) {
                meetingRoomReservationBean.startTime = TimeUtils.getTime(start.toTimeInMillis(), timeFormat);

                start.setTime(TimeEntity.target(23, 59, 59));
                meetingRoomReservationBean.endTime = TimeUtils.getTime(start.toTimeInMillis(), timeFormat);
                mList.add(meetingRoomReservationBean);
            } else {
                start.setTime(TimeEntity.target(23, 59, 59));

                // The day has started: it is still bookable from now until its end, unless the end
                // has already passed.
                if (start.toTimeInMillis() - currentTimeMillis > 0) {
                    meetingRoomReservationBean.startTime = TimeUtils.getTime(currentTimeMillis, timeFormat);
                    meetingRoomReservationBean.endTime = TimeUtils.getTime(start.toTimeInMillis(), timeFormat);
                    mList.add(meetingRoomReservationBean);
                }
            }
        } else {
            // Rows are built in list order, and each reservation is compared only with the one
            // before it, so the order of curMonthScheduleList decides where gap rows appear.
            int currentDaySize = currDayScheduleBeans.size();

            for (int i = 0; i < currentDaySize; i++) {
                // 当前已有数据
                MeetingRoomReservationBean backupBean = currDayScheduleBeans.get(i);
                long currStart = TimeUtils.getTimeMillis(backupBean.startTime, timeFormat);

                DatimeEntity start = new DatimeEntity();
                // A fresh entity per reservation carrying only the date. dealFirst and dealLast
                // each set its time before use, so sharing it between them is harmless.
                start.setDate(DateEntity.target(mDateEntity.getYear(), mDateEntity.getMonth(), mDateEntity.getDay()));

                // 处理第一个边界情况
                // 手动插入一项
                if (currentDaySize > 1) {
                    if (i == 0) {
                        // Adds the gap between midnight and the first reservation, if there is
                        // one.
                        dealFirst(start, currStart);
                        backupBean.setItemType(32);
                        mList.add(backupBean);
                    } else {
                        MeetingRoomReservationBean beforeBean = currDayScheduleBeans.get(i - 1);
                        // backupEnd2 holds this reservation's start in milliseconds, which is the
                        // end of the gap before it.
                        long backupEnd2 = TimeUtils.getTimeMillis(backupBean.startTime, timeFormat);

                        // A gap row is inserted only when the previous end string differs from
                        // this start string. Back-to-back meetings produce no row, and a null
                        // previous end also skips the gap.
                        if (beforeBean.endTime != null && !beforeBean.endTime.equals(backupBean.startTime)) {
                            MeetingRoomReservationBean insertBean = new MeetingRoomReservationBean();

                            // The row starts as type 48 with no times. Example with now at 10:00:
                            // previous ends 09:00 and next starts 11:00 gives a 10:00–11:00 type
                            // 16 slot. Previous ends 12:00 and next starts 11:00 (overlap) leaves
                            // a type 48 row.
                            insertBean.setItemType(48);
                            // 计算时间
                            if ((backupEnd2 - currentTimeMillis) > 0) {
                                try {
                                    long backupEnd1 = TimeUtils.getTimeMillis(beforeBean.endTime, timeFormat);

                                    if (backupEnd1 - backupEnd2 < 0) {
                                        // 不能预定之前的时间
                                        if (backupEnd1 - currentTimeMillis > 0) {
                                            insertBean.startTime = TimeUtils.getTime(backupEnd1, timeFormat);
                                        } else {
                                            insertBean.startTime = TimeUtils.getTime(currentTimeMillis, timeFormat);
                                        }

                                        insertBean.endTime = TimeUtils.getTime(backupEnd2, timeFormat);

                                        insertBean.setItemType(16);
                                    }
                                } catch (Exception exception) {
                                    Log.i(TAG, "会议室空闲可预定时间计算异常");
                                    exception.printStackTrace();
                                }
                            }

                            mList.add(insertBean);
                        }

                        backupBean.setItemType(32);
                        mList.add(backupBean);

                        // 处理最后一个情况
                        if (i == currentDaySize - 1) {
                            // After the last reservation of the day, dealLast adds the tail gap
                            // from its end up to 23:59.
                            long backupEnd1 = TimeUtils.getTimeMillis(backupBean.endTime, timeFormat);
                            dealLast(start, backupEnd1);
                        }
                    }
                } else {
                    // 就一个选项
                    // 需要分多个选项
                    dealFirst(start, currStart);
                    backupBean.setItemType(32);
                    mList.add(backupBean);

                    long backupEnd1 = TimeUtils.getTimeMillis(backupBean.endTime, timeFormat);
                    dealLast(start, backupEnd1);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 处理背景色
     */
    private void dealSchemeCalendar() {
        // 本月区域内部的日期范围
        Map<String, Calendar> map = new HashMap<>();

        // 获取预约数据的副本
        List<MeetingRoomReservationBean> backupNodeList = getBackupNodeList();
        // 获取当前月份的有效区域
        List<Calendar> calendars = mViewBinding.cvCalendarView.getCurrentMonthCalendars();

        // Only days in the current-month list are marked. break stops at the first reservation
        // covering a day, since one is enough to mark it.
        for (Calendar calendar : calendars) {
            // 该日期有预约时进行标记
            for (MeetingRoomReservationBean bean : backupNodeList) {
                if (filterData(calendar, bean)) {
                    // Keyed by the calendar's toString. getSchemeCalendar changes the passed
                    // calendar in place and returns it.
                    if (!map.containsKey(calendar.toString())) {
                        Calendar calendar2 = getSchemeCalendar(calendar);
                        map.put(calendar2.toString(), calendar2);
                    }

                    break;
                }
            }
        }

        // Replaces the whole scheme map, so days without reservations in the new data lose their
        // mark.
        mViewBinding.cvCalendarView.setSchemeDate(map);
    }

    /**
     * 判断该项是否覆盖指定日期
     *
     * @param calendar 当前日历时间
     * @param bean     当前项
     * @return true：符合当前选择 false: 过滤掉该选项
     */
    private boolean filterData(Calendar calendar, MeetingRoomReservationBean bean) {
        // A day matches when it equals the reservation's start or end date, or when its midnight
        // lies strictly between start and end. Example: a meeting from day 3 at 22:00 to day 5 at
        // 09:00 matches days 3 and 5 by string and day 4 by the millisecond range. A parse error
        // returns false.
        boolean flag = false;
        try {
            String curDate = TimeUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            // Reparsing the date string gives the day's midnight, dropping the calendar's time of
            // day.
            long curDate2 = TimeUtils.getTimeMillis(curDate, "yyyy-MM-dd");

            String startDate = TimeUtils.getTime(bean.startTime, timeFormat, "yyyy-MM-dd");
            String endDate = TimeUtils.getTime(bean.endTime, timeFormat, "yyyy-MM-dd");

            long startDate2 = TimeUtils.getTimeMillis(bean.startTime, timeFormat);
            long endDate2 = TimeUtils.getTimeMillis(bean.endTime, timeFormat);

            if (curDate.equals(startDate) || curDate.equals(endDate) ||
                    (startDate2 < curDate2 && curDate2 < endDate2)) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 获取原始数组数据
     *
     * @return 原始数据
     */
    private List<MeetingRoomReservationBean> getBackupNodeList() {
        // Returns a new list holding each cached bean's clone, or the bean itself when cloning
        // throws.
        List<MeetingRoomReservationBean> list = new ArrayList<>();
        for (MeetingRoomReservationBean bean : curMonthScheduleList) {
            try {
                // 拷贝对象
                list.add(bean.clone());
            } catch (CloneNotSupportedException e) {
                // 拷贝失败，就直接用原对象
                list.add(bean);
            }
        }
        return list;
    }


    private String getData(Calendar calendar) {
        // A null calendar yields an empty string, which then goes into params as is.
        if (calendar == null) return "";

        long start = TimeUtils.getDayStart(calendar.getYear(),
                calendar.getMonth(), calendar.getDay());

        return TimeUtils.getTime(start, "yyyy-MM-dd");
    }


    @Override
    protected void initData() {
        super.initData();

        // Loads the room list. Reservations can only be queried with a room after this returns.
        RetrofitHelper.getInstance().getService(false)
                .queryMeetingRooms()
                .compose(RxHelper.rxHelper(this, false))
                .subscribe(new Observer<List<MeetingRoomBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MeetingRoomBean> list) {
                        // An empty room list leaves the empty view visible, selects no room and
                        // sends no reservation query from here.
                        if (!list.isEmpty()) {
                            mViewBinding.emptyView.getRoot().setVisibility(View.GONE);
                            mViewBinding.llMeetingRoomOther.setVisibility(list.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                            mMeetingRoomList.addAll(list);
                            // The first room in the list becomes the default selection.
                            selectMeetingRoom = list.get(0);
                            // updateUI has to run before updateDate, because updateDate may call
                            // requestData, which needs roomId already in params.
                            updateUI();
                            // 开始拉数据了
                            updateDate(mViewBinding.cvCalendarView.getCurrentMonthCalendars(), mViewBinding.cvCalendarView.getCurYear(), mViewBinding.cvCalendarView.getCurMonth());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateUI() {
        if (selectMeetingRoom != null) {
            mViewBinding.tvMeetingRoom.setText(selectMeetingRoom.roomName);
            // The approval label is shown for any approveFlag other than 1.
            mViewBinding.tvMeetingRoomApproval.setVisibility(selectMeetingRoom.approveFlag != 1 ? View.VISIBLE : View.GONE);
            mViewBinding.tvMeetingRoomCapacity.setText(String.format("%s人", selectMeetingRoom.capacity));
            mViewBinding.tvMeetingRoomLocation.setText(selectMeetingRoom.roomAddress);
            // Stored for the next requestData. It does not trigger a query on its own.
            params.put("roomId", selectMeetingRoom.id);
        }
    }

    /**
     * 查询会议室预定数据
     */
    private void requestData() {
        // A null result is ignored, so the previous cache and rows stay. Otherwise the day's rows
        // are rebuilt first, then the calendar marks.
        mViewModel.queryMeetingRoomReservation(params, true).observe(this, list -> {
            if (list != null) {
                curMonthScheduleList.clear();
                curMonthScheduleList.addAll(list);
                dealSelectedDaySchedules();
                dealSchemeCalendar();
            }
        });
    }

    /**
     * The format of reservation times and of every slot boundary. It has minute precision, so the
     * 23:59:59 end in the empty-day case shows as 23:59.
     */
    private final String timeFormat = "yyyy-MM-dd HH:mm";
    /**
     * The last query result for the whole window. Per-day filtering and calendar marking read from
     * it through getBackupNodeList.
     */
    private final List<MeetingRoomReservationBean> curMonthScheduleList = new ArrayList<>();

    /**
     * 处理第一个条目
     *
     * @param start     查询的时间
     * @param currStart 会议室起始时间
     */
    private void dealFirst(DatimeEntity start, long currStart) {
        // Example with now at 10:00 and the first reservation at 14:00: a type 16 slot from 10:00
        // to 14:00. A reservation that begins on an earlier day starts before midnight, so no row
        // is added.
        start.setTime(TimeEntity.target(0, 0, 0));
        if (currStart - start.toTimeInMillis() > 0) {
            MeetingRoomReservationBean first = new MeetingRoomReservationBean();

            // 表示可以选择
            if ((currStart - currentTimeMillis) > 0) {
                first.setItemType(16);
                // Clipped to now on the current day. On a future day the slot starts at midnight.
                if (start.toTimeInMillis() - currentTimeMillis > 0) {
                    first.startTime = TimeUtils.getTime(start.toTimeInMillis(), timeFormat);
                } else {
                    first.startTime = TimeUtils.getTime(currentTimeMillis, timeFormat);
                }
                first.endTime = TimeUtils.getTime(currStart, timeFormat);
            } else {
                // The whole gap before the reservation is already past, so the row is unbookable
                // and carries no times.
                first.setItemType(48);
            }

            mList.add(first);
        }
    }

    /**
     * 处理最后一个条目
     *
     * @param start   查询的时间
     * @param currEnd 会议室结束时间
     */
    private void dealLast(DatimeEntity start, long currEnd) {
        // The day end here is 23:59:00. A reservation ending on a later day ends after it, so no
        // tail row is added.
        start.setTime(TimeEntity.target(23, 59, 0));
        if (currEnd - start.toTimeInMillis() < 0) {
            MeetingRoomReservationBean last = new MeetingRoomReservationBean();

            // Example with now at 10:00: a last reservation ending at 15:00 gives a type 16 slot
            // from 15:00 to 23:59. One that ended at 08:00 gives a slot starting at 10:00.
            if ((start.toTimeInMillis() - currentTimeMillis) > 0) {
                last.setItemType(16);

                if (currEnd - currentTimeMillis > 0) {
                    last.startTime = TimeUtils.getTime(currEnd, timeFormat);
                } else {
                    last.startTime = TimeUtils.getTime(currentTimeMillis, timeFormat);
                }

                last.endTime = TimeUtils.getTime(start.toTimeInMillis(), timeFormat);
            } else {
                // The day is already over, so the tail gap is added as unbookable with no times.
                last.setItemType(48);
            }

            mList.add(last);
        }
    }

    /**
     * 将当前日期转化为绘制的日期
     *
     * @param calendar 当前日期
     * @return 带样式
     */
    private Calendar getSchemeCalendar(Calendar calendar) {
        // Sets a scheme color, a one-space scheme text and one empty Scheme on the passed
        // calendar, then returns that same calendar.
        calendar.setSchemeColor(Color.parseColor("#FB861F"));//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(" ");
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    protected void onRestart() {
        // Each return to the foreground re-queries reservations with the current params and
        // rebuilds the rows and the calendar marks.
        super.onRestart();

        // 重新请求数据
        requestData();
    }
}
