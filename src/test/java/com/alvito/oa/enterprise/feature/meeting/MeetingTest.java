/*
 * Drives the meeting screens end to end under Robolectric and checks both what the screens show
 * and the rows the server stores, which are read through serverRow, find, field and receipt. Each
 * test logs in with open, reaches a list through tab and a row through row, then works details,
 * forms, bottom sheets, pickers and confirmation dialogs through the helpers. Activities the app
 * starts are only recorded, so next, pickPeople and pickFile build them from the recorded intent,
 * and the last two feed their result back to the caller. Lists load asynchronously, so every
 * lookup waits or idles the main looper, and a list must be reached through tab before row can
 * search it.
 */
package com.alvito.oa.enterprise.feature.meeting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.alvito.template.components.view.CommonEditView;
import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;
import cn.com.alvito.template.components.view.TextGroupView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.data.model.MeetingRoomReservationBean;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.github.gzuliyujiang.basepicker.ConfirmPicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

import me.rosuh.filepicker.FilePickerActivity;
import me.rosuh.filepicker.config.FilePickerManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest extends TestSupport {

    // ---- helpers ----

    /** Logs in and opens the workbench tile (我的会议, 会议审批 or 会议室预定). */
    private static <T extends Activity> T open(String account, String tile, Class<T> screen) {
        // Every account shares the password "123456". passwordLogin returns the main screen, and
        // openApp taps the named tile on it.
        return openApp(passwordLogin(account, "123456"), tile, screen);
    }

    /** The list of the tab that shows this meeting type (myApply, approved, ..., pending, agreed, disagreed), selected. */
    private static RecyclerView tab(MeetingListActivity screen, String type) {
        // The tab's list is found again on every waitUntil attempt, because fragments and their
        // views may not exist yet.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the tab " + type, () -> {
            int i = 0;
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A fragment matches only when its "meeting_type" argument equals the requested
                // type and its view has been created.
                if (f instanceof MeetingListFragment && type.equals(f.getArguments().getString("meeting_type")) && f.getView() != null) {
                    ViewPager pager = screen.findViewById(R.id.vp_content);
                    // i is the position among MeetingListFragments in fragment-manager order, used
                    // as the pager page. For example, if "approved" is the second list fragment, i
                    // is 1 and the pager moves to page 1. pause() then lets the reload that
                    // showing a tab triggers come back.
                    if (pager.getCurrentItem() != i) {
                        pager.setCurrentItem(i);
                        pause();
                    }
                    list[0] = f.getView().findViewById(R.id.rv_meeting);
                }
                // The counter moves only after the check, so for the current fragment i is still
                // its own index.
                i += f instanceof MeetingListFragment ? 1 : 0;
            }
            return list[0] != null;
        });
        return list[0];
    }

    /** The row of the list that shows this text, scrolled to; waits for it. */
    private static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil("the row " + text, () -> {
            // A RecyclerView binds only the rows near its viewport, so each position is scrolled
            // to in turn and checked. The loop stops at the first match. A null adapter means the
            // list has not loaded, and the attempt simply returns false.
            for (int i = 0; found[0] == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                found[0] = shows(list, text) ? itemWithText(list, text) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets the screen lay out (a list its rows) and tells whether it shows the text. */
    private static boolean shows(View root, String text) {
        // Runs the main looper for 20 ms of posted work, so pending binds and layouts happen
        // before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // A view that has never been laid out has height 0 and a RecyclerView in that state
        // creates no children. It is therefore forced to an exact 480×800 layout, which gives rows
        // something to search.
        if (root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        return itemWithText(root, text) != null;
    }

    /** Lets the requests under way come back (a tab reloads its list when shown). */
    private static void pause() {
        // Waits 300 ms of wall-clock time and idles the main looper every 20 ms, so responses
        // posted back to the main thread are delivered meanwhile.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test as an AssertionError instead of adding a checked
                // exception to every caller.
                throw new AssertionError(e);
            }
        }
    }

    private static void click(View root, String text) {
        View v = itemWithText(root, text);
        // Fails with "no <text>" when the view is missing, instead of a NullPointerException on
        // the click.
        assertNotNull("no " + text, v);
        v.performClick();
    }

    /** Waits for the confirmation with this content and confirms it. */
    private static void confirm(String content) {
        // Only a dialog whose content text equals the argument exactly is confirmed. Dialogs
        // without a content view are skipped, so bottom sheets and titled dialogs never match.
        waitForDialog(content, d -> d.getContentView() != null && content.equals(d.getContentView().getText().toString()))
                .getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // waitForStart yields the intent the app started, and setup() takes the activity through
        // create, start and resume, so the returned screen is live.
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /** Taps the row and waits for the meeting's detail to load. */
    private static MeetingDetailActivity detail(View row) {
        row.performClick();
        MeetingDetailActivity detail = next(MeetingDetailActivity.class);
        // A non-empty theme field is the sign that the detail request has answered, because it is
        // empty until then.
        waitUntil("the detail", () -> theme(detail).length() > 0);
        return detail;
    }

    private static String theme(MeetingDetailActivity detail) {
        return ((FormInputView) detail.findViewById(R.id.fiv_theme)).getInputText();
    }

    private static String selected(Activity screen, int id) {
        return ((FormSelectView) screen.findViewById(id)).getSelectText();
    }

    /** Taps an operation of the detail's bottom bar. */
    private static void operate(MeetingDetailActivity detail, String label) {
        View bar = detail.findViewById(R.id.ll_info_operation);
        // The bottom bar fills its buttons only after the detail loads, which is why the label is
        // waited for before the click.
        waitUntil("the operation " + label, () -> itemWithText(bar, label) != null);
        click(bar, label);
    }

    /** The newest showing dialog that is not a MaterialDialog (the bottom sheets); taps its row. */
    private static void pickInSheet(String text) {
        View[] row = new View[1];
        waitUntil("the sheet row " + text, () -> {
            // Every shown dialog is scanned and the loop does not break, so the last matching
            // dialog in shown order wins. MaterialDialog confirmations are skipped even when their
            // text matches.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!(d instanceof MaterialDialog) && d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                    row[0] = itemWithText(d.getWindow().getDecorView(), text);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }


    private static String field(String table, String id, String key) {
        // A missing key and a JSON null both give null, and any other value comes back in string
        // form.
        JsonElement e = serverRow(table, id).get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The receipt of this participant for that meeting. */
    private static JsonObject receipt(String meeting, String user) {
        // A receipt is the meetingReceipts row whose meetingId and participantId both match.
        return serverRow("meetingReceipts", r -> meeting.equals(r.get("meetingId").getAsString()) && user.equals(r.get("participantId").getAsString()));
    }

    // ---- meetings ----

    @Test
    public void G1_browseMyMeetingsAndOpenOne() {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        // Each check asks for its tab again through tab(...), because tab switches the pager and
        // the same title may appear under several meeting types.
        assertEquals("草稿", status(row(tab(screen, "myApply"), "项目周例会")));
        assertEquals("已同意", status(row(tab(screen, "myApply"), "安全生产专题会")));
        View upcoming = row(tab(screen, "approved"), "安全生产专题会");
        assertEquals("待召开", status(upcoming));
        assertEquals("第一会议室", ((TextView) upcoming.findViewById(R.id.tv_place)).getText().toString());
        assertNotNull(row(tab(screen, "toParticipate"), "安全生产专题会"));
        assertEquals("已召开", status(row(tab(screen, "involved"), "三季度经营分析会")));

        MeetingDetailActivity detail = detail(row(tab(screen, "approved"), "安全生产专题会"));
        assertEquals("安全生产专题会", theme(detail));
        assertEquals("专题会议", selected(detail, R.id.fsv_type));
        assertEquals("第一会议室", selected(detail, R.id.fsv_place));
        assertEquals("孙七", selected(detail, R.id.fsv_recorder));
        assertEquals("王五,赵六", selected(detail, R.id.fsv_participants));
        // The displayed start time is compared with the stored string, so the form must show it in
        // the server's own format.
        assertEquals(field("meetingRecords", "rec7", "startTime"), selected(detail, R.id.fsv_start_time));
        operate(detail, "查看回执");
        assertEquals("rec7", waitForStart(MeetingLookReceiptActivity.class).getStringExtra("meeting_id"));
    }

    @Test
    public void G2_seeMyMeetingsOnACalendar() {
        MeetingListActivity list = open("zhangsan", "我的会议", MeetingListActivity.class);
        ((TitleBar) list.findViewById(R.id.tb_title)).getRightView().performClick();
        // The title bar's right button opens the calendar screen. The 200 ms idle lets today's
        // meetings load before the list is searched.
        MyMeetingActivity calendar = next(MyMeetingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView today = calendar.findViewById(R.id.rv_meeting);
        View morning = row(today, "晨会");
        assertEquals("张三", ((TextView) morning.findViewById(R.id.tv_name)).getText().toString());

        MeetingDetailActivity detail = detail(morning);
        assertEquals("晨会", theme(detail));
        assertEquals(field("meetingRecords", "rec11", "endTime"), selected(detail, R.id.fsv_end_time));
    }

    @Test
    public void G3_applyForAMeetingFromAFreeSlot() throws Exception {
        // The slot text picks the free block after the booked meeting, so the form starts at
        // tomorrow 11:00, as the startTime assertion below checks.
        MeetingDetailActivity form = bookTomorrow("zhangsan", "第一会议室", "（ 11:00-23:59 可预定 ）");
        typeIn(form, R.id.fiv_theme, "数据治理启动会");
        ((FormSelectView) form.findViewById(R.id.fsv_type)).findViewById(R.id.ll_root).performClick();
        pickInSheet("培训会议");
        pickPeople(form, R.id.fsv_recorder, "王五");
        pickPeople(form, R.id.fsv_participants, "王五", "赵六");
        // Switching the reminder on shows the minute field that is filled next.
        form.findViewById(R.id.sgv_remind).findViewById(R.id.sv_right).performClick();
        ((EditText) form.findViewById(R.id.et_minute)).setText("30");
        form.findViewById(R.id.tgv_enclosure).performClick();
        // The attachment button started the file picker for a result, and pickFile answers it with
        // a file it writes itself.
        byte[] bytes = pickFile(form, "议程.txt", "启动会议程");
        waitUntil("the attachment", () -> shows(form.findViewById(R.id.rv_enclosure), "议程.txt"));
        form.findViewById(R.id.tv_commit).performClick();
        waitUntil("the submission", form::isFinishing);

        JsonObject app = find("meetings", "title", "数据治理启动会");
        // The asserted ids tie choices to stored values: 培训会议 is stored as meetingType "3",
        // recorder 王五 as "u3", and participants 王五 and 赵六 as ["u3","u4"].
        assertEquals("1", app.get("status").getAsString());
        assertEquals("3", app.get("meetingType").getAsString());
        assertEquals("room1", app.get("roomId").getAsString());
        assertEquals(tomorrow() + " 11:00", app.get("startTime").getAsString());
        assertEquals("u3", app.get("recorderId").getAsString());
        assertEquals("[\"u3\",\"u4\"]", app.get("participantIds").toString());
        assertEquals("30", app.get("remindMinute").getAsString());
        assertEquals("u6", app.get("approveUid").getAsString());
        // attr is stored as a JSON string holding an array, so it is parsed again. The first
        // file's url is then fetched and must return exactly the bytes that were picked.
        String url = JsonParser.parseString(app.get("attr").getAsString()).getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();
        assertArrayEquals(bytes, get("file/" + url, ""));
    }

    @Test
    public void G3_applicationFormChecks() throws Exception {
        MeetingDetailActivity form = bookTomorrow("zhaoliu", "财务会议室", "（ 00:00-23:59 可预定 ）");
        // Each commitExpecting fixes nothing, so the toast shows the form's next check in order.
        // Filling the field named by one toast brings up the next.
        commitExpecting(form, "请输入会议主题");
        typeIn(form, R.id.fiv_theme, "预算复核会");
        commitExpecting(form, "请选择会议类型");
        ((FormSelectView) form.findViewById(R.id.fsv_type)).findViewById(R.id.ll_root).performClick();
        pickInSheet("工作会议");

        // Wheel 3 is the hour, so turning it to 9 gives tomorrow 09:00. Turning the end time's
        // hour to 8 is refused with a toast, and the end time keeps 23:59.
        pickTime(form, R.id.fsv_start_time, 3, 9);
        assertEquals(tomorrow() + " 09:00", selected(form, R.id.fsv_start_time));
        pickTime(form, R.id.fsv_end_time, 3, 8);
        assertEquals("结束时间应晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(tomorrow() + " 23:59", selected(form, R.id.fsv_end_time));

        form.findViewById(R.id.sgv_cycle).findViewById(R.id.sv_right).performClick();
        commitExpecting(form, "周期会议请选择周期频率");
        ((FormSelectView) form.findViewById(R.id.fsv_rate)).findViewById(R.id.ll_root).performClick();
        pickInSheet("按天");
        commitExpecting(form, "周期会议请选择周期结束时间");
        ((FormSelectView) form.findViewById(R.id.fsv_cycle_end_time)).findViewById(R.id.ll_root).performClick();
        ((ConfirmPicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
        commitExpecting(form, "周期会议请输入周期频率值");
        // "0" and an eleven-digit number both get the message requiring one to three digits, so
        // both zero and length are checked.
        typeIn(form, R.id.fiv_rate, "0");
        commitExpecting(form, "周期会议周期频率值为1-3位正整数");
        typeIn(form, R.id.fiv_rate, "12345678901");
        commitExpecting(form, "周期会议周期频率值为1-3位正整数");
        typeIn(form, R.id.fiv_rate, "2");
        // Wheel 0 is the year, so the end time is pushed one year past tomorrow's year. A
        // recurring meeting must start and end on the same day, so this is refused.
        pickTime(form, R.id.fsv_end_time, 0, Integer.parseInt(tomorrow().substring(0, 4)) + 1);
        assertEquals("周期性会议不支持跨天", ShadowToast.getTextOfLatestToast());

        commitExpecting(form, "请选择会议纪要员");
        pickPeople(form, R.id.fsv_recorder, "赵六");
        commitExpecting(form, "请选择参会人员");
        pickPeople(form, R.id.fsv_participants, "张三");
        form.findViewById(R.id.sgv_remind).findViewById(R.id.sv_right).performClick();
        commitExpecting(form, "开启会议提醒,需要提醒时间");
        // After every refusal nothing has reached the server under this title.
        assertNull(find("meetings", "title", "预算复核会"));
    }

    @Test
    public void G4_editADraftApplication() throws Exception {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        // The 修改 button on a draft row opens the detail screen as an editable form that is already
        // filled in.
        click(row(tab(screen, "myApply"), "项目周例会"), "修改");
        MeetingDetailActivity form = next(MeetingDetailActivity.class);
        waitUntil("the draft", () -> theme(form).length() > 0);
        assertEquals("赵六", selected(form, R.id.fsv_participants).split(",")[1]);
        typeIn(form, R.id.fiv_theme, "项目周例会（第12周）");
        typeIn(form, R.id.fiv_explain, "各组汇报进度");
        form.findViewById(R.id.tv_commit).performClick();
        waitUntil("the update", form::isFinishing);

        assertEquals("项目周例会（第12周）", field("meetings", "ma1", "title"));
        assertEquals("各组汇报进度", field("meetings", "ma1", "description"));
        // After the edit is submitted, the stored status is "1" and the row shows 审批中, the same
        // pair a new application gets in G3.
        assertEquals("1", field("meetings", "ma1", "status"));
        assertEquals("审批中", status(row(tab(screen, "myApply"), "项目周例会（第12周）")));
    }

    @Test
    public void G5_deleteAWithdrawnApplicationAndACancelledMeeting() {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        RecyclerView mine = tab(screen, "myApply");
        click(row(mine, "年度总结筹备会"), "删除");
        confirm("确认删除会议?");
        // The withdrawn application's row is removed from the server entirely.
        waitUntil("the deletion", () -> serverRow("meetings", "ma4") == null);
        waitUntil("the row gone", () -> !shows(mine, "年度总结筹备会"));

        RecyclerView approved = tab(screen, "approved");
        View cancelled = row(approved, "部门协调会");
        assertEquals("已取消", status(cancelled));
        click(cancelled, "删除");
        confirm("确认删除会议?");
        // The cancelled meeting's record stays on the server, so the test waits for its text to
        // contain "u1" instead of waiting for a null row.
        waitUntil("the meeting deleted", () -> serverRow("meetingRecords", "rec10").toString().contains("u1"));
        waitUntil("the meeting's row gone", () -> !shows(approved, "部门协调会"));
    }

    @Test
    public void G6_withdrawAnApplicationUnderApproval() {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        RecyclerView mine = tab(screen, "myApply");
        View pending = row(mine, "季度预算评审会");
        assertEquals("审批中", status(pending));
        click(pending, "撤回");
        confirm("确认撤回会议?");
        // A withdrawal is stored as status "4", and the list must reload before the row shows 已撤回.
        waitUntil("the withdrawal", () -> "4".equals(field("meetings", "ma2", "status")));
        waitUntil("the row's status", () -> shows(mine, "已撤回") && "已撤回".equals(status(row(mine, "季度预算评审会"))));
    }

    @Test
    public void G7_cancelAnUpcomingMeeting() {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        RecyclerView approved = tab(screen, "approved");
        View upcoming = row(approved, "供应商评审会");
        assertEquals("待召开", status(upcoming));
        click(upcoming, "取消");
        confirm("确认取消会议?");
        // A cancellation shows only as a "cancelled" key appearing on the record.
        waitUntil("the cancellation", () -> serverRow("meetingRecords", "rec8").has("cancelled"));
        waitUntil("the row's status", () -> shows(approved, "已取消") && "已取消".equals(status(row(approved, "供应商评审会"))));
    }

    @Test
    public void G8_attendAnInvitation() {
        MeetingListActivity screen = open("wangwu", "我的会议", MeetingListActivity.class);
        RecyclerView toAttend = tab(screen, "toParticipate");
        click(row(toAttend, "安全生产专题会"), "回执");
        pickInSheet("参加");
        // Choosing 参加 stores receipt status "1" for u3, after which the row no longer offers 回执.
        waitUntil("the receipt", () -> "1".equals(receipt("rec7", "u3").get("status").getAsString()));
        waitUntil("the 回执 button gone", () -> !shows(row(toAttend, "安全生产专题会"), "回执"));
    }

    @Test
    public void G8_declineAnInvitationWithAReason() throws Exception {
        MeetingListActivity screen = open("zhaoliu", "我的会议", MeetingListActivity.class);
        MeetingDetailActivity detail = detail(row(tab(screen, "toParticipate"), "安全生产专题会"));
        operate(detail, "回执");
        pickInSheet("不参加");
        // Choosing 不参加 opens a reason screen. Its first tap, with an empty reason, must only toast
        // and must not send anything.
        MeetingReceiptActivity reason = next(MeetingReceiptActivity.class);
        quiet();
        reason.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入不参加原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("当天在外地出差");
        quiet();
        reason.findViewById(R.id.tv_ok).performClick();
        waitUntil("the receipt", reason::isFinishing);
        assertEquals("2", receipt("rec7", "u4").get("status").getAsString());
        assertEquals("当天在外地出差", receipt("rec7", "u4").get("reason").getAsString());
    }

    @Test
    public void G9_seeTheReceipts() {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        click(row(tab(screen, "approved"), "安全生产专题会"), "查看回执");
        MeetingLookReceiptActivity receipts = next(MeetingLookReceiptActivity.class);
        RecyclerView list = receipts.findViewById(R.id.rv_receipt);
        // The labels are indexed by stored receipt status. For example, a status of "2" must show
        // labels[2], 不参加.
        String[] labels = {"暂未回执", "参加", "不参加"};
        for (String[] p : new String[][]{{"王五", "u3"}, {"赵六", "u4"}}) {
            View person = row(list, p[0]);
            int state = Integer.parseInt(receipt("rec7", p[1]).get("status").getAsString());
            assertEquals(labels[state], ((TextView) person.findViewById(R.id.tv_status)).getText().toString());
        }
        // Tapping a participant's avatar opens their contact card, with data_id set to the
        // participant id.
        row(list, "王五").findViewById(R.id.imv_header).performClick();
        assertEquals("u3", waitForStart(ContactBaseInfoActivity.class).getStringExtra("data_id"));
    }

    @Test
    public void G10_uploadMeetingMinutes() throws Exception {
        MeetingListActivity screen = open("wangwu", "我的会议", MeetingListActivity.class);
        click(row(tab(screen, "involved"), "项目复盘会"), "上传会议纪要");
        MeetingUploadSummaryActivity upload = next(MeetingUploadSummaryActivity.class);
        quiet();
        // An upload without a file is refused with a toast before the file picker has been opened.
        upload.findViewById(R.id.tv_upload).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());

        upload.findViewById(R.id.tgv_upload).performClick();
        byte[] bytes = pickFile(upload, "复盘纪要.docx", "复盘结论：按期上线");
        waitUntil("the file", () -> shows(upload.findViewById(R.id.rv_summary), "复盘纪要.docx"));
        ((EditText) upload.findViewById(R.id.et_hint)).setText("请查收复盘纪要");
        ((CheckBox) upload.findViewById(R.id.cb_system)).setChecked(true);
        quiet();
        upload.findViewById(R.id.tv_upload).performClick();
        waitUntil("the upload", upload::isFinishing);

        JsonObject meeting = serverRow("meetingRecords", "rec12");
        assertEquals("请查收复盘纪要", meeting.get("recordMessage").getAsString());
        // The ticked system checkbox is stored as the only channel, ["SYSTEM"].
        assertEquals("[\"SYSTEM\"]", meeting.get("recordChannels").toString());
        JsonObject file = meeting.getAsJsonArray("recordFiles").get(0).getAsJsonObject();
        assertEquals("复盘纪要.docx", file.get("name").getAsString());
        assertArrayEquals(bytes, get("file/" + file.get("url").getAsString(), ""));
        // The involved tab is fetched again so the reloaded row is searched, and it must now offer
        // 查看会议纪要.
        waitUntil("查看会议纪要 in the row", () -> shows(tab(screen, "involved"), "项目复盘会") && itemWithText(row(tab(screen, "involved"), "项目复盘会"), "查看会议纪要") != null);
    }

    @Test
    public void G11_readMinutesAndAttachments() throws Exception {
        MeetingListActivity screen = open("zhaoliu", "我的会议", MeetingListActivity.class);
        View held = row(tab(screen, "involved"), "三季度经营分析会");
        click(held, "查看会议纪要");
        MeetingSummaryActivity minutes = next(MeetingSummaryActivity.class);
        View minute = row(minutes.findViewById(R.id.rv_summary), "经营分析会纪要.docx");
        minute.performClick();
        // Tapping a minutes file opens the web-view preview, and assertPreviews checks the content
        // it shows.
        assertPreviews(waitForStart(CommonWebViewActivity.class), "三季度经营分析会纪要：收入同比增长。");

        MeetingDetailActivity detail = detail(row(tab(screen, "involved"), "三季度经营分析会"));
        View attachment = row(detail.findViewById(R.id.rv_enclosure), "经营数据.xlsx");
        attachment.performClick();
        assertPreviews(waitForStart(CommonWebViewActivity.class), "三季度经营数据表");
        assertEquals(View.VISIBLE, attachment.findViewById(R.id.tv_download).getVisibility());
        // read-only rows: no 允许下载 radios, no more icon
        for (View readOnly : new View[]{minute, attachment}) {
            assertEquals(View.GONE, readOnly.findViewById(R.id.ll_operation).getVisibility());
            assertEquals(View.GONE, readOnly.findViewById(R.id.imv_more).getVisibility());
        }
        attachment.findViewById(R.id.tv_download).performClick();
        Intent download = waitForStart(FileDownloadActivity.class);
        // The download intent carries the absolute file URL, built from the server's base URL.
        assertEquals(server().baseUrl() + "file/Normal/meeting-data.xlsx", download.getStringExtra("url"));
    }

    @Test
    public void G12_seeWhyMyApplicationWasReturned() {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        View returned = row(tab(screen, "myApply"), "客户需求沟通会");
        assertEquals("已退回", status(returned));
        click(returned, "查看退回原因");
        // The return reason shows in a dialog titled 意见, and its text is the stored reply.
        MaterialDialog reason = waitForDialog("意见", d -> "意见".equals(d.getTitleView().getText().toString()));
        assertEquals(field("meetings", "ma3", "reply"), reason.getContentView().getText().toString());
    }

    @Test
    public void G13_browseMeetingsAwaitingMyApproval() {
        MeetingListActivity screen = open("zhouba", "会议审批", MeetingListActivity.class);
        View pending = row(tab(screen, "pending"), "党建活动筹备会");
        assertEquals("综合管理部", ((TextView) pending.findViewById(R.id.tv_department)).getText().toString());
        assertNotNull(itemWithText(pending, "同意"));
        assertNotNull(row(tab(screen, "agreed"), "三季度经营分析会"));
        assertNotNull(row(tab(screen, "disagreed"), "客户需求沟通会"));
        // countRows counts only rows currently attached, so this zero shows that the meeting is
        // absent from the visible pending rows.
        assertEquals(0, countRows(tab(screen, "pending"), "安全生产专题会"));

        MeetingDetailActivity detail = detail(row(tab(screen, "pending"), "党建活动筹备会"));
        assertEquals("孙七", ((TextGroupView) detail.findViewById(R.id.tgv_applicant_name)).getRightTextView().getText().toString());
        operate(detail, "同意");
        // In an approver's detail, 退回 sits next to 同意. Tapping 同意 opens the confirmation, but it
        // is left unanswered here.
        assertNotNull(itemWithText(detail.findViewById(R.id.ll_info_operation), "退回"));
    }

    @Test
    public void G14_approveAMeeting() {
        MeetingListActivity screen = open("zhouba", "会议审批", MeetingListActivity.class);
        MeetingDetailActivity detail = detail(row(tab(screen, "pending"), "信息化建设推进会"));
        operate(detail, "同意");
        confirm("是否将会议审批通过?");
        waitUntil("the approval", detail::isFinishing);
        // Approval stores status "2" and creates a meetingRecords row for ma5. That row copies the
        // start time and opens a receipt with status "0" for u1 and for u4.
        assertEquals("2", field("meetings", "ma5", "status"));
        JsonObject meeting = find("meetingRecords", "meetingId", "ma5");
        assertEquals(field("meetings", "ma5", "startTime"), meeting.get("startTime").getAsString());
        assertEquals("0", receipt(meeting.get("id").getAsString(), "u1").get("status").getAsString());
        assertEquals("0", receipt(meeting.get("id").getAsString(), "u4").get("status").getAsString());
        assertNotNull(row(tab(screen, "agreed"), "信息化建设推进会"));
    }

    @Test
    public void G15_returnAnApplicationWithAReason() throws Exception {
        MeetingListActivity screen = open("zhouba", "会议审批", MeetingListActivity.class);
        click(row(tab(screen, "pending"), "华东分公司工作汇报"), "退回");
        MeetingReturnActivity reason = next(MeetingReturnActivity.class);
        quiet();
        reason.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入退回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("与董事会时间冲突，请改期");
        quiet();
        reason.findViewById(R.id.tv_ok).performClick();
        waitUntil("the return", reason::isFinishing);
        // A return is stored as status "3", with the typed reason as reply.
        assertEquals("3", field("meetings", "ma6", "status"));
        assertEquals("与董事会时间冲突，请改期", field("meetings", "ma6", "reply"));
        assertNotNull(row(tab(screen, "disagreed"), "华东分公司工作汇报"));
    }

    @Test
    public void G16_searchMeetings() throws Exception {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        // The myApply list is waited for first, so the search screen opens from a loaded list.
        tab(screen, "myApply");
        ((CommonEditView) screen.findViewById(R.id.cev_search)).performClick();
        MeetingSearchActivity search = next(MeetingSearchActivity.class);
        quiet();
        TabLayout tabs = search.findViewById(R.id.tl_tab);
        // Switching tabs with an empty query is refused with a toast.
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        tabs.selectTab(tabs.getTabAt(0));
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("预算");
        RecyclerView found = search.findViewById(R.id.rv_meeting);
        assertNotNull(row(found, "季度预算评审会"));
        // Typing "预算" must narrow the results to exactly one meeting.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(0, countRows(found, "安全生产专题会"));
    }

    // ---- meeting rooms ----

    @Test
    public void R1_checkARoomsBookings() {
        MeetingRoomReservationActivity rooms = open("zhangsan", "会议室预定", MeetingRoomReservationActivity.class);
        waitUntil("the first room", () -> "第一会议室".equals(text(rooms, R.id.tv_meeting_room)));
        assertEquals("30人", text(rooms, R.id.tv_meeting_room_capacity));
        RecyclerView day = rooms.findViewById(R.id.recycler_view);

        showDay(rooms, 1);
        waitUntil("tomorrow's bookings", () -> shows(day, "安全生产专题会"));
        // Tomorrow in the first room splits into free, booked and free blocks around 安全生产专题会:
        // 00:00-10:00, the meeting, then 11:00-23:59.
        assertEquals("[16, 32, 16]", types(day));
        assertNotNull(itemWithText(day, "（ 00:00-10:00 可预定 ）"));
        assertNotNull(itemWithText(day, "（ 11:00-23:59 可预定 ）"));
        MeetingDetailActivity booked = detail(row(day, "安全生产专题会"));
        assertEquals("第一会议室", selected(booked, R.id.fsv_place));
        assertEquals(field("meetingRecords", "rec7", "endTime"), selected(booked, R.id.fsv_end_time));
        showDay(rooms, -2);
        waitUntil("a past day", () -> shows(day, "三季度经营分析会"));
        assertEquals("[48, 32, 48]", types(day));

        chooseRoom(rooms, "第二会议室");
        waitUntil("the second room", () -> "第二会议室".equals(text(rooms, R.id.tv_meeting_room)));
        showDay(rooms, -1);
        waitUntil("its booking", () -> shows(day, "项目复盘会"));
        assertEquals("[48, 32, 48]", types(day));
        showDay(rooms, 1);
        // A day with no bookings is one free block covering the whole day.
        waitUntil("a free day", () -> "[16]".equals(types(day)));
        assertTrue(shows(day, "（ 00:00-23:59 可预定 ）"));
    }

    @Test
    public void R2_bookARoomFromAFreeSlot() {
        MeetingDetailActivity form = bookTomorrow("wangwu", "第二会议室", "（ 00:00-23:59 可预定 ）");
        // A form opened from a free block is titled 预约会议 and is already filled with the room and
        // the block's start and end.
        assertNotNull(itemWithText(form.findViewById(R.id.tb_title), "预约会议"));
        assertEquals("第二会议室", selected(form, R.id.fsv_place));
        assertEquals(tomorrow() + " 00:00", selected(form, R.id.fsv_start_time));
        assertEquals(tomorrow() + " 23:59", selected(form, R.id.fsv_end_time));
    }

    @Test
    public void R3_seeARoomsDetailsAndScope() {
        MeetingRoomReservationActivity rooms = open("wangwu", "会议室预定", MeetingRoomReservationActivity.class);
        waitUntil("the first room", () -> "第一会议室".equals(text(rooms, R.id.tv_meeting_room)));
        chooseRoom(rooms, "第二会议室");
        // Tapping the selected room opens its detail, which is filled from the server.
        rooms.findViewById(R.id.ll_meeting_room_selected).performClick();
        MeetingRoomDetailActivity room = next(MeetingRoomDetailActivity.class);
        waitUntil("the room", () -> "第二会议室".equals(right(room, R.id.tgv_meeting_room_name)));
        assertEquals("小会议室", right(room, R.id.tgv_meeting_room_type));
        assertEquals("总部大楼3楼302", right(room, R.id.tgv_meeting_room_address));
        assertEquals("12", right(room, R.id.tgv_meeting_room_capacity));
        assertEquals("投影仪", right(room, R.id.tgv_meeting_room_devices));
        assertEquals("周八", right(room, R.id.tgv_meeting_room_manager));
        assertEquals("启用", right(room, R.id.tgv_meeting_room_status));
        assertEquals("查看权限", right(room, R.id.tgv_meeting_room_scope_of_use));
        room.findViewById(R.id.tgv_meeting_room_scope_of_use).performClick();
        MeetingRoomScopeOfUseActivity scope = next(MeetingRoomScopeOfUseActivity.class);
        String text = text(scope, R.id.tv_scope_of_use);
        // The scope screen lists people, departments and places together in one text, so all three
        // are looked for in it.
        assertTrue(text, text.contains("孙七") && text.contains("信息技术部") && text.contains("党员之家"));
    }

    // ---- the path of one meeting ----

    /**
     * The whole path of one meeting: zhangsan books today's free time of 第二会议室 from two
     * minutes on (G3), zhouba approves it (G14), both participants answer while it is upcoming (G8,
     * G9); once it has begun the recorder uploads the minutes (G10) and a participant reads them (G11).
     */
    @Test
    public void bookedMeetingIsApprovedAnsweredAndMinuted() throws Exception {
        // A null slot text makes book take the day's first free block. Its time is then
        // overwritten with a start two minutes from now.
        MeetingDetailActivity form = book("zhangsan", "第二会议室", 0, null);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, 2);
        // Wheels 3 and 4 are the hour and the minute. Calendar.add has already carried any minute
        // overflow into the hour, so for example 10:59 becomes 11:01.
        pickTime(form, R.id.fsv_start_time, 3, start.get(Calendar.HOUR_OF_DAY));
        pickTime(form, R.id.fsv_start_time, 4, start.get(Calendar.MINUTE));
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(start.getTime());
        assertEquals(startTime, selected(form, R.id.fsv_start_time));
        typeIn(form, R.id.fiv_theme, "接口联调会");
        ((FormSelectView) form.findViewById(R.id.fsv_type)).findViewById(R.id.ll_root).performClick();
        pickInSheet("专题会议");
        pickPeople(form, R.id.fsv_recorder, "赵六");
        pickPeople(form, R.id.fsv_participants, "王五", "赵六");
        form.findViewById(R.id.tv_commit).performClick();
        waitUntil("the application", form::isFinishing);
        // The application's id links it to the meeting record that approval creates.
        String application = find("meetings", "title", "接口联调会").get("id").getAsString();

        logOut();
        MeetingListActivity approval = open("zhouba", "会议审批", MeetingListActivity.class);
        click(row(tab(approval, "pending"), "接口联调会"), "同意");
        confirm("是否将会议审批通过?");
        waitUntil("the meeting", () -> find("meetingRecords", "meetingId", application) != null);
        String meeting = find("meetingRecords", "meetingId", application).get("id").getAsString();
        assertEquals(startTime, field("meetingRecords", meeting, "startTime"));

        // Each participant logs in separately, while the meeting is still upcoming, and answers
        // 参加. The receipt is checked under their own id, u3 or u4.
        for (String[] who : new String[][]{{"wangwu", "u3"}, {"zhaoliu", "u4"}}) {
            logOut();
            MeetingListActivity mine = open(who[0], "我的会议", MeetingListActivity.class);
            View invitation = row(tab(mine, "toParticipate"), "接口联调会");
            assertEquals("待召开", status(invitation));
            click(invitation, "回执");
            pickInSheet("参加");
            waitUntil(who[0] + "'s receipt", () -> "1".equals(receipt(meeting, who[1]).get("status").getAsString()));
        }

        // Sleeps in real time until the current minute reaches the start. The zero-padded
        // "yyyy-MM-dd HH:mm" strings sort in time order, so for example "… 10:06" < "… 10:07"
        // keeps the loop going until 10:07.
        while (new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()).compareTo(startTime) < 0) {
            Thread.sleep(1000);
        }
        logOut();
        MeetingListActivity recorder = open("zhaoliu", "我的会议", MeetingListActivity.class);
        View running = row(tab(recorder, "toParticipate"), "接口联调会");
        // Once the start has passed, the recorder's row shows 进行中 and offers the upload.
        assertEquals("进行中", status(running));
        click(running, "上传会议纪要");
        MeetingUploadSummaryActivity upload = next(MeetingUploadSummaryActivity.class);
        upload.findViewById(R.id.tgv_upload).performClick();
        pickFile(upload, "联调纪要.docx", "联调结论：接口全部打通");
        waitUntil("the file", () -> shows(upload.findViewById(R.id.rv_summary), "联调纪要.docx"));
        quiet();
        upload.findViewById(R.id.tv_upload).performClick();
        waitUntil("the minutes", upload::isFinishing);

        logOut();
        MeetingListActivity participant = open("wangwu", "我的会议", MeetingListActivity.class);
        click(row(tab(participant, "toParticipate"), "接口联调会"), "查看会议纪要");
        MeetingSummaryActivity minutes = next(MeetingSummaryActivity.class);
        row(minutes.findViewById(R.id.rv_summary), "联调纪要.docx").performClick();
        assertPreviews(waitForStart(CommonWebViewActivity.class), "联调结论：接口全部打通");
    }

    // ---- helpers of the jobs ----

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String right(Activity screen, int id) {
        return ((TextGroupView) screen.findViewById(id)).getRightTextView().getText().toString();
    }

    /**
     * Only children that are attached now are counted, and the list is not scrolled, so rows
     * further down are not seen.
     */
    private static int countRows(RecyclerView list, String text) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            n += itemWithText(list.getChildAt(i), text) != null ? 1 : 0;
        }
        return n;
    }

    /** Ends the user's session before the next one logs in, as each test starts. */
    private void logOut() {
        loggedOut();
    }

    private static String tomorrow() {
        // Adds 24 hours to now and keeps only the date part.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
    }

    /** The first server row whose field has this value, or null. */
    private static JsonObject find(String table, String key, String value) {
        // Rows that lack the key or hold JSON null never match. The value is compared as a string,
        // so a number stored as 5 matches "5".
        return serverRow(table, o -> o.get(key) != null && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString()));
    }

    private static void typeIn(Activity form, int id, String text) {
        ((FormInputView) form.findViewById(id)).getEditText().setText(text);
    }

    private static void commitExpecting(MeetingDetailActivity form, String toast) throws InterruptedException {
        quiet();
        form.findViewById(R.id.tv_commit).performClick();
        // Reads the toast from the commit tap. The test fails if the commit raises no toast or a
        // different one.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The field's date-time picker: turns wheel i (0 year .. 4 minute) to the value and confirms. */
    private static void pickTime(MeetingDetailActivity form, int field, int wheel, int value) throws InterruptedException {
        quiet();
        ((FormSelectView) form.findViewById(field)).findViewById(R.id.ll_root).performClick();
        // The field's tap shows the DatimePicker as the newest dialog, so it is taken from
        // ShadowDialog.
        DatimePicker picker = (DatimePicker) ShadowDialog.getLatestDialog();
        turn(picker.getWheelLayout(), wheel, value);
        picker.getOkView().performClick();
    }

    /** Turns wheel i of a picker to the value, as the user does. */
    private static void turn(View wheels, int i, int value) {
        // Wheel i sits at child 2*i, because the layout's children alternate. The hour (i = 3),
        // for example, is child 6.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) wheels).getChildAt(2 * i);
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the listener is
        // called by hand, the way a user's scroll would call it.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Shows the day N days from today in the room's calendar. */
    private static void showDay(MeetingRoomReservationActivity rooms, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        ((CalendarView) rooms.findViewById(R.id.cv_calendarView))
                .scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        pause();
    }

    /** The item types of the day's blocks: 16 free, 32 booked, 48 past. */
    private static String types(RecyclerView day) {
        List<Integer> types = new ArrayList<>();
        // The adapter's data rather than the views is read, so blocks off screen are included too.
        for (Object o : ((MeetingRoomReservationAdapter) day.getAdapter()).getData()) {
            types.add(((MeetingRoomReservationBean) o).getItemType());
        }
        return types.toString();
    }

    /** The room selector's popup: taps the room. */
    private static void chooseRoom(MeetingRoomReservationActivity rooms, String name) {
        rooms.findViewById(R.id.ll_meeting_room_other).performClick();
        // The idle lets the room popup show, so the application's latest popup window is this one.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(popup.findViewById(R.id.recycler_view), name).performClick();
        pause();
    }

    /** 会议室预定 → the room → tomorrow → the free slot: the booking form. */
    private static MeetingDetailActivity bookTomorrow(String account, String room, String slotText) {
        return book(account, room, 1, slotText);
    }

    /** 会议室预定 → the room → the day N days from today → the free slot: the booking form. */
    private static MeetingDetailActivity book(String account, String room, int days, String slotText) {
        MeetingRoomReservationActivity rooms = open(account, "会议室预定", MeetingRoomReservationActivity.class);
        // The room label holds 会议室 until the rooms load. Only a different room is chosen, because
        // the first room is shown already.
        waitUntil("the rooms", () -> !"会议室".equals(text(rooms, R.id.tv_meeting_room)));
        pause();
        if (!room.equals(text(rooms, R.id.tv_meeting_room))) {
            chooseRoom(rooms, room);
        }
        showDay(rooms, days);
        RecyclerView day = rooms.findViewById(R.id.recycler_view);
        // A null slot text takes the day's first free block, otherwise the row with exactly that
        // text.
        View slot = slotText != null ? row(day, slotText) : freeSlot(day);
        slot.performClick();
        MeetingDetailActivity form = next(MeetingDetailActivity.class);
        pause();
        return form;
    }

    /** The day's first free block (可预定). */
    private static View freeSlot(RecyclerView day) {
        View[] slot = new View[1];
        waitUntil("a free block", () -> {
            // shows(day, "") is called only to run the looper and force a layout, so the list has
            // children to search.
            shows(day, "");
            for (int i = 0; i < day.getChildCount() && slot[0] == null; i++) {
                TextView free = day.getChildAt(i).findViewById(R.id.tv_available_time);
                // Children without tv_available_time are skipped, and the first block whose time
                // text contains 可预定 is taken.
                slot[0] = free != null && free.getText().toString().contains("可预定") ? day.getChildAt(i) : null;
            }
            return slot[0] != null;
        });
        return slot[0];
    }

    /** The people picker of the field: searches each name, ticks the person, confirms. */
    private static void pickPeople(MeetingDetailActivity form, int field, String... names) {
        ((FormSelectView) form.findViewById(field)).findViewById(R.id.ll_root).performClick();
        // The field's tap started the people picker for a result. Its intent builds the picker,
        // and the result goes back to the form below.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        SelectPeopleActivity picker = Robolectric.buildActivity(SelectPeopleActivity.class, request.intent).setup().get();
        TabLayout tabs = picker.findViewById(R.id.tab_layout);
        // Tabs appear only after the picker's data loads, so searching before that would find
        // nothing.
        waitUntil("the picker", () -> tabs.getTabCount() > 0);
        for (String name : names) {
            ((EditText) picker.findViewById(R.id.Search_et)).setText(name);
            row(picker.findViewById(R.id.SearchData_rv), name).performClick();
        }
        picker.findViewById(R.id.ConfirmSelect_tv).performClick();
        // The picker's result code and intent are passed to the form as if the picker had closed,
        // and the idle lets the form show them.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a file into the device's storage and picks it in the file picker the screen started; its bytes. */
    private static byte[] pickFile(Activity screen, String name, String content) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The file is written under the picker's configured root, creating folders as needed, so
        // the picker lists it when it opens.
        File file = new File(FilePickerManager.config.rootPath, name);
        file.getParentFile().mkdirs();
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        View item = itemWithText(picker.getWindow().getDecorView(), name);
        // The checkbox is a sibling of the row that shows the name, and ticking it selects the
        // file before 确定.
        find((ViewGroup) item.getParent(), CheckBox.class).performClick();
        click(picker.getWindow().getDecorView(), "确定");
        // Returns the written bytes so the caller can compare them with what the server later
        // serves.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return bytes;
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        // Only direct children are searched, and the first one of the type is returned. An
        // AssertionError is thrown when there is none.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
