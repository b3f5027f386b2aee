package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): the
 * option confirmed with 确定.
 */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
