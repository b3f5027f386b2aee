/*
 * Builds a DatimeWheelLayout as the dialog body. On confirm it passes the wheels' six values, year
 * through second, to the listener, if one is set.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.basepicker.ConfirmPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

/**
 * Stand-in for the AndroidPicker library's DatimePicker (com.github.gzuliyujiang.wheelpicker): a
 * picker dialog with date and time wheels.
 */
public class DatimePicker extends ConfirmPicker {

    private DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new DatimeWheelLayout(getContext());
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onDatimePickedListener != null) {
            int[] v = wheelLayout.getSelectedValues();
            onDatimePickedListener.onDatimePicked(v[0], v[1], v[2], v[3], v[4], v[5]);
        }
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener onDatimePickedListener) {
        this.onDatimePickedListener = onDatimePickedListener;
    }
}
