package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): the
 * date confirmed with 确定 (month 1 to 12).
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
