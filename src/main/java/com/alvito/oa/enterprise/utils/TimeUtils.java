/*
 * Converts between millisecond timestamps, date strings and Calendar values using SimpleDateFormat
 * patterns with Locale.CHINA, and builds period starts, differences and list labels from them.
 * Every string input goes through stringToDate, which turns null or unparsable text into null.
 * Each public method then maps that null to its own fallback: "", 0, null, false or the original
 * text. Period starts are derived from getTodayStart, today at midnight in the default time zone,
 * and are formatted with getTime(long, String).
 */
package com.alvito.oa.enterprise.utils;

import com.alvito.oa.enterprise.data.model.DateDifferenceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description:日期时间工具。格式为 SimpleDateFormat 格式（如 yyyy-MM-dd HH:mm）；解析只读取文字开头符合格式的部分，
 * 因此 "2024-05-01 09:30:00" 也可按 yyyy-MM-dd 解析
 */
public class TimeUtils {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
     * Saturday as 7.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * DAY is 86,400,000 ms. The chain starts from the long 1000L, so every product is computed in
     * long.
     */
    private static final long DAY = 24 * HOUR;

    /**
     * 时间戳（毫秒）按格式输出
     */
    public static String getTime(long timeMillis, String format) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 按同一格式解析再输出，去掉多余部分，如 "2024-05-01 00:00:00" 按 yyyy-MM-dd 得 "2024-05-01"
     */
    public static String getTime(String time, String format) {
        return getTime(time, format, format);
    }

    /**
     * 时间文字从一种格式转为另一种，无法解析时为 ""
     */
    public static String getTime(String time, String fromFormat, String toFormat) {
        Date date = stringToDate(time, fromFormat);
        return date == null ? "" : getTime(date.getTime(), toFormat);
    }

    /**
     * 同 getTime(String, String, String)
     */
    public static String dateFormat(String time, String fromFormat, String toFormat) {
        return getTime(time, fromFormat, toFormat);
    }

    /**
     * 时间文字转为时间戳（毫秒），无法解析时为 0
     */
    public static long getTimeMillis(String time, String format) {
        Date date = stringToDate(time, format);
        return date == null ? 0 : date.getTime();
    }

    public static String getCurrentDate(String format) {
        return getTime(System.currentTimeMillis(), format);
    }

    /**
     * 本周一 00:00（周一为一周第一天）
     */
    public static String getCurWeekStart(String format) {
        Calendar calendar = getTodayStart();
        // Steps back to Monday, because (DAY_OF_WEEK + 5) % 7 is the number of days since Monday.
        // Monday (2) gives 0, Wednesday (4) gives 2 and Sunday (1) gives 6, so a Sunday belongs to
        // the week that began six days earlier.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return getTime(calendar.getTimeInMillis(), format);
    }

    /**
     * 本月 1 日 00:00
     */
    public static String getCurMonthStart(String format) {
        Calendar calendar = getTodayStart();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getTime(calendar.getTimeInMillis(), format);
    }

    /**
     * 本季度第一天 00:00（1、4、7、10 月 1 日）
     */
    public static String getCurQuarterStart(String format) {
        Calendar calendar = getTodayStart();
        // The day is set to 1 before the month changes. Otherwise a 31st would roll past the end
        // of a 30-day quarter-start month such as April.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are 0-based, so integer division picks the quarter's first month: May is
        // 4, and 4 / 3 * 3 = 3, which is April.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        return getTime(calendar.getTimeInMillis(), format);
    }

    /**
     * 本年 1 月 1 日 00:00
     */
    public static String getCurYearStart(String format) {
        Calendar calendar = getTodayStart();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return getTime(calendar.getTimeInMillis(), format);
    }

    /**
     * 按 yyyy-MM-dd HH:mm 比较
     */
    public static int compareDate(String date1, String date2) {
        return compareDate(date1, date2, DEFAULT_FORMAT);
    }

    /**
     * 比较两个时间：1 相等，2 date1 早于 date2，3 date1 晚于 date2，0 有一个无法解析
     */
    public static int compareDate(String date1, String date2, String format) {
        Date d1 = stringToDate(date1, format);
        Date d2 = stringToDate(date2, format);
        if (d1 == null || d2 == null) {
            return 0;
        }
        int result = d1.compareTo(d2);
        // Maps the sign of Date.compareTo onto this class's codes. Callers must not read the
        // result as a sign: "equal" is 1, and 0 means a parse failure.
        return result == 0 ? 1 : (result < 0 ? 2 : 3);
    }

