package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): the
 * date and time confirmed with 确定 (month 1 to 12).
 */
public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
