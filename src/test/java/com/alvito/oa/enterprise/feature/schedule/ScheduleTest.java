/*
 * Robolectric tests that drive the schedule screens from start to finish against the test server:
 * the month calendar, the detail form for creating, editing and deleting, the list and search
 * screens, and the sharing screens. Each test logs in as one account and opens a screen from the
 * app. It then taps views as a user would and checks both what the screen shows and the rows the
 * server holds. Robolectric neither launches follow-up activities nor delivers results by itself,
 * so helpers build the next screen from the started intent and hand picker results back with
 * receiveResult. Every visible change is awaited with waitFor, which advances the main looper
 * between checks so delayed posts and replies can run.
 */
package com.alvito.oa.enterprise.feature.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

import cn.com.alvito.template.components.view.CommonEditView;
import cn.com.alvito.template.components.view.FormInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

/** A tall screen, so that the lists show all their rows at once. */
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends TestSupport {

    /**
     * Logs in with the password every test account here shares, then opens the app's entry
     * labelled 日程 and returns the calendar activity it leads to.
     */
    private static ScheduleCalendarActivity calendar(String account) {
        return openApp(passwordLogin(account, "123456"), "日程", ScheduleCalendarActivity.class);
    }

    /** waitUntil, letting the screens' delayed posts (the calendar's first load waits 100 ms) run. */
    private static void waitFor(String what, BooleanSupplier done) {
        // Each poll first advances the main looper's clock by 50 ms. A post delayed by 100 ms
        // therefore runs by the second poll, and without idleFor delayed work would never run
        // while the test waits.
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** The grid cell of this day in the calendar's shown weeks. */
    private static TextView cell(ScheduleCalendarActivity screen, LocalDate day) {
        // Finds a date's view by position: the days from getCurrentMonthCalendars come in grid
        // order, seven per week, so the matching index gives both the week row and the column.
        CalendarView view = screen.findViewById(R.id.cv_calendarView);
        List<Calendar> days = view.getCurrentMonthCalendars();
        for (int i = 0; i < days.size(); i++) {
            Calendar c = days.get(i);
            if (c.getYear() == day.getYear() && c.getMonth() == day.getMonthValue() && c.getDay() == day.getDayOfMonth()) {
                // Child 0 of the calendar view is skipped and week rows start at child 1. Index 9
                // therefore gives child 1 + 9 / 7 = 2 and column 9 % 7 = 2, the third cell of the
                // second week.
                return (TextView) ((LinearLayout) view.getChildAt(1 + i / 7)).getChildAt(i % 7);
            }
        }
        // Fails when the date is outside the weeks shown, for example after the calendar has moved
        // to another month.
        throw new AssertionError("no cell for " + day);
    }

    private static boolean marked(TextView cell) {
        // Compound drawables come as left, top, right, bottom, so index 3 is the bottom one. A
        // cell counts as marked when it has one, which is how these tests tell days with schedules
        // apart.
        return cell.getCompoundDrawables()[3] != null;
    }

    /** The texts of the rows of a list (each row's TextView with this id). */
    private static List<String> rows(View root, int listId, int textId) {
        // A RecyclerView's children are only the rows it has laid out, so rows scrolled off screen
        // would be missing from the result. The tall screen in @Config keeps every row laid out.
        RecyclerView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // Rows without a view of this id are skipped rather than failing, so mixed row kinds
            // do not break the read.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static JsonObject row(String table, String field, String value) throws Exception {
        // Rows lacking the field are passed over before comparing, so getAsString is never called
        // on a missing member. Tests rely on a null result when no row matches, as the assertNull
        // checks show.
        return serverRow(table, o -> o.has(field) && value.equals(o.get(field).getAsString()));
    }

    private static List<String> dayTitles(ScheduleCalendarActivity screen) {
        // Reads the day list under the calendar grid, searching the whole window of the screen.
        return rows(screen.getWindow().getDecorView(), R.id.rv_recyclerView, R.id.tv_schedule_title);
    }

    private static List<String> listTitles(Activity screen) {
        // The list and search screens use the same recycler_view and title ids, so this one reader
        // serves both.
        return rows(screen.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_schedule_title);
    }

    /** Taps the ⋯ icon of the calendar's title bar and the menu item of this text. */
    private static void menu(ScheduleCalendarActivity screen, String item) {
        // The title bar's right view holds the ⋯ icon and, once another month is shown, the 今天
        // text. A touch at x = width - 1 hits its right edge (the icon), while C1 touches x = 0 to
        // hit the text. Only ACTION_DOWN is sent, and it is enough to open the popup.
        TextView right = ((TitleBar) screen.findViewById(R.id.tb_title)).getRightView();
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right.getWidth() - 1, 1, 0));
        // Takes the application's latest popup window, so this must run straight after the tap,
        // before any other popup opens.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        itemWithText(popup, item).performClick();
    }

    /** Picks the entry of this text in the bottom sheet that shows. */
    private static void sheet(String choice) {
        // The sheet may show after a delay, so this waits until the latest dialog is a
        // BottomSheetDialog that is showing and contains the entry, and only then clicks it.
        waitFor("the sheet's " + choice, () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && itemWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice) != null);
        itemWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice).performClick();
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // Robolectric records started activities without launching them, so this builds the screen
        // from the intent that waitForStart returns and runs setup to bring it to the resumed
        // state.
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /** The item (calendar day, list row) showing this text opens its detail. */
    private static ScheduleDetailActivity open(Activity from, int listId, String title) {
        // Waits for the item, clicks it and builds the detail screen from the started intent. It
        // then waits until the title field holds the same title, which shows the detail has loaded
        // its data.
        waitFor(title, () -> itemWithText(from.findViewById(listId), title) != null);
        itemWithText(from.findViewById(listId), title).performClick();
        ScheduleDetailActivity detail = next(ScheduleDetailActivity.class);
        waitFor("the detail of " + title, () -> title.equals(input(detail, R.id.fiv_schedule_title).getText().toString()));
        return detail;
    }

    private static EditText input(Activity screen, int id) {
        // Form fields are FormInputView wrappers whose text lives in an inner EditText.
        return ((FormInputView) screen.findViewById(id)).getEditText();
    }

    private static String selected(Activity screen, int id) {
        // Selection fields keep their chosen value in a child TextView with id tv_select.
        return ((TextView) screen.findViewById(id).findViewById(R.id.tv_select)).getText().toString();
    }


    private static void toast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text would satisfy
        // the wait. The tests call quiet() before each action whose toast they check.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String today() {
        // Server rows hold dates as yyyy-MM-dd text, the same form LocalDate.toString gives, so
        // the two compare directly.
        return LocalDate.now().toString();
    }

    @Test
    public void C1_seeMyCalendarAndADaysSchedules() throws Exception {
        ScheduleCalendarActivity screen = calendar("wangwu");
        LocalDate today = LocalDate.now();
        // The loop walks forward from the 1st to the first Monday of the month: if the 1st is a
        // Thursday, four steps reach Monday the 5th.
        LocalDate monday = today.withDayOfMonth(1);
        while (monday.getDayOfWeek() != DayOfWeek.MONDAY) {
            monday = monday.plusDays(1);
        }
        // The lambda needs an effectively final copy because monday is reassigned in the loop;
        // nextMondayDay below exists for the same reason.
        LocalDate mondayDay = monday;
        // Waiting for the Monday's mark and then finding none on the Tuesday shows that marks
        // follow the days that hold schedules rather than covering the grid.
        waitFor("the month's marks", () -> marked(cell(screen, mondayDay)));
        assertTrue(!marked(cell(screen, monday.plusDays(1))));
        assertEquals(String.format("%d年%d月", today.getYear(), today.getMonthValue()),
                ((TextView) screen.findViewById(R.id.tv_year_month)).getText().toString());

        // Tapping one day must fill the list with 周例会 and tapping the next must empty it, so the
        // list is rebuilt on each tap rather than added to.
        cell(screen, monday).performClick();
        waitFor("the day's list", () -> rows(screen.getWindow().getDecorView(), R.id.rv_recyclerView, R.id.tv_schedule_title).contains("周例会"));
        cell(screen, monday.plusDays(1)).performClick();
        waitFor("the empty day", () -> rows(screen.getWindow().getDecorView(), R.id.rv_recyclerView, R.id.tv_schedule_title).isEmpty());
        // The server row ties 周例会 to u3, which C10 shows is this same account.
        assertEquals("u3", row("schedules", "title", "周例会").get("belongsUid").getAsString());

        // the year-month picker shows the next month with its Mondays marked; 今天 comes back
        LocalDate nextMonth = today.plusMonths(1);
        // The test sets the year-month picker's wheel value directly and confirms, instead of
        // scrolling the wheels. The day is fixed at 1 because only the year and month matter.
        screen.findViewById(R.id.tv_year_month).performClick();
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(nextMonth.getYear(), nextMonth.getMonthValue(), 1));
        // Confirming updates the header at once, so it is asserted without waiting; the marks load
        // later and are awaited.
        itemWithText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(String.format("%d年%d月", nextMonth.getYear(), nextMonth.getMonthValue()),
                ((TextView) screen.findViewById(R.id.tv_year_month)).getText().toString());
        LocalDate nextMonday = nextMonth.withDayOfMonth(1);
        while (nextMonday.getDayOfWeek() != DayOfWeek.MONDAY) {
            nextMonday = nextMonday.plusDays(1);
        }
        LocalDate nextMondayDay = nextMonday;
        waitFor("the next month's marks", () -> marked(cell(screen, nextMondayDay)));
        TextView right = ((TitleBar) screen.findViewById(R.id.tb_title)).getRightView();
        // Once the calendar leaves the current month, the right title view shows 今天.
        assertEquals("今天", right.getText().toString());
        // A touch at x = 0 lands on the 今天 text rather than the menu icon. It brings back the
        // current month, which clears the text again and reloads its marks.
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0));
        assertEquals(String.format("%d年%d月", today.getYear(), today.getMonthValue()),
                ((TextView) screen.findViewById(R.id.tv_year_month)).getText().toString());
        assertEquals("", right.getText().toString());
        waitFor("this month's marks again", () -> marked(cell(screen, mondayDay)));
    }

    @Test
    public void C2_viewOtherPeoplesSchedules() throws Exception {
        ScheduleCalendarActivity screen = calendar("zhangsan");
        // The mark on the 1st serves as the sign that the account's own month has loaded before
        // the menu is used.
        waitFor("my month", () -> marked(cell(screen, LocalDate.now().withDayOfMonth(1))));
        menu(screen, "查看他人日程");
        // The menu entry starts the sharer picker for a result. The test builds the picker from
        // that intent and later passes its result back by hand.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ScheduleSharerPickerActivity picker = Robolectric.buildActivity(ScheduleSharerPickerActivity.class, request.intent).setup().get();
        quiet();
        // Confirming with nobody chosen returns to the calendar, which shows the toast and keeps
        // the 我的日程 label.
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        toast("没有选择人员");
        assertEquals("我的日程", ((TextView) screen.findViewById(R.id.tv_people)).getText().toString());

        menu(screen, "查看他人日程");
        request = shadowOf(screen).getNextStartedActivityForResult();
        picker = Robolectric.buildActivity(ScheduleSharerPickerActivity.class, request.intent).setup().get();
        // shown is an effectively final copy for the lambda, since picker is assigned twice in
        // this test.
        ScheduleSharerPickerActivity shown = picker;
        waitFor("the sharers", () -> rows(shown.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_sharer_name).contains("周八"));
        // 孙七 shares nothing, but his 季度总结会 is open to 张三: he is offered too
        assertTrue(rows(picker.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_sharer_name).contains("孙七"));
        // Selecting one sharer raises the count to 1 before the choice is confirmed.
        itemWithText(picker.findViewById(R.id.recycler_view), "周八").performClick();
        assertEquals("已选择：1个", ((TextView) picker.findViewById(R.id.tv_count)).getText().toString());
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Once the result arrives, the header names the chosen person and the day list switches to
        // that person's schedules. 部门晨会 appears, while 健身打卡, which does not belong to that person,
        // stays out.
        assertEquals("周八的日程", ((TextView) screen.findViewById(R.id.tv_people)).getText().toString());
        waitFor("周八's day", () -> dayTitles(screen).contains("部门晨会"));
        assertTrue(!dayTitles(screen).contains("健身打卡"));
        // Both the shown schedule and share sh1 point to u6, the person chosen.
        assertEquals("u6", row("schedules", "title", "部门晨会").get("belongsUid").getAsString());
        assertEquals("u6", row("scheduleShares", "id", "sh1").get("separationPowerUid").getAsString());

        // 回到我的日程 resets the header at once, while the day list refreshes later and is awaited.
        menu(screen, "回到我的日程");
        assertEquals("我的日程", ((TextView) screen.findViewById(R.id.tv_people)).getText().toString());
        waitFor("my day again", () -> !dayTitles(screen).contains("部门晨会"));
    }

    @Test
    public void C3_createSchedule() throws Exception {
        ScheduleCalendarActivity screen = calendar("zhaoliu");
        screen.findViewById(R.id.iv_add_schedule).performClick();
        ScheduleDetailActivity form = next(ScheduleDetailActivity.class);
        // The new form's default type appearing is the sign that the form has finished loading.
        waitFor("the default type", () -> "会议".equals(selected(form, R.id.fsv_schedule_type)));
        assertEquals("自己", selected(form, R.id.fsv_schedule_belong));
        View arrow = form.findViewById(R.id.fsv_schedule_type).findViewById(R.id.iv_image);
        // On a new form the type field's arrow is visible and opens the type sheet; picking 会议
        // again leaves the value as it was.
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        sheet("会议");
        assertEquals("会议", selected(form, R.id.fsv_schedule_type));
        input(form, R.id.fiv_schedule_title).setText("预算评审会");
        input(form, R.id.fiv_schedule_content).setText("评审下季度预算");
        // The system reminder starts ticked. Swapping it for SMS leaves sms_warn as the only entry
        // in remindMethods.
        assertTrue(((CheckBox) form.findViewById(R.id.cb_system_remind)).isChecked());
        ((CheckBox) form.findViewById(R.id.cb_system_remind)).setChecked(false);
        ((CheckBox) form.findViewById(R.id.cb_sms_remind)).setChecked(true);
        form.findViewById(R.id.tv_schedule_commit).performClick();
        // A successful save finishes the form, so finishing is awaited before the server is read.
        waitFor("the saved schedule", () -> form.isFinishing());

        JsonObject saved = row("schedules", "title", "预算评审会");
        assertNotNull(saved);
        // The saved row belongs to and was created by u4, and carries the form's defaults:
        // securityType 1, openScope 2 and repratMethod 0. The field names are spelled as the
        // server has them.
        assertEquals("u4", saved.get("belongsUid").getAsString());
        assertEquals("u4", saved.get("createUid").getAsString());
        assertEquals("1", saved.get("securityType").getAsString());
        assertEquals("2", saved.get("openScope").getAsString());
        assertEquals("[\"sms_warn\"]", saved.get("remindMethods").toString());
        assertEquals("0", saved.get("repratMethod").getAsString());
        // startTime is yyyy-MM-dd HH:mm text, so its first ten characters give the day: 2026-03-20
        // 14:00 gives 2026-03-20. The test finds that day's cell rather than assuming the schedule
        // falls on today.
        LocalDate day = LocalDate.parse(saved.get("startTime").getAsString().substring(0, 10));
        waitFor("the mark of its day", () -> marked(cell(screen, day)));
        cell(screen, day).performClick();
        waitFor("its day's list", () -> dayTitles(screen).contains("预算评审会"));
    }

    @Test
    public void C3_formChecks() throws Exception {
        ScheduleCalendarActivity screen = calendar("sunqi");
        screen.findViewById(R.id.iv_add_schedule).performClick();
        ScheduleDetailActivity form = next(ScheduleDetailActivity.class);
        waitFor("the default type", () -> "会议".equals(selected(form, R.id.fsv_schedule_type)));
        // Each check clicks commit with exactly one field wrong, waits for its toast, then sets
        // that field right so the next check can be reached.
        View commit = form.findViewById(R.id.tv_schedule_commit);

        quiet();
        commit.performClick();
        toast("请输入标题");
        // A title longer than twenty characters is cut to its first 20 on input.
        input(form, R.id.fiv_schedule_title).setText("一个超过二十个字的日程标题用来检查输入框的长度限制");
        assertEquals(20, input(form, R.id.fiv_schedule_title).getText().length());
        input(form, R.id.fiv_schedule_title).setText("检查表单");

        ((RadioButton) form.findViewById(R.id.rb_scope_customize)).setChecked(true);
        quiet();
        // A custom scope with nobody chosen is refused; the scope then returns to private so later
        // checks get past it.
        commit.performClick();
        toast("请选择自定义范围");
        ((RadioButton) form.findViewById(R.id.rb_scope_private)).setChecked(true);

        ((CheckBox) form.findViewById(R.id.cb_system_remind)).setChecked(false);
        quiet();
        // Unticking the only ticked reminder leaves no reminder method, which is refused.
        commit.performClick();
        toast("请选择提醒方式");
        ((CheckBox) form.findViewById(R.id.cb_system_remind)).setChecked(true);

        // Choosing 每周 in the repeat sheet makes an end of repeat required, and after that its
        // date.
        form.findViewById(R.id.fsv_schedule_repeat).findViewById(R.id.ll_root).performClick();
        sheet("每周");
        quiet();
        commit.performClick();
        toast("请选择结束重复");
        ((RadioButton) form.findViewById(R.id.rb_repeat_end_time)).setChecked(true);
        quiet();
        commit.performClick();
        toast("请选择结束重复时间");

        String start = selected(form, R.id.fsv_schedule_start_time);
        // The start field shows yyyy-MM-dd HH:mm, and replacing the space with T gives ISO text
        // that LocalDateTime.parse reads: 2026-03-20 14:00 becomes 2026-03-20T14:00.
        LocalDateTime startTime = LocalDateTime.parse(start.replace(' ', 'T'));
        form.findViewById(R.id.tv_repeat_end_time).performClick();
        DatePicker dayPicker = (DatePicker) ShadowDialog.getLatestDialog();
        // A repeat end one day before the start day is refused as soon as the date picker is
        // confirmed, before any commit.
        LocalDate before = startTime.toLocalDate().minusDays(1);
        dayPicker.getWheelLayout().setDefaultValue(DateEntity.target(before.getYear(), before.getMonthValue(), before.getDayOfMonth()));
        quiet();
        itemWithText(dayPicker.getWindow().getDecorView(), "确定").performClick();
        toast("重复结束时间应晚于结束时间");

        form.findViewById(R.id.fsv_schedule_end_time).findViewById(R.id.ll_root).performClick();
        DatimePicker endPicker = (DatimePicker) ShadowDialog.getLatestDialog();
        LocalDateTime early = startTime.minusHours(1);
        // The end picker takes a DatimeEntity built from a date and a time, here one hour before
        // the start with zero seconds; confirming it is refused at once.
        DatimeEntity value = new DatimeEntity();
        value.setDate(DateEntity.target(early.getYear(), early.getMonthValue(), early.getDayOfMonth()));
        value.setTime(TimeEntity.target(early.getHour(), early.getMinute(), 0));
        endPicker.getWheelLayout().setDefaultValue(value);
        quiet();
        itemWithText(endPicker.getWindow().getDecorView(), "确定").performClick();
        toast("结束时间应晚于开始时间");

        // None of the refused commits reached the server, and the form is still open.
        assertNull(row("schedules", "title", "检查表单"));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void C4_viewScheduleDetails() throws Exception {
        ScheduleCalendarActivity screen = calendar("sunqi");
        // Opens the list through the calendar's menu, then opens schedules from that list.
        menu(screen, "日程列表");
        ScheduleListActivity list = next(ScheduleListActivity.class);

        ScheduleDetailActivity mine = open(list, R.id.recycler_view, "季度总结会");
        assertEquals("第一季度工作总结", input(mine, R.id.fiv_schedule_content).getText().toString());
        // The values shown are those stored for 季度总结会; the custom scope lists its people joined by
        // a comma.
        assertEquals("2026-03-20 14:00", selected(mine, R.id.fsv_schedule_start_time));
        assertEquals("2026-03-20 16:00", selected(mine, R.id.fsv_schedule_end_time));
        assertEquals("自己", selected(mine, R.id.fsv_schedule_belong));
        assertTrue(((RadioButton) mine.findViewById(R.id.rb_scope_customize)).isChecked());
        assertEquals("张三,王五", ((TextView) mine.findViewById(R.id.tv_scope_customize)).getText().toString());
        assertTrue(((CheckBox) mine.findViewById(R.id.cb_sms_remind)).isChecked());
        // The operate bar shows on a schedule that belongs to the account.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_operate).getVisibility());

        // Robolectric keeps the list activity alive behind the first detail, so its rows can be
        // tapped again.
        ScheduleDetailActivity shared = open(list, R.id.recycler_view, "部门晨会");
        assertEquals("周八", selected(shared, R.id.fsv_schedule_belong));
        // On 部门晨会, shared through sh2 with power 1, the operate bar is hidden.
        assertEquals(View.GONE, shared.findViewById(R.id.ll_operate).getVisibility());
        assertEquals(1, row("scheduleShares", "id", "sh2").get("power").getAsInt());
    }

    @Test
    public void C5_editOneDayOfARepeatingSchedule() throws Exception {
        ScheduleCalendarActivity screen = calendar("zhouba");
        // open() waits for 值班巡检 in the day list under the grid, so the repeating schedule must
        // fall on the day the calendar opens on.
        ScheduleDetailActivity detail = open(screen, R.id.rv_recyclerView, "值班巡检");
        quiet();
        // Edit shows the commit button. Committing a repeating schedule then asks, in a sheet,
        // which occurrences the change covers.
        detail.findViewById(R.id.tv_edit).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_schedule_commit).getVisibility());
        input(detail, R.id.fiv_schedule_title).setText("值班巡检（调班）");
        quiet();
        detail.findViewById(R.id.tv_schedule_commit).performClick();
        sheet("仅本次日程");
        waitFor("the saved change", detail::isFinishing);

        JsonObject series = row("schedules", "id", "sc3");
        // With 仅本次日程, the series keeps its title and gains today in excludeDates. A new one-off
        // row takes the new title, today's date with the 18:00 start, repratMethod 0 and the same
        // owner, u6.
        assertEquals("[\"" + today() + "\"]", series.get("excludeDates").toString());
        assertEquals("值班巡检", series.get("title").getAsString());
        JsonObject changed = row("schedules", "title", "值班巡检（调班）");
        assertEquals(today() + " 18:00", changed.get("startTime").getAsString());
        assertEquals("0", changed.get("repratMethod").getAsString());
        assertEquals("u6", changed.get("belongsUid").getAsString());
        // The day list must show the new title and no longer show the old one.
        waitFor("the changed day", () -> dayTitles(screen).contains("值班巡检（调班）") && !dayTitles(screen).contains("值班巡检"));
    }

    @Test
    public void C6_deleteARepeatingScheduleFromToday() throws Exception {
        ScheduleCalendarActivity screen = calendar("zhangsan");
        ScheduleDetailActivity detail = open(screen, R.id.rv_recyclerView, "健身打卡");
        // The operate bar shows because the account may change 健身打卡.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operate).getVisibility());
        detail.findViewById(R.id.tv_delete).performClick();
        // 后续每一次日程 ends the series instead of removing its row.
        sheet("后续每一次日程");
        waitFor("the deletion", detail::isFinishing);

        // The series ends on the day before today, so past days keep it: if today is 2026-03-20,
        // repratEndTime becomes 2026-03-19.
        assertEquals(LocalDate.now().minusDays(1).toString(), row("schedules", "id", "sc5").get("repratEndTime").getAsString());
        waitFor("the day without it", () -> !dayTitles(screen).contains("健身打卡"));
    }

    @Test
    public void C7_browseSchedulesByTab() throws Exception {
        ScheduleCalendarActivity screen = calendar("sunqi");
        menu(screen, "日程列表");
        ScheduleListActivity list = next(ScheduleListActivity.class);
        // Tab 0 shows the account's own schedules and those shared with it together.
        waitFor("全部", () -> listTitles(list).contains("季度总结会") && listTitles(list).contains("部门晨会"));
        View own = itemWithText(list.findViewById(R.id.recycler_view), "季度总结会");
        // Each row shows its share type and its creator.
        assertEquals("我的日程", ((TextView) own.findViewById(R.id.tv_schedule_share_type)).getText().toString());
        assertEquals("孙七", ((TextView) own.findViewById(R.id.tv_schedule_creator)).getText().toString());

        TabLayout tabs = list.findViewById(R.id.tab_layout);
        // Tab 1 holds only the account's own schedules, and tab 2 only those shared with it.
        tabs.getTabAt(1).select();
        waitFor("我的日程", () -> listTitles(list).equals(Arrays.asList("季度总结会")));
        tabs.getTabAt(2).select();
        waitFor("共享给我的日程", () -> listTitles(list).contains("部门晨会") && !listTitles(list).contains("季度总结会"));
        // belongsUid u5 ties 季度总结会 to the account logged in here.
        assertEquals("u5", row("schedules", "title", "季度总结会").get("belongsUid").getAsString());
    }

    @Test
    public void C8_searchSchedules() throws Exception {
        ScheduleCalendarActivity screen = calendar("sunqi");
        menu(screen, "日程列表");
        ScheduleListActivity list = next(ScheduleListActivity.class);
        // The search screen opens from the list. Typed text filters the rows by title, and tab 2
        // limits results to shared schedules, none of which match here.
        list.findViewById(R.id.ll_search).performClick();
        ScheduleSearchActivity search = next(ScheduleSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("总结");
        waitFor("the results", () -> listTitles(search).equals(Arrays.asList("季度总结会")));
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor("nothing shared matches", () -> listTitles(search).isEmpty());
        // The matching row's content holds the typed text as well.
        assertEquals("第一季度工作总结", row("schedules", "title", "季度总结会").get("content").getAsString());
    }

    private static ScheduleShareActivity sharing(String account) {
        // Same login as calendar(), but opens the app's entry labelled 日程共享.
        return openApp(passwordLogin(account, "123456"), "日程共享", ScheduleShareActivity.class);
    }

    private static List<String> sharers(Activity screen) {
        // Sharer rows on the share, picker and sharer-search screens all use the tv_sharer_name
        // id.
        return rows(screen.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_sharer_name);
    }

    private static String scopeOf(Activity screen, String name) {
        // Reads the permission label in the row that shows this name.
        return ((TextView) itemWithText(screen.findViewById(R.id.recycler_view), name).findViewById(R.id.tv_sharer_scope)).getText().toString();
    }

    @Test
    public void C9_seeWhoSharesWithWhom() throws Exception {
        ScheduleShareActivity screen = sharing("zhouba");
        // Tab 0 lists the people this account shares with, each with a permission label.
        waitFor("我共享的", () -> sharers(screen).containsAll(Arrays.asList("张三", "孙七")));
        assertEquals("创建和编辑", scopeOf(screen, "张三"));
        assertEquals("仅查看", scopeOf(screen, "孙七"));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor("共享给我的", () -> sharers(screen).equals(Arrays.asList("赵六")));
        // Tab 1 lists those who share with this account and hides the add button.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_add_sharer).getVisibility());
        // sh3 names u6 in shareUid, the field that C10 shows holds the person shared with.
        assertEquals("u6", row("scheduleShares", "id", "sh3").get("shareUid").getAsString());

        screen.findViewById(R.id.ll_search).performClick();
        // The sharer search starts on tab 0 here and narrows the list to names matching the typed
        // text.
        ScheduleSharerSearchActivity search = next(ScheduleSharerSearchActivity.class);
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(0).select();
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("孙");
        waitFor("the found sharer", () -> sharers(search).equals(Arrays.asList("孙七")));
    }

    @Test
    public void C10_shareMyScheduleWithPeople() throws Exception {
        ScheduleShareActivity screen = sharing("wangwu");
        screen.findViewById(R.id.iv_add_sharer).performClick();
        ScheduleSharerActivity form = next(ScheduleSharerActivity.class);
        TextView save = ((TitleBar) form.findViewById(R.id.tb_title)).getRightView();
        quiet();
        save.performClick();
        // Saving with no sharer chosen is refused with a toast.
        toast("请添加共享人");

        form.findViewById(R.id.iv_select_people).performClick();
        // The people picker is another screen started for a result; its result is passed back to
        // the form by hand.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        SelectPeopleActivity people = Robolectric.buildActivity(SelectPeopleActivity.class, request.intent).setup().get();
        // A tab appearing is the sign that the picker has loaded, so typing only starts after it.
        waitFor("the picker's tabs", () -> ((TabLayout) people.findViewById(R.id.tab_layout)).getTabCount() > 0);
        ((EditText) people.findViewById(R.id.Search_et)).setText("张三");
        waitFor("张三 found", () -> itemWithText(people.findViewById(R.id.SearchData_rv), "张三") != null);
        itemWithText(people.findViewById(R.id.SearchData_rv), "张三").performClick();
        people.findViewById(R.id.ConfirmSelect_tv).performClick();
        shadowOf(form).receiveResult(request.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("张三", ((TextView) form.findViewById(R.id.tv_select_people)).getText().toString());
        ((RadioButton) form.findViewById(R.id.rb_create_and_edit)).setChecked(true);
        quiet();
        save.performClick();
        waitFor("the saved share", form::isFinishing);

        JsonObject share = null;
        // The share is identified by two fields, so the rows are scanned here instead of using
        // row(); the loop keeps the last match. separationPowerUid holds the owner u3 and shareUid
        // the person shared with, u1.
        for (JsonElement e : OaServer.startForTests().rows("scheduleShares")) {
            JsonObject o = e.getAsJsonObject();
            if ("u3".equals(o.get("separationPowerUid").getAsString()) && "u1".equals(o.get("shareUid").getAsString())) {
                share = o;
            }
        }
        assertNotNull(share);
        // 创建和编辑 is stored as power 2, and the share screen then shows that label for the new row.
        assertEquals(2, share.get("power").getAsInt());
        waitFor("the new sharer", () -> sharers(screen).contains("张三"));
        assertEquals("创建和编辑", scopeOf(screen, "张三"));
    }

    @Test
    public void C11_changeASharersPermission() throws Exception {
        ScheduleShareActivity screen = sharing("zhaoliu");
        waitFor("王五", () -> sharers(screen).contains("王五"));
        itemWithText(screen.findViewById(R.id.recycler_view), "王五").findViewById(R.id.tv_sharer_edit).performClick();
        ScheduleSharerActivity form = next(ScheduleSharerActivity.class);
        // Editing a share opens the form with its person and its current permission already filled
        // in.
        assertEquals("王五", ((TextView) form.findViewById(R.id.tv_select_people)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_view)).isChecked());
        ((RadioButton) form.findViewById(R.id.rb_create_and_edit)).setChecked(true);
        quiet();
        ((TitleBar) form.findViewById(R.id.tb_title)).getRightView().performClick();
        waitFor("the saved permission", form::isFinishing);

        // Switching to 创建和编辑 stores power 2 in sh4, and the share screen's label follows.
        assertEquals(2, row("scheduleShares", "id", "sh4").get("power").getAsInt());
        waitFor("the new permission", () -> "创建和编辑".equals(scopeOf(screen, "王五")));
    }

    @Test
    public void C12_stopSharingWithSomeone() throws Exception {
        ScheduleShareActivity screen = sharing("zhaoliu");
        waitFor("张三", () -> sharers(screen).contains("张三"));
        quiet();
        itemWithText(screen.findViewById(R.id.recycler_view), "张三").findViewById(R.id.tv_sharer_delete).performClick();
        // Deleting asks for confirmation in a MaterialDialog first; the positive button removes
        // the share.
        MaterialDialog dialog = waitForDialog("确定删除?", d -> "确定删除?".equals(d.getContentView().getText().toString()));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the row gone", () -> !sharers(screen).contains("张三"));
        // Only sh5 goes: the row disappears from the screen and the server, while other sharers
        // stay.
        assertNull(row("scheduleShares", "id", "sh5"));
        assertTrue(sharers(screen).contains("王五"));
    }

    /** The whole round: what C3 creates shows on its day, in the list and the search, and a long press there deletes it. */
    @Test
    public void C6_createdScheduleListedFoundAndDeletedFromTheList() throws Exception {
        ScheduleCalendarActivity screen = calendar("zhouba");
        screen.findViewById(R.id.iv_add_schedule).performClick();
        ScheduleDetailActivity form = next(ScheduleDetailActivity.class);
        waitFor("the default type", () -> "会议".equals(selected(form, R.id.fsv_schedule_type)));
        // Only the title is set, so every other field keeps the form's defaults.
        input(form, R.id.fiv_schedule_title).setText("客户回访");
        form.findViewById(R.id.tv_schedule_commit).performClick();
        waitFor("the saved schedule", form::isFinishing);
        // The day comes from the first ten characters of startTime, as in C3.
        LocalDate day = LocalDate.parse(row("schedules", "title", "客户回访").get("startTime").getAsString().substring(0, 10));
        cell(screen, day).performClick();
        waitFor("its day", () -> dayTitles(screen).contains("客户回访"));

        menu(screen, "日程列表");
        ScheduleListActivity list = next(ScheduleListActivity.class);
        waitFor("the list", () -> listTitles(list).contains("客户回访"));
        // The list activity stays alive while search is open, so the long press below goes to the
        // list and not to the search screen.
        list.findViewById(R.id.ll_search).performClick();
        ScheduleSearchActivity search = next(ScheduleSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("回访");
        waitFor("the search", () -> listTitles(search).equals(Arrays.asList("客户回访")));

        quiet();
        // A long press opens a dialog with a 删除 entry. Choosing it removes the row from the list
        // and from the server.
        itemWithText(list.findViewById(R.id.recycler_view), "客户回访").performLongClick();
        MaterialDialog dialog = waitForDialog("删除", d -> itemWithText(d.getWindow().getDecorView(), "删除") != null);
        itemWithText(dialog.getWindow().getDecorView(), "删除").performClick();
        waitFor("the row gone", () -> !listTitles(list).contains("客户回访"));
        assertNull(row("schedules", "title", "客户回访"));
    }
}