    /**
     * 无法解析时为 null
     */
    public static Calendar getCalendar(String format, String time) {
        Date date = stringToDate(time, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 按 yyyy-MM-dd HH:mm 解析
     */
    public static Date stringToDate(String time) {
        return stringToDate(time, DEFAULT_FORMAT);
    }

    /**
     * 无法解析（含 null）时为 null
     */
    public static Date stringToDate(String time, String format) {
        if (time == null) {
            return null;
        }
        try {
            // parse(String) reads from the start of the text and ignores what follows the matched
            // part. The formatter is lenient by default, so out-of-range fields such as month 13
            // roll over instead of failing.
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * end 与 start 相差的天、小时、分钟（如 1 天 2 小时 5 分钟）；为 0 的部分为 null
     */
    public static DateDifferenceBean getDateDifferenceDay(Date start, Date end) {
        // A negative diff (end before start) makes every part zero or negative, so all three
        // fields come out null.
        long diff = end.getTime() - start.getTime();
        DateDifferenceBean bean = new DateDifferenceBean();
        bean.remindDay = positiveOrNull(diff / DAY);
        // Each part is the remainder left after the larger unit. For example, 93,900,000 ms gives
        // 1 from /DAY, 2 from %DAY/HOUR and 5 from %HOUR/MINUTE; seconds are dropped.
        bean.remindHour = positiveOrNull(diff % DAY / HOUR);
        bean.remindMinute = positiveOrNull(diff % HOUR / MINUTE);
        return bean;
    }

    /**
     * 某天 00:00 的时间戳，month 从 1 开始
     */
    public static long getDayStart(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current hour, minute, second and millisecond that getInstance
        // carries, so the result is exactly midnight in the default time zone.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * end 减 start 的时长，mode：1 天，2 小时，3 分钟，其他 秒；有一个无法解析时为 0
     */
    public static long getOffsetTime(String start, String end, int mode, String format) {
        Date startDate = stringToDate(start, format);
        Date endDate = stringToDate(end, format);
        if (startDate == null || endDate == null) {
            return 0;
        }
        long diff = endDate.getTime() - startDate.getTime();
        switch (mode) {
            case 1:
                // Integer division truncates toward zero, so 36 hours gives 1 in mode 1, and -36
                // hours gives -1.
                return diff / DAY;
            case 2:
                return diff / HOUR;
            case 3:
                return diff / MINUTE;
            default:
                return diff / 1000;
        }
    }

    /**
     * 列表中的时间显示（time 按 yyyy-MM-dd HH:mm 解析）：今天 "HH:mm"，昨天 "昨天 HH:mm"，
     * 7 天内 "星期X HH:mm"，今年 "MM月dd日 HH:mm"，更早 "yyyy年MM月dd日 HH:mm"；无法解析时原样返回
     */
    public static String getTimeString(String time) {
        Date date = stringToDate(time);
        if (date == null) {
            return time;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar today = getTodayStart();
        // 相差的自然日数（四舍五入消除夏令时的一小时偏差），未来的日期为负数
        long days = Math.round((today.getTimeInMillis() - getDayStart(target.get(Calendar.YEAR),
                target.get(Calendar.MONTH) + 1, target.get(Calendar.DAY_OF_MONTH))) / (double) DAY);
        String hourMinute = getTime(date.getTime(), "HH:mm");
        // days counts calendar days between today and the target's day. A target two days back
        // gives 2 and a weekday label, and a future date gives a negative count that falls through
        // to the year checks.
        if (days == 0) {
            return hourMinute;
        } else if (days == 1) {
            return "昨天 " + hourMinute;
        } else if (days > 1 && days < 7) {
            // Only gaps of 2 to 6 days show a bare weekday, so the label can't point to two
            // different days. Gaps of 7 or more use the month-day forms.
            return WEEK_DAYS[target.get(Calendar.DAY_OF_WEEK) - 1] + " " + hourMinute;
        } else if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return getTime(date.getTime(), "MM月dd日 HH:mm");
        }
        return getTime(date.getTime(), "yyyy年MM月dd日 HH:mm");
    }

    /**
     * 是否同一天（按 yyyy-MM-dd 比较），有一个无法解析时为 false
     */
    public static boolean isSameDay(String date1, String date2) {
        // Both strings are parsed only as far as yyyy-MM-dd and any time part is ignored. Two
        // times on the same calendar day therefore compare equal (code 1), whatever their hour.
        return compareDate(date1, date2, "yyyy-MM-dd") == 1;
    }

    /**
     * Uses the current clock and the default time zone, so every period start is relative to the
     * device's local today.
     */
    private static Calendar getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Long positiveOrNull(long value) {
        // Returns a boxed Long so that zero and negative parts are reported as null rather than 0.
        return value > 0 ? value : null;
    }
}
