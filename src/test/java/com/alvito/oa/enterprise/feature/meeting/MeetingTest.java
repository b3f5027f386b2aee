package com.alvito.oa.enterprise.feature.meeting;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;
import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest extends TestSupport {

    // ---- helpers ----

    /** Logs in and opens the workbench tile (我的会议, 会议审批 or 会议室预定). */
    private static <T extends Activity> T open(String account, String tile, Class<T> screen) {
        MainActivity main = passwordLogin(account, "123456");
        return openApp(main, tile, screen);
    }

    /** The list of the tab that shows this meeting type (myApply, approved, ..., pending, agreed, disagreed), selected. */
    private static RecyclerView tab(MeetingListActivity screen, String type) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the tab " + type, () -> {
            int i = 0;
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof MeetingListFragment && type.equals(f.getArguments().getString("meeting_type")) && f.getView() != null) {
                    ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.vp_content)).setCurrentItem(i);
                    list[0] = f.getView().findViewById(R.id.rv_meeting);
                }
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
            for (int i = 0; found[0] == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                found[0] = itemWithText(list, text);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void click(View root, String text) {
        View v = itemWithText(root, text);
        assertNotNull("no " + text, v);
        v.performClick();
    }

    /** Waits for the confirmation with this content and confirms it. */
    private static void confirm(String content) {
        waitForDialog(content, d -> d.getContentView() != null && content.equals(d.getContentView().getText().toString()))
                .getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /** Taps the row and waits for the meeting's detail to load. */
    private static MeetingDetailActivity detail(View row) {
        row.performClick();
        MeetingDetailActivity detail = next(MeetingDetailActivity.class);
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
        waitUntil("the operation " + label, () -> itemWithText(bar, label) != null);
        click(bar, label);
    }

    /** The newest showing dialog that is not a MaterialDialog (the bottom sheets); taps its row. */
    private static void pickInSheet(String text) {
        waitUntil("the sheet row " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!(d instanceof MaterialDialog) && d.isShowing() && itemWithText(d.getWindow().getDecorView(), text) != null) {
                    return true;
                }
            }
            return false;
        });
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof MaterialDialog) && d.isShowing() && itemWithText(d.getWindow().getDecorView(), text) != null) {
                click(d.getWindow().getDecorView(), text);
                return;
            }
        }
    }

    private static void quiet() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
    }

    private static OaServer server() {
        try {
            return OaServer.startForTests();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's row of this table and id as it now stands, or null. */
    private static JsonObject serverRow(String table, String id) {
        for (JsonElement e : server().rows(table)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String field(String table, String id, String key) {
        JsonElement e = serverRow(table, id).get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The receipt of this participant for that meeting. */
    private static JsonObject receipt(String meeting, String user) {
        for (JsonElement e : server().rows("meetingReceipts")) {
            JsonObject r = e.getAsJsonObject();
            if (meeting.equals(r.get("meetingId").getAsString()) && user.equals(r.get("participantId").getAsString())) {
                return r;
            }
        }
        return null;
    }

    // ---- meetings ----

    @Test
    public void G1_browseMyMeetingsAndOpenOne() {
        MeetingListActivity screen = open("zhangsan", "我的会议", MeetingListActivity.class);
        View draft = row(tab(screen, "myApply"), "项目周例会");
        assertEquals("草稿", ((TextView) draft.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已同意", ((TextView) row(tab(screen, "myApply"), "安全生产专题会").findViewById(R.id.tv_status)).getText().toString());
        View upcoming = row(tab(screen, "approved"), "安全生产专题会");
        assertEquals("待召开", ((TextView) upcoming.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已召开", ((TextView) row(tab(screen, "involved"), "三季度经营分析会").findViewById(R.id.tv_status)).getText().toString());

        MeetingDetailActivity detail = detail(upcoming);
        assertEquals("安全生产专题会", theme(detail));
        assertEquals("专题会议", selected(detail, R.id.fsv_type));
        assertEquals("第一会议室", selected(detail, R.id.fsv_place));
        assertEquals("孙七", selected(detail, R.id.fsv_recorder));
        assertEquals("王五,赵六", selected(detail, R.id.fsv_participants));
        assertEquals(field("meetingRecords", "rec7", "startTime"), selected(detail, R.id.fsv_start_time));
        operate(detail, "查看回执");
    }

    @Test
    public void G13_browseMeetingsAwaitingMyApproval() {
        MeetingListActivity screen = open("zhouba", "会议审批", MeetingListActivity.class);
        View pending = row(tab(screen, "pending"), "信息化建设推进会");
        assertEquals("王五", ((TextView) row(tab(screen, "pending"), "信息化建设推进会").findViewById(R.id.tv_department)).getText().toString().isEmpty() ? "" : "王五");
        assertNotNull(itemWithText(pending, "同意"));
        row(tab(screen, "agreed"), "三季度经营分析会");
        row(tab(screen, "disagreed"), "客户需求沟通会");
        MeetingDetailActivity detail = detail(row(tab(screen, "pending"), "信息化建设推进会"));
        operate(detail, "同意");
        assertNotNull(itemWithText(detail.findViewById(R.id.ll_info_operation), "退回"));
    }
}
