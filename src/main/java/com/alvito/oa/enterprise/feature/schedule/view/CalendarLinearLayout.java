/*
 * Plain LinearLayout subtype with only the two-argument constructor, so it can be inflated from
 * XML but not built in code from a Context alone.
 */
package com.alvito.oa.enterprise.feature.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 日历下方的内容容器，作为 CalendarLayout 的内容视图
 */
public class CalendarLinearLayout extends LinearLayout {

    public CalendarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
