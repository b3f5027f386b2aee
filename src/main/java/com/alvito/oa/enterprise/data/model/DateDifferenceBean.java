/*
 * Five boxed Long reminder parts, from year to minute. Each one is null until set, not 0, so
 * unboxing an unset part throws.
 */
package com.alvito.oa.enterprise.data.model;

public class DateDifferenceBean {
    public Long remindYear;

    public Long remindMonth;

    public Long remindDay;

    public Long remindHour;

    public Long remindMinute;
}
