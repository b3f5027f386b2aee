package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): the
 * date and time the wheels stand at after the user turned one.
 */
public interface OnDatimeSelectedListener {
    void onDatimeSelected(int year, int month, int day, int hour, int minute, int second);
}
