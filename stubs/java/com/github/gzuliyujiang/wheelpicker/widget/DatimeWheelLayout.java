package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): year,
 * month, day, hour, minute and second wheels; the range is now to 30 years on until setRange, and
 * the second wheel is hidden (second 0) in TimeMode.HOUR_24_NO_SECOND, the default.
 */
public class DatimeWheelLayout extends BaseWheelLayout {

    private boolean mShowSecond;
    private OnDatimeSelectedListener mListener;

    public DatimeWheelLayout(Context context) {
        super(context, 6);
        setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(30));
        setDefaultValue(DatimeEntity.now());
        setTimeMode(TimeMode.HOUR_24_NO_SECOND);
    }

    /**
     * DateMode.YEAR_MONTH hides the day wheel.
     */
    public void setDateMode(int dateMode) {
        setWheelVisible(2, dateMode != DateMode.YEAR_MONTH);
    }

    public void setTimeMode(int timeMode) {
        // Any mode but HOUR_24_NO_SECOND shows the second wheel, with hours always 0 to 23; the
        // library's 12-hour modes add an AM/PM wheel.
        mShowSecond = timeMode != TimeMode.HOUR_24_NO_SECOND;
        setWheelVisible(5, mShowSecond);
    }

    /**
     * Only the two-argument form; the library also has setRange(start, end, defaultValue).
     */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        setRangeValues(values(start), values(end));
    }

    private static int[] values(DatimeEntity entity) {
        TimeEntity time = entity.getTime();
        return new int[]{entity.getDate().getYear(), entity.getDate().getMonth(), entity.getDate().getDay(),
                time.getHour(), time.getMinute(), time.getSecond()};
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        setLabels(0, year, month, day);
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        setLabels(3, hour, minute, second);
    }

    /**
     * Without a time the time wheels stay where they are.
     */
    public void setDefaultValue(DatimeEntity datime) {
        if (datime.getTime() == null) {
            setValues(datime.getDate().getYear(), datime.getDate().getMonth(), datime.getDate().getDay());
        } else {
            setValues(values(datime));
        }
    }

    public void setOnDatimeSelectedListener(OnDatimeSelectedListener listener) {
        mListener = listener;
    }

    @Override
    void onWheelChanged() {
        if (mListener != null) {
            int[] v = getSelectedValues();
            mListener.onDatimeSelected(v[0], v[1], v[2], v[3], v[4], v[5]);
        }
    }

    @Override
    public int[] getSelectedValues() {
        int[] values = super.getSelectedValues();
        if (!mShowSecond) {
            values[5] = 0;
        }
        return values;
    }
}
