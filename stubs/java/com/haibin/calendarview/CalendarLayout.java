package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the CalendarView library's CalendarLayout (com.haibin.calendarview): a vertical
 * LinearLayout holding a CalendarView over the content; shrink() folds the calendar to the
 * selected week, expand() shows the whole month again.
 */
public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Switches at once here, unlike the library, whose expand() and shrink() animate the fold.
     */
    public void expand() {
        setExpand(true);
    }

    public void shrink() {
        setExpand(false);
    }

    public boolean isExpand() {
        return mExpand;
    }

    private void setExpand(boolean expand) {
        mExpand = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setWeekOnly(!expand);
            }
        }
    }
}
