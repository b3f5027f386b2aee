/*
 * Shows a calendar of meetings above a list of the meetings that fall on the selected day. When
 * the calendar moves to another month, updateDate takes the first and last visible cells as a date
 * range. getList then fetches meetings for that range through MeetingViewModel into
 * mCollectionList, dealSchemeCalendar puts a dot on each day that has a meeting, and getData
 * copies the selected day's meetings into mList, which MyMeetingAdapter shows. Picking another day
 * in the same month only reruns getData on the cached meetings. Cancel and refuse events from
 * EventBus (registered in initView, unregistered in onDestroy) remove a row by position.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.MeetingCalendarBean;
import com.alvito.oa.enterprise.databinding.ActivityMyMeetingBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.utils.DividerItemDecoration;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.view.MeetingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的会议
 */
public class MyMeetingActivity extends BaseViewModelActivity<ActivityMyMeetingBinding, MeetingViewModel> {

    /*RecyclerView数据源*/
    private MyMeetingAdapter mAdapter;
    /**
     * All meetings fetched for the visible date range; refilled on each fetch and scanned by both
     * the day filter and the dot marking.
     */
    private List<MeetingCalendarBean> mCollectionList = new ArrayList<>();
    /**
     * Meetings on the selected day. The adapter is built on this same list, so it is changed in
     * place and never reassigned.
     */
    private List<MeetingCalendarBean> mList = new ArrayList<>();
    /**
     * Range bounds in "yyyy-MM-dd", taken from the first and last calendar cells and sent with the
     * fetch.
     */
    private String startDate;
    private String entDate;
    /**
     * Format of the meetings' startTime and endTime strings, as parsed in filterData.
     */
    private final String timeFormat= "yyyy-MM-dd HH:mm";
    /**
     * -1 means no month has been loaded yet, so the first updateDate call always takes the fetch
     * branch.
     */
    private int currentMonth = -1;
    private int currentYear = -1;


