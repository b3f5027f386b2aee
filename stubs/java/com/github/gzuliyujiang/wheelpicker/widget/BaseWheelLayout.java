package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): a row
 * of NumberPicker wheels for year, month (1-12), day, hour, minute and second (as many as the
 * subclass has), each followed by its label. The wheels keep inside the range: a wheel is held to
 * the range's start (end) only while the wheels before it stand at the start's (end's) values.
 */
abstract class BaseWheelLayout extends LinearLayout {

    private final NumberPicker[] mWheels;
    private final TextView[] mLabels;
    private final int[] mValues;
    private int[] mStart;
    private int[] mEnd;

    BaseWheelLayout(Context context, int count) {
        super(context);
        setGravity(Gravity.CENTER);
        mWheels = new NumberPicker[count];
        mLabels = new TextView[count];
        mValues = new int[count];
        for (int i = 0; i < count; i++) {
            int index = i;
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setWrapSelectorWheel(false);
            mWheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                mValues[index] = newValue;
                clamp();
                onWheelChanged();
            });
            mLabels[i] = new TextView(context);
            addView(mWheels[i]);
            addView(mLabels[i]);
        }
    }

    /**
     * The user turned a wheel.
     */
    void onWheelChanged() {
    }

    void setRangeValues(int[] start, int[] end) {
        mStart = start;
        mEnd = end;
        clamp();
    }

    /**
     * Values for the first wheels (all or some of them).
     */
    void setValues(int... values) {
        System.arraycopy(values, 0, mValues, 0, values.length);
        clamp();
    }

    void setLabels(int first, CharSequence... labels) {
        for (int i = 0; i < labels.length; i++) {
            mLabels[first + i].setText(labels[i]);
        }
    }

    void setWheelVisible(int index, boolean visible) {
        mWheels[index].setVisibility(visible ? VISIBLE : GONE);
        mLabels[index].setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Where the wheels stand: year, month, day[, hour, minute, second].
     */
    public int[] getSelectedValues() {
        return mValues.clone();
    }

    private void clamp() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < mWheels.length; i++) {
            int min = i == 0 ? mStart[0] : i < 3 ? 1 : 0;
            int max;
            if (i == 0) {
                max = mEnd[0];
            } else if (i == 1) {
                max = 12;
            } else if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1] - 1, 1);
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = i == 3 ? 23 : 59;
            }
            if (atStart) {
                min = Math.max(min, mStart[i]);
            }
            if (atEnd) {
                max = Math.min(max, mEnd[i]);
            }
            mValues[i] = Math.max(min, Math.min(max, mValues[i]));
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
            mWheels[i].setMinValue(min);
            mWheels[i].setMaxValue(Math.max(min, max));
            mWheels[i].setValue(mValues[i]);
        }
    }
}
