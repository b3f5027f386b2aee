/*
 * Calls TimeUtils, EnumContext and SecurityUtil directly with fixed strings and checks the
 * returned values. No Android runner is used. The period-start and relative-time checks are
 * computed from the current clock, so they hold on any day they run.
 */
package com.alvito.oa.enterprise.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvito.oa.enterprise.data.model.DateDifferenceBean;

import org.junit.Test;

import java.util.Calendar;

/**
 * Rules the jobs rest on: TimeUtils' formats and comparisons (meeting, schedule, submission and
 * message screens), EnumContext's code look-up (message types and statuses) and the masked mobile
 * number of the contact card.
 */
public class UtilsRulesTest {

    @Test
    public void timeUtils_formatsAndConversions() {
        // Months are passed 1-based here: (2024, 5, 1) formats as 2024-05-01 00:00.
        long day = TimeUtils.getDayStart(2024, 5, 1);
        assertEquals("2024-05-01 00:00", TimeUtils.getTime(day, "yyyy-MM-dd HH:mm"));
        // 09:30 is (9·60+30)=570 minutes, 570·60000 = 34,200,000 ms after the start of the day.
        assertEquals(day + (9 * 60 + 30) * 60000L, TimeUtils.getTimeMillis("2024-05-01 09:30", "yyyy-MM-dd HH:mm"));
        // The input has seconds the pattern lacks, yet it still parses and reformats to 09:30.
        assertEquals("09:30", TimeUtils.getTime("2024-05-01 09:30:00", "yyyy-MM-dd HH:mm", "HH:mm"));
        assertEquals("2024-05-01", TimeUtils.dateFormat("2024-05-01 09:30", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
        assertEquals("2024-05-01", TimeUtils.getTime("2024-05-01 00:00:00", "yyyy-MM-dd"));
        // Failing inputs give fixed results rather than exceptions: "" for an unparseable string,
        // 0 millis and a null Calendar for null input.
        assertEquals("", TimeUtils.getTime("abc", "yyyy-MM-dd"));
        assertEquals(0, TimeUtils.getTimeMillis(null, "yyyy-MM-dd"));
        Calendar calendar = TimeUtils.getCalendar("yyyy-MM-dd HH:mm", "2024-05-01 09:30");
        assertEquals(Calendar.MAY, calendar.get(Calendar.MONTH));
        assertEquals(9, calendar.get(Calendar.HOUR_OF_DAY));
        assertNull(TimeUtils.getCalendar("yyyy-MM-dd", null));
    }

    @Test
    public void timeUtils_comparesAndMeasures() {
        // 1 equal, 2 first earlier, 3 first later, 0 unparseable
        assertEquals(1, TimeUtils.compareDate("2024-05-01 09:30", "2024-05-01 09:30"));
        assertEquals(2, TimeUtils.compareDate("2024-05-01 09:30", "2024-05-01 10:00"));
        assertEquals(3, TimeUtils.compareDate("2024-05-02", "2024-05-01", "yyyy-MM-dd"));
        // An empty first date counts as unparseable and gives 0.
        assertEquals(0, TimeUtils.compareDate("", "2024-05-01", "yyyy-MM-dd"));
        // The date part alone decides: a bare date matches the same date at 23:59.
        assertTrue(TimeUtils.isSameDay("2024-05-01", "2024-05-01 23:59"));
        assertFalse(TimeUtils.isSameDay("2024-05-01 09:00", "2024-05-02 09:00"));
        // The result follows the second argument minus the first: 09:35 is 25 minutes before
        // 10:00, giving -25 with unit argument 3.
        assertEquals(-25, TimeUtils.getOffsetTime("2024-05-01 10:00", "2024-05-01 09:35", 3, "yyyy-MM-dd HH:mm"));

        // From 05-01 09:30 to 05-02 09:45 is 1 day, 0 hours and 15 minutes; the zero hour part
        // comes back as null, not 0.
        DateDifferenceBean diff = TimeUtils.getDateDifferenceDay(TimeUtils.stringToDate("2024-05-01 09:30"),
                TimeUtils.stringToDate("2024-05-02 09:45"));
        assertEquals(Long.valueOf(1), diff.remindDay);
        assertNull(diff.remindHour);
        assertEquals(Long.valueOf(15), diff.remindMinute);
    }

    @Test
    public void timeUtils_periodStartsAndListTimes() {
        String fm = "yyyy-MM-dd";
        String today = TimeUtils.getCurrentDate(fm);
        Calendar weekStart = TimeUtils.getCalendar(fm, TimeUtils.getCurWeekStart(fm));
        // Weeks start on Monday, and the week start never falls after today.
        assertEquals(Calendar.MONDAY, weekStart.get(Calendar.DAY_OF_WEEK));
        assertTrue(TimeUtils.compareDate(TimeUtils.getCurWeekStart(fm), today, fm) != 3);
        assertEquals(today.substring(0, 8) + "01", TimeUtils.getCurMonthStart(fm));
        // Calendar months are 0-based, e.g. August is 7: 7/3=2, 2·3+1=7, which is July as a
        // 1-based month, the start of the third quarter.
        int month = (Calendar.getInstance().get(Calendar.MONTH) / 3) * 3 + 1;
        assertEquals(String.format("%s-%02d-01", today.substring(0, 4), month), TimeUtils.getCurQuarterStart(fm));
        assertEquals(today.substring(0, 4) + "-01-01", TimeUtils.getCurYearStart(fm));

        String format = "yyyy-MM-dd HH:mm";
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 5);
        // Only the date part matters here, so a 12:05 that lies later today still counts as today
        // and shows just the time.
        assertEquals("12:05", TimeUtils.getTimeString(TimeUtils.getTime(noon.getTimeInMillis(), format)));
        noon.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天 12:05", TimeUtils.getTimeString(TimeUtils.getTime(noon.getTimeInMillis(), format)));
        noon.add(Calendar.DAY_OF_MONTH, -2);
        // Three days back gives a weekday name; a date years back gives the full date, as the next
        // line shows.
        assertTrue(TimeUtils.getTimeString(TimeUtils.getTime(noon.getTimeInMillis(), format)).startsWith("星期"));
        assertEquals("2001年03月04日 08:09", TimeUtils.getTimeString("2001-03-04 08:09"));
    }

    @Test
    public void enumLookUpAndPhoneMask() {
        // Look-up is by code, not constant name: "EMAIL" finds NEWS_MAIL, while "NEWS_MAIL" and
        // null find nothing.
        assertEquals(NewsUtils.MessageStatusEnum.HANDLE, EnumContext.getEnumByCode("9", NewsUtils.MessageStatusEnum.class));
        assertEquals(NewsUtils.MessageEnum.NEWS_MAIL, EnumContext.getEnumByCode("EMAIL", NewsUtils.MessageEnum.class));
        assertNull(EnumContext.getEnumByCode("NEWS_MAIL", NewsUtils.MessageEnum.class));
        assertNull(EnumContext.getEnumByCode(null, NewsUtils.MessageStatusEnum.class));

        // Eleven digits keep the first 3 and last 4 with the middle four masked; a 7-digit number
        // is returned unchanged, and null stays null.
        assertEquals("138****5678", SecurityUtil.formatPhoneNumber("13812345678"));
        assertEquals("1234567", SecurityUtil.formatPhoneNumber("1234567"));
        assertNull(SecurityUtil.formatPhoneNumber(null));
    }
}
