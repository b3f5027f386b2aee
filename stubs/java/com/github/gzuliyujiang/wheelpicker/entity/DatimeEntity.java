/*
 * Pairs a DateEntity with a TimeEntity. toTimeInMillis reads both in the default time zone,
 * subtracts 1 from the month for Calendar, and leaves milliseconds at zero.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/**
 * Part of the stand-in for the AndroidPicker library (com.github.gzuliyujiang.wheelpicker): a date
 * with a time of day.
 */
public class DatimeEntity {

    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        return yearOnFuture(0);
    }

    /**
     * The current time of day, years from today.
     */
    public static DatimeEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        DatimeEntity entity = new DatimeEntity();
        entity.date = DateEntity.yearOnFuture(years);
        entity.time = TimeEntity.target(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
        return entity;
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }

    public long toTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay(), time.getHour(), time.getMinute(), time.getSecond());
        return calendar.getTimeInMillis();
    }
}