    @Override
    protected ActivityMyMeetingBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMyMeetingBinding.inflate(inflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        dealTitleBar("我的会议");
        mViewBinding.rvMeeting.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvMeeting.setNestedScrollingEnabled(false);
        mViewBinding.rvMeeting.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL, ScreenInfoUtils.dip2px(mActivity, 8), R.color.BackgroundColor));
        mAdapter = new MyMeetingAdapter(mList);
        mViewBinding.rvMeeting.setAdapter(mAdapter);
        // Shown by the adapter while mList is empty.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.tbTitle.setRightIcon(R.drawable.icon_list);
        // The first load runs 100 ms after initView on a Handler and uses the calendar's current
        // year and month.
        new Handler().postDelayed(() -> updateDate(mViewBinding.cvCalendar.getCurrentMonthCalendars(),
                mViewBinding.cvCalendar.getCurYear(),
                mViewBinding.cvCalendar.getCurMonth()), 100);
        initLiner();
    }


    private void initLiner() {
        mViewBinding.tbTitle.getRightView().setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable; with no icon set, the
            // touch is ignored.
            Drawable drawable = mViewBinding.tbTitle.getRightView().getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // 点击右侧图标进入列表，点击文字回到今天
            if (event.getX() > mViewBinding.tbTitle.getRightView().getWidth() - mViewBinding.tbTitle.getRightView().getPaddingRight() - drawable.getIntrinsicWidth()) {
                Intent intent = new Intent(mActivity, MeetingListActivity.class);
                intent.putExtra("meeting_manager", "list");
                startActivity(intent);
            } else {
                mViewBinding.cvCalendar.scrollToCurrent();
            }
            // Every branch returns false, so the touch is never consumed here.
            return false;
        });
        mViewBinding.llExpand.setOnClickListener(v -> {
            if (mViewBinding.clCalendar.isExpand()) {
                mViewBinding.clCalendar.shrink();
            } else {
                mViewBinding.clCalendar.expand();
            }
        });
        mViewBinding.cvCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                String timeMillis = TimeUtils.getTime(TimeUtils.getDayStart(calendar.getYear(), calendar.getMonth(), calendar.getDay()), "yyyy-MM-dd");
                // The right title is blank when the selected day is today and reads 今天 otherwise,
                // so the text that triggers scrollToCurrent only shows away from today.
                if (TimeUtils.isSameDay(TimeUtils.getCurrentDate("yyyy-MM-dd"), timeMillis)) {
                    mViewBinding.tbTitle.setRightTitle("");
                } else {
                    mViewBinding.tbTitle.setRightTitle("今天");
                }
                // updateDate decides between refetching (month changed) and refiltering locally
                // (same month).
                updateDate(mViewBinding.cvCalendar.getCurrentMonthCalendars(), calendar.getYear(), calendar.getMonth());
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item opens only when fastDoubleClick returns true.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // The position passed here indexes mList, the list the adapter shows.
            MeetingView.intentInfo(mActivity,"info","calendar", "calendar", mList.get(position).id, position);
        });

        mViewBinding.tvYearMonth.setOnClickListener(v->{
            showDatePicker();
        });
    }

    /**
     * 展示年月的选择
     *
     */
    private void showDatePicker() {
        DatePicker datePicker = new DatePicker(this);
        DateWheelLayout wheelLayout = datePicker.getWheelLayout();
        // A picked month updates the label and scrolls the calendar to that year, month and day.
        datePicker.setOnDatePickedListener((year, month, day) -> {
            mViewBinding.tvYearMonth.setText(String.format("%d年%d月", year, month));
            mViewBinding.cvCalendar.scrollToCalendar(year,month,day);
        });
        // 年月模式
        wheelLayout.setDateMode(1);
        // The wheels span a hundred years either side of the current year.
        wheelLayout.setRange(DateEntity.yearOnFuture(-100), DateEntity.yearOnFuture(100));
        wheelLayout.setDateLabel("年", "月", "日");
        // Starts from today, then takes year and month from the calendar's selected day, so the
        // wheels open on the month being viewed.
        DateEntity entity = DateEntity.today();
        entity.setYear(mViewBinding.cvCalendar.getSelectedCalendar().getYear());
        entity.setMonth(mViewBinding.cvCalendar.getSelectedCalendar().getMonth());
        wheelLayout.setDefaultValue(entity);
        datePicker.show();
    }

    private void updateDate(List<Calendar> list, int year, int month) {
        mViewBinding.tvYearMonth.setText(String.format("%d年%d月", year, month));
        // Same month as the last load: the cached meetings are filtered again without a new
        // request.
        if (month == currentMonth && year == currentYear) {
            getData();
        } else {
            currentMonth = month;
            currentYear = year;
            // A range needs at least two cells. With fewer, the month is recorded but nothing is
            // fetched.
            if (list != null && list.size() > 1) {
                startDate = getDate(list.get(0));
                entDate = getDate(list.get(list.size() - 1));
                getList();
            }
        }
    }


    private String getDate(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        return TimeUtils.getTime(TimeUtils.getDayStart(calendar.getYear(), calendar.getMonth(), calendar.getDay()), "yyyy-MM-dd");
    }


    /**
     * 筛选选中日期的会议
     */
    private void getData() {
        // The contains check keeps each meeting once, even if the fetched result holds equal beans
        // twice.
        List<MeetingCalendarBean> tempList = new ArrayList<>();
        for (MeetingCalendarBean calendarBean : mCollectionList) {
            if (filterData(mViewBinding.cvCalendar.getSelectedCalendar(), calendarBean) && !tempList.contains(calendarBean)) {
                tempList.add(calendarBean);
            }
        }
        // The list is refilled in place because the adapter holds this same mList reference.
        mList.clear();
        mList.addAll(tempList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取我的会议日历数据
     */
    private void getList() {
        // A null result is ignored, keeping the previous meetings and dots. Dots are marked before
        // the day list is rebuilt.
        mViewModel.meetingListCalendar(startDate, entDate, "week", "my").observe(mActivity, result -> {
            if (result != null) {
                mCollectionList.clear();
                mCollectionList.addAll(result);
                dealSchemeCalendar();
                getData();
            }
        });
    }


    /**
     * Builds the calendar's marker map for the current month view, with one entry for each cell
     * that matches at least one fetched meeting.
     */
    private void dealSchemeCalendar() {
        Map<String, Calendar> map = new HashMap<>();
        List<Calendar> calendars = mViewBinding.cvCalendar.getCurrentMonthCalendars();
        for (Calendar calendar : calendars) {
            String timeMillis = TimeUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            if (TextUtils.isEmpty(timeMillis)) {
                continue;
            }
            for (MeetingCalendarBean calendarBean : mCollectionList) {
                if (filterData(calendar, calendarBean)) {
                    // The key check uses the cell's toString before getSchemeCalendar alters the
                    // cell; the put uses the string after. The break stops at the first matching
                    // meeting, so each day is marked once.
                    if (!map.containsKey(calendar.toString())) {
                        Calendar c = getSchemeCalendar(calendar);
                        map.put(c.toString(), c);
                    }
                    break;
                }
            }
        }
        mViewBinding.cvCalendar.setSchemeDate(map);
    }


    /**
     * Matches when the cell's date equals the meeting's start or end date, or when the cell's
     * midnight lies strictly between start and end. For example, a meeting from one morning to two
     * days later matches all three days: the outer two by date string, the middle one by time. Any
     * parse exception is printed and counts as no match.
     */
    private boolean filterData(Calendar calendar, MeetingCalendarBean calendarBean) {
        boolean isShow = false;
        try {
            String day = TimeUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            long currentTime = TimeUtils.getTimeMillis(day, "yyyy-MM-dd");
            String startTimeMillis = TimeUtils.getTime(calendarBean.startTime, timeFormat, "yyyy-MM-dd");
            String endTimeMillis = TimeUtils.getTime(calendarBean.endTime, timeFormat, "yyyy-MM-dd");

            long startTime = TimeUtils.getTimeMillis(calendarBean.startTime, timeFormat);
            long endTime = TimeUtils.getTimeMillis(calendarBean.endTime, timeFormat);
            if (day.equals(startTimeMillis) || day.equals(endTimeMillis)) {
                isShow = true;
            } else if (startTime < currentTime && currentTime < endTime) {
                isShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShow;

    }

    /**
     * Changes the given cell in place (orange colour, a single-space scheme text and one empty
     * Scheme entry) and returns that same object.
     */
    private Calendar getSchemeCalendar(Calendar calendar) {
        calendar.setSchemeColor(Color.parseColor("#FB861F"));
        calendar.setScheme(" ");
        Calendar.Scheme dotScheme = new Calendar.Scheme();
        calendar.addScheme(dotScheme);
        return calendar;
    }

    @Subscribe
    public void onEvent(EventType eventType) {
        // Acts only when operation, fieldName and value are all non-empty.
        if (!(TextUtils.isEmpty(eventType.operation)
                || TextUtils.isEmpty(eventType.fieldName)
                || TextUtils.isEmpty(eventType.value))
        ) {
            // value must parse as an int that is a position in mList.
            int index = Integer.parseInt(eventType.value);
            if (eventType.operation.equals("calendar")) {
                switch (eventType.fieldName) {
                    case "meeting_cancel":
                    case "meeting_receipt_refuse":
                        // Only mList changes; mCollectionList and the calendar dots still hold the
                        // meeting.
                        mList.remove(index);
                        mAdapter.setList(mList);
                        break;
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }


}
