package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): which
 * wheels a date picker shows.
 */
public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
    int YEAR_MONTH = 1;
}
