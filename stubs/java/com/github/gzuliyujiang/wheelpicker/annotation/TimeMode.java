package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): which
 * wheels a time picker shows.
 */
public @interface TimeMode {
    int HOUR_24_NO_SECOND = 0;
}
