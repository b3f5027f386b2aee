package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the CalendarView library (com.haibin.calendarview): a month grid (a row of week day
 * names over six weeks of TextViews, Sunday first) built on LinearLayouts. A tap selects a day;
 * days in the scheme map get a dot in their scheme colour.
 */
public class CalendarView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF2F7CF6;

    private final TextView[] mCellViews = new TextView[42];
    private final LinearLayout[] mRows = new LinearLayout[6];
    private final List<Calendar> mCells = new ArrayList<>();
    private final Calendar mToday;
    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;
    private boolean mWeekOnly;

    /**
     * Layout attributes are ignored here. The library reads its month and week view classes and
     * colours from them, and it draws the days through those views.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (char name : "日一二三四五六".toCharArray()) {
            TextView view = addCell(header, 32);
            view.setText(String.valueOf(name));
            view.setTextColor(0xFF999999);
        }
        addView(header);
        for (int row = 0; row < 6; row++) {
            mRows[row] = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                int index = row * 7 + col;
                mCellViews[index] = addCell(mRows[row], 44);
                mCellViews[index].setOnClickListener(v -> {
                    select(mCells.get(index));
                    if (mListener != null) {
                        mListener.onCalendarSelect(mSelected, true);
                    }
                });
            }
            addView(mRows[row]);
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        select(mToday);
    }

    private TextView addCell(LinearLayout row, int heightDp) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(view, new LayoutParams(0, dp(heightDp), 1));
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Selects the day and shows its month: the six weeks from the Sunday on or before the 1st.
     */
    private void select(Calendar calendar) {
        mSelected = calendar;
        // There is no swiping between months here, unlike the library's paged grid. The grid moves
        // to another month only when a day of it is tapped or scrolled to.
        if (calendar.getYear() != mShownYear || calendar.getMonth() != mShownMonth) {
            mShownYear = calendar.getYear();
            mShownMonth = calendar.getMonth();
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.clear();
            day.set(calendar.getYear(), calendar.getMonth() - 1, 1);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
            mCells.clear();
            for (int i = 0; i < 42; i++) {
                mCells.add(new Calendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                        day.get(java.util.Calendar.DAY_OF_MONTH)));
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
        update();
    }

    private void update() {
        String selected = mSelected.toString();
        int selectedRow = 0;
        for (int i = 0; i < 42; i++) {
            Calendar calendar = mCells.get(i);
            TextView view = mCellViews[i];
            view.setText(String.valueOf(calendar.getDay()));
            boolean isSelected = selected.equals(calendar.toString());
            if (isSelected) {
                selectedRow = i / 7;
                view.setTextColor(Color.WHITE);
            } else if (mToday.toString().equals(calendar.toString())) {
                view.setTextColor(SELECTED_COLOR);
            } else {
                view.setTextColor(calendar.getMonth() == mShownMonth ? 0xFF333333 : 0xFFBBBBBB);
            }
            GradientDrawable background = null;
            if (isSelected) {
                background = new GradientDrawable();
                background.setColor(SELECTED_COLOR);
                background.setCornerRadius(dp(22));
            }
            view.setBackground(background);
            Calendar scheme = mSchemes.get(calendar.toString());
            GradientDrawable dot = null;
            if (scheme != null && scheme.hasScheme()) {
                dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(scheme.schemeColor);
                dot.setSize(dp(4), dp(4));
            }
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
        }
        for (int row = 0; row < 6; row++) {
            mRows[row].setVisibility(!mWeekOnly || row == selectedRow ? VISIBLE : GONE);
        }
    }

    /**
     * Shows only the selected day's week (CalendarLayout.shrink) or the whole month.
     */
    void setWeekOnly(boolean weekOnly) {
        mWeekOnly = weekOnly;
        update();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /**
     * The 42 days of the shown grid, from its first Sunday.
     */
    public List<Calendar> getCurrentMonthCalendars() {
        return mCells;
    }

    public void scrollToCurrent() {
        scrollToCalendar(mToday.getYear(), mToday.getMonth(), mToday.getDay());
    }

    /**
     * Shows and selects the day, and tells the listener (isClick false).
     */
    public void scrollToCalendar(int year, int month, int day) {
        select(new Calendar(year, month, day));
        if (mListener != null) {
            mListener.onCalendarSelect(mSelected, false);
        }
    }

    /**
     * Today's year.
     */
    public int getCurYear() {
        return mToday.getYear();
    }

    /**
     * Today's month.
     */
    public int getCurMonth() {
        return mToday.getMonth();
    }

    /**
     * Marks the days whose yyyyMMdd key is in the map.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes = schemeDates;
        update();
    }

    /**
     * onCalendarOutOfRange is never called here because this view sets no date range. The library
     * calls it when a day outside its range is chosen.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
