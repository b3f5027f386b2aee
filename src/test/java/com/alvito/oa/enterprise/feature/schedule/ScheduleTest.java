package com.alvito.oa.enterprise.feature.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends TestSupport {

    private static ScheduleCalendarActivity calendar(String account) {
        return openApp(passwordLogin(account, "123456"), "日程", ScheduleCalendarActivity.class);
    }

    /** waitUntil, letting the screens' delayed posts (the calendar's first load waits 100 ms) run. */
    private static void waitFor(String what, BooleanSupplier done) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** The grid cell of this day in the calendar's shown weeks. */
    private static TextView cell(ScheduleCalendarActivity screen, LocalDate day) {
        CalendarView view = screen.findViewById(R.id.cv_calendarView);
        List<Calendar> days = view.getCurrentMonthCalendars();
        for (int i = 0; i < days.size(); i++) {
            Calendar c = days.get(i);
            if (c.getYear() == day.getYear() && c.getMonth() == day.getMonthValue() && c.getDay() == day.getDayOfMonth()) {
                return (TextView) ((LinearLayout) view.getChildAt(1 + i / 7)).getChildAt(i % 7);
            }
        }
        throw new AssertionError("no cell for " + day);
    }

    private static boolean marked(TextView cell) {
        return cell.getCompoundDrawables()[3] != null;
    }

    /** The texts of the rows of a list (each row's TextView with this id). */
    private static List<String> rows(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static JsonObject row(String table, String field, String value) throws Exception {
        for (JsonElement e : OaServer.startForTests().rows(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void C1_seeMyCalendarAndADaysSchedules() throws Exception {
        ScheduleCalendarActivity screen = calendar("wangwu");
        LocalDate today = LocalDate.now();
        LocalDate monday = today.withDayOfMonth(1);
        while (monday.getDayOfWeek() != java.time.DayOfWeek.MONDAY) {
            monday = monday.plusDays(1);
        }
        LocalDate mondayDay = monday;
        waitFor("the month's marks", () -> marked(cell(screen, mondayDay)));
        assertTrue(!marked(cell(screen, monday.plusDays(1))));
        assertEquals(String.format("%d年%d月", today.getYear(), today.getMonthValue()),
                ((TextView) screen.findViewById(R.id.tv_year_month)).getText().toString());

        cell(screen, monday).performClick();
        waitFor("the day's list", () -> rows(screen.getWindow().getDecorView(), R.id.rv_recyclerView, R.id.tv_schedule_title).contains("周例会"));
        cell(screen, monday.plusDays(1)).performClick();
        waitFor("the empty day", () -> rows(screen.getWindow().getDecorView(), R.id.rv_recyclerView, R.id.tv_schedule_title).isEmpty());
        assertEquals("u3", row("schedules", "title", "周例会").get("belongsUid").getAsString());
    }
}
