package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): year,
 * month and day wheels; the range is today to 30 years on until setRange.
 */
public class DateWheelLayout extends BaseWheelLayout {

    public DateWheelLayout(Context context) {
        super(context, 3);
        setRange(DateEntity.today(), DateEntity.yearOnFuture(30));
        setDefaultValue(DateEntity.today());
    }

    /**
     * DateMode.YEAR_MONTH hides the day wheel.
     */
    public void setDateMode(int dateMode) {
        setWheelVisible(2, dateMode != DateMode.YEAR_MONTH);
    }

    /**
     * Only the two-argument form; the library also has setRange(start, end, defaultValue).
     */
    public void setRange(DateEntity start, DateEntity end) {
        setRangeValues(new int[]{start.getYear(), start.getMonth(), start.getDay()},
                new int[]{end.getYear(), end.getMonth(), end.getDay()});
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        setLabels(0, year, month, day);
    }

    public void setDefaultValue(DateEntity date) {
        setValues(date.getYear(), date.getMonth(), date.getDay());
    }
}
