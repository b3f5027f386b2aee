package com.haibin.calendarview;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the CalendarView library (com.haibin.calendarview): one day of the
 * month grid, with the mark (scheme) the app may put on it. toString() is yyyyMMdd, the key of
 * CalendarView.setSchemeDate's map.
 */
public final class Calendar {

    private final int year;
    private final int month;
    private final int day;
    int schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    /**
     * Package-private here; the library's Calendar is built with a public no-argument constructor
     * and setYear, setMonth and setDay.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /**
     * 1 to 12.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * This day at the current time of day.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    boolean hasScheme() {
        return !schemes.isEmpty() || !TextUtils.isEmpty(scheme);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    /**
     * One mark on a day.
     */
    public static final class Scheme {
    }
}
