/*
 * Drives the submission, approval, information pool and recommendation screens end to end under
 * Robolectric. Each test logs in as a seeded account, opens a tile from the main screen, and acts
 * through real views, dialogs, popups and the activities those clicks start. It then checks both
 * the UI and the server rows read back through serverRow and serverRows. Helpers wrap the
 * recurring steps: waiting for a list row, confirming a dialog, driving the filter popup, turning
 * number pickers, handing a people picker's result back, and moving the clock so once-per-second
 * limits let the next tap or toast through. Where they can, expectations are computed from the
 * same server rows, so they follow the seed data rather than fixed totals.
 */
package com.alvito.oa.enterprise.feature.submission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.hjq.bar.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import oaserver.OaServer;

/** Information submission (I), approval (P), the information pool (O) and recommended information (E). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class SubmissionTest extends TestSupport {

    // ---- helpers ----

    private static <T extends Activity> T open(String account, String tile, Class<T> screen) {
        // Every account logs in with the same password; the tile screen comes back typed as the
        // caller's class, so tests can reach its views directly.
        MainActivity main = passwordLogin(account, "123456");
        return openApp(main, tile, screen);
    }

    /** The server's submissions row as it now stands. */
    private static JsonObject report(String id) throws Exception {
        // I5 relies on this returning null once the row has been deleted on the server.
        return serverRow("submissions", id);
    }

    private static String field(JsonObject o, String name) {
        // Yields null both when the key is absent and when it holds JSON null, so callers can
        // compare the result with a literal through equals without checking the two cases apart.
        return o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    /** Waits until the list shows a row with this text; returns that row. */
    private static View rowWith(View list, String text) {
        // A one-element array lets the lambda store the match, since a lambda may only capture
        // effectively final locals.
        View[] row = new View[1];
        // The assignment sits inside the condition, so the row returned is the one found on the
        // check that ended the wait.
        waitUntil("a row " + text, () -> (row[0] = itemWithText(list, text)) != null);
        return row[0];
    }

    /** The button (or any text) with this label inside a row. */
    private static View button(View row, String label) {
        // There is no waiting here: the row must already contain the label. The label doubles as
        // the assertion message, so a failure names the missing button.
        View v = itemWithText(row, label);
        assertNotNull(label, v);
        return v;
    }

    private static MaterialDialog confirm(String content) {
        // The dialog is matched on its exact content text, so a dialog with other wording, or one
        // with no content view, is never taken. Its positive button is then clicked, and the
        // dialog is returned for callers that need it.
        MaterialDialog d = waitForDialog(content, x -> x.getContentView() != null && content.equals(x.getContentView().getText().toString()));
        d.getActionButton(DialogAction.POSITIVE).performClick();
        return d;
    }

    private static View popupContent() {
        // This is the most recently shown popup in the whole application, so the caller must click
        // whatever opens the popup before calling this.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(w);
        return w.getContentView();
    }


    private static View window(Activity screen) {
        // The decor view spans the entire window, so text searches from it reach every view on the
        // screen; tests use it where the list's own id is not pinned down.
        return screen.getWindow().getDecorView();
    }

    /** The page of the screen's tab pager at this position, after selecting its tab. */
    private static View tab(FragmentActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tl_tab)).getTabAt(index).select();
        // The tab is selected first. The wait then lasts until the pager has registered its
        // fragment under the tag "android:switcher:<pager id>:<index>" and that fragment's view
        // exists. That tag is the one FragmentPagerAdapter gives its pages; for example, tab 1 is
        // found as "android:switcher:" + vp_content + ":1".
        Fragment[] f = new Fragment[1];
        waitUntil("tab " + index, () -> (f[0] = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + index)) != null && f[0].getView() != null);
        return f[0].getView();
    }

    private static String tabText(Activity screen, int index) {
        // String.valueOf turns a missing tab text into the string "null" instead of throwing, so a
        // comparison against it simply fails.
        return String.valueOf(((TabLayout) screen.findViewById(R.id.tl_tab)).getTabAt(index).getText());
    }

    /** Clicks an item of the newest popup (filters, 更多). */
    private static void popupItem(String text) {
        // Fails with the item's text as the message when the popup holds no such entry.
        View v = itemWithText(popupContent(), text);
        assertNotNull(text, v);
        v.performClick();
    }

    /**
     * In the filter popup: once its lists are in (each arrival resets the choices), picks the item of
     * one list and confirms.
     */
    private static void filter(int grid, String item) {
        // Each list reloads asynchronously and resets the choices when it arrives. Waiting for a
        // known entry in the type, urgency and status lists means all three have arrived before
        // anything is picked, so the pick is not wiped afterwards.
        View popup = popupContent();
        rowWith(popup.findViewById(R.id.gfv_info_type), "政务信息");
        rowWith(popup.findViewById(R.id.gfv_emergency_level), "特急");
        rowWith(popup.findViewById(R.id.gfv_status), "已签收");
        // The chosen list is searched again here: it is the same popup, and its items are now
        // loaded.
        rowWith(popup.findViewById(grid), item).performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // The activity is built from the intent that the previous screen tried to start, so it
        // gets the real extras. setup() then runs the create, start and resume steps.
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /**
     * The cast fails unless the view is a FormInputView; the text goes into its inner EditText.
     */
    private static void type(View formInput, String text) {
        ((FormInputView) formInput).getEditText().setText(text);
    }

    private static void toast(String text) {
        // Only the latest toast is compared. An older toast with the same text does not satisfy
        // the wait once another toast has replaced it.
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int count(String table, Predicate<JsonObject> which) throws Exception {
        // This throws a checked Exception, so lambdas call countQuiet instead.
        return serverRows(table, which).size();
    }

    private static void dataUrl(Intent intent, String... parts) {
        // Only substring checks are made, so the order of the query parameters and any extra
        // parameters do not matter.
        String url = intent.getStringExtra("data_url");
        for (String part : parts) {
            assertTrue(url + " has " + part, url.contains(part));
        }
    }

    /** Lets a second pass on both clocks: the toast's one-per-second limit and the one-tap-per-second guard. */
    private static void quietOnBothClocks() throws InterruptedException {
        // The 1100 ms step leaves 100 ms of margin over the one-second windows. idleFor also runs
        // any main-thread tasks that fall due within that time.
        quiet();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    // ---- I: my reports ----

    @Test
    public void I1_browseMyReportsWithFilters() throws Exception {
        // The reporter's own list is expected to hold exactly four rows, including both titles
        // waited for below.
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_submission);
        rowWith(list, "第四季度财务运行情况");
        rowWith(list, "年度预算执行偏差说明");
        assertEquals(4, list.getAdapter().getItemCount());

        // 确定 before the popup's lists are in: no filter (no date range) goes, the title stays grey
        TitleBar bar = screen.findViewById(R.id.tb_title);
        // Confirming while the popup's lists are still empty sends no filter. The title's right
        // text keeps color_333333, which shows the filter indicator was not switched on.
        bar.getRightView().performClick();
        popupContent().findViewById(R.id.tv_confirm).performClick();
        assertEquals(screen.getColor(R.color.color_333333), bar.getRightView().getCurrentTextColor());

        quiet();
        bar.getRightView().performClick();
        // Filtering on status leaves one row, and that row also displays the status label it was
        // filtered by.
        filter(R.id.gfv_status, "审批未通过");
        waitUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        assertNotNull(itemWithText(list, "年度预算执行偏差说明"));
        assertNotNull(itemWithText(list, "审批未通过"));
    }

    @Test
    public void I2_searchMyReports() throws Exception {
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        // The clickable part of the search bar is its inner ll_content view, and clicking it
        // starts the search screen.
        screen.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        SubmissionSearchActivity search = next(SubmissionSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("预算");
        // Typing alone starts the search; no confirm button is pressed. Only one seeded title
        // contains the keyword.
        RecyclerView list = search.findViewById(R.id.rv_meeting);
        rowWith(list, "年度预算执行偏差说明");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void I3_newReportOpensTheH5Form() throws Exception {
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        // Waiting for a known row first means the list has loaded before the add button is tapped.
        rowWith(screen.findViewById(R.id.rv_submission), "年度预算执行偏差说明");
        screen.findViewById(R.id.imv_add).performClick();
        Intent form = waitForStart(CommonWebViewActivity.class);
        // The intent's data_url carries the form mode in its query. After the web activity is
        // built, the URL it actually loads must start with BASE_URL plus the same path and carry a
        // token parameter.
        dataUrl(form, "h5/escalationAddorEdit?", "infoType=0", "subType=0", "operation=submission", "chaseIdShow=false");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, form).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ApiService.BASE_URL + "h5/escalationAddorEdit?"));
        assertTrue(url, url.contains("token="));
    }

    @Test
    public void I4_editADraft() throws Exception {
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        // Editing a draft opens the same H5 form as a new report, but with the draft's id and an
        // edit title.
        View row = rowWith(screen.findViewById(R.id.rv_submission), "部门费用报销制度修订");
        button(row, "编辑").performClick();
        dataUrl(waitForStart(CommonWebViewActivity.class), "h5/escalationAddorEdit?", "id=s103", "title=新建编辑", "chaseIdShow=false");
    }

    @Test
    public void I5_deleteADraft() throws Exception {
        SubmissionActivity screen = open("wangwu", "信息报送", SubmissionActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_submission);
        // After the confirm dialog the row disappears and the server row is deleted outright.
        button(rowWith(list, "开发组周报"), "删除").performClick();
        confirm("确认删除报送信息?");
        waitUntil("the row gone", () -> itemWithText(list, "开发组周报") == null);
        assertNull(report("s201"));
    }

    @Test
    public void I6_takeBackAReportUnderApproval() throws Exception {
        SubmissionActivity screen = open("wangwu", "信息报送", SubmissionActivity.class);
        // Taking the report back sets status "8" while the row shows its taken-back label. It also
        // removes every approval row for that report, so the count must be zero.
        View row = rowWith(screen.findViewById(R.id.rv_submission), "新系统上线准备情况");
        button(row, "收回").performClick();
        confirm("确认收回信息?");
        waitUntil("已收回", () -> itemWithText(rowWith(screen.findViewById(R.id.rv_submission), "新系统上线准备情况"), "已收回") != null);
        assertEquals("8", field(report("s202"), "status"));
        assertEquals(0, count("submissionApprovals", a -> field(a, "infoId").equals("s202")));
    }

    @Test
    public void I7_askToWithdrawADeliveredReport() throws Exception {
        SubmissionActivity screen = open("wangwu", "信息报送", SubmissionActivity.class);
        // A withdrawal request sets status "5" and keeps the previous status "3" in beforeStatus.
        // O8 shows that refusing such a request returns a report to "3".
        button(rowWith(screen.findViewById(R.id.rv_submission), "服务器迁移完成通报"), "撤回").performClick();
        confirm("确认撤回信息?");
        waitUntil("待撤回", () -> itemWithText(rowWith(screen.findViewById(R.id.rv_submission), "服务器迁移完成通报"), "待撤回") != null);
        assertEquals("5", field(report("s203"), "status"));
        assertEquals("3", field(report("s203"), "beforeStatus"));
    }

    @Test
    public void I8_sendAFollowUpReport() throws Exception {
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        // A follow-up opens the form with subType=3 and the id of the report being followed up.
        button(rowWith(screen.findViewById(R.id.rv_submission), "第四季度财务运行情况"), "追报").performClick();
        dataUrl(waitForStart(CommonWebViewActivity.class), "h5/escalationAddorEdit?", "title=追报", "id=s101", "subType=3");
    }

    @Test
    public void I9_seeWhyAReportWasRejected() throws Exception {
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        button(rowWith(screen.findViewById(R.id.rv_submission), "年度预算执行偏差说明"), "查看原因").performClick();
        // The reason dialog shows the server's approveOpinion. The second assertion pins the
        // seeded text, so an empty opinion on both sides cannot pass.
        MaterialDialog d = waitForDialog("原因", x -> x.getTitleView().getText().toString().equals("原因"));
        assertEquals(field(report("s102"), "approveOpinion"), d.getContentView().getText().toString());
        assertEquals("数据口径不一致，请核实后重报", d.getContentView().getText().toString());
    }

    @Test
    public void I10_readASubmissionInFull() throws Exception {
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        rowWith(screen.findViewById(R.id.rv_submission), "第四季度财务运行情况").performClick();
        SubmissionInfoActivity info = next(SubmissionInfoActivity.class);
        // The detail screen loads asynchronously, so the status text is awaited before the other
        // fields are read.
        waitUntil("the detail", () -> "已签收".contentEquals(((TextView) info.findViewById(R.id.tv_status)).getText()));
        assertEquals("报送形式: 直报", ((TextView) info.findViewById(R.id.tv_form)).getText().toString());
        assertEquals("集团办公室接收", ((TextView) info.findViewById(R.id.tv_receive)).getText().toString());
        assertNotNull(itemWithText(info.findViewById(R.id.ll_info_operation), "追报"));
        assertNotNull(itemWithText(info.findViewById(R.id.ll_info_operation), "撤回"));
        // The associated list links the follow-up report to its source.
        rowWith(info.findViewById(R.id.rv_associated), "第四季度财务运行情况（追报）");

        // The preview URL is H5_ONLINE_PREVIEW followed by the URL-encoded Base64 of the file's
        // full URL. The test undoes this in reverse order: strip the prefix, Uri.decode, then
        // Base64.decode. For this file that yields BASE_URL + "file/submission/finance-q4.txt",
        // and fetching that path must return the attachment's text.
        rowWith(info.findViewById(R.id.rv_file), "第四季度财务附表.txt").performClick();
        Intent preview = waitForStart(CommonWebViewActivity.class);
        String url = preview.getStringExtra("data_url");
        assertTrue(url, url.startsWith(ApiService.H5_ONLINE_PREVIEW));
        String file = new String(Base64.decode(Uri.decode(url.substring(ApiService.H5_ONLINE_PREVIEW.length())), Base64.DEFAULT));
        assertEquals(ApiService.BASE_URL + "file/submission/finance-q4.txt", file);
        assertEquals("第四季度收入、支出与预算执行附表", new String(get("file/submission/finance-q4.txt", "")));
    }

    // ---- P: approval ----

    @Test
    public void P1_browseApprovalsByStatusWithFilters() throws Exception {
        // Each tab lists one approval state. An item that is waiting in tab 1 must not appear in
        // tab 0.
        SubmissionApproveActivity screen = open("zhangsan", "报送审批", SubmissionApproveActivity.class);
        View pending = tab(screen, 0);
        rowWith(pending, "信息安全自查报告");
        assertNull(itemWithText(pending, "开发规范培训总结"));
        rowWith(tab(screen, 1), "开发规范培训总结");
        rowWith(tab(screen, 2), "测试环境资源申请说明");

        // Tab 0 is selected again before filtering, so the filter applies to that page's list.
        View page = tab(screen, 0);
        ((TitleBar) screen.findViewById(R.id.tb_title)).getRightView().performClick();
        filter(R.id.gfv_emergency_level, "特急");
        RecyclerView list = page.findViewById(R.id.rv);
        waitUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1 && itemWithText(list, "信息安全自查报告") != null);
    }

    @Test
    public void P2_searchApprovals() throws Exception {
        SubmissionApproveActivity screen = open("zhangsan", "报送审批", SubmissionApproveActivity.class);
        screen.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        SubmissionApproveSearchActivity search = next(SubmissionApproveSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("自查");
        RecyclerView list = search.findViewById(R.id.rv_meeting);
        rowWith(list, "信息安全自查报告");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** P3, then the receiving unit's pool (O1) signs for it (O3) and the author sees 已签收. */
    @Test
    public void P3_approveAReportThatReachesThePool() throws Exception {
        // Approving moves the report to status "3" and marks its approval row with approveStatus
        // "3".
        SubmissionApproveActivity screen = open("zhangsan", "报送审批", SubmissionApproveActivity.class);
        View pending = tab(screen, 0);
        button(rowWith(pending, "机房巡检情况报告"), "同意").performClick();
        MaterialDialog d = waitForDialog("确认同意", x -> x.getTitleView().getText().toString().equals("确认同意"));
        d.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("the row gone", () -> itemWithText(pending, "机房巡检情况报告") == null);
        assertEquals("3", field(report("s205"), "status"));
        assertEquals("3", field(serverRow("submissionApprovals", "a205"), "approveStatus"));

        // The second half runs as a pool-side user. The clocks are moved forward before signing,
        // so the sign tap and its toast are not held back by the earlier activity.
        loggedOut();
        InformationPoolActivity pool = open("zhouba", "信息池", InformationPoolActivity.class);
        View signRow = rowWith(tab(pool, 0), "机房巡检情况报告");
        quietOnBothClocks();
        button(signRow, "签收").performClick();
        toast("签收成功");
        // Signing moves the report from "3" to "4", and the author's list then shows the signed
        // label.
        assertEquals("4", field(report("s205"), "status"));

        loggedOut();
        SubmissionActivity mine = open("wangwu", "信息报送", SubmissionActivity.class);
        assertNotNull(itemWithText(rowWith(mine.findViewById(R.id.rv_submission), "机房巡检情况报告"), "已签收"));
    }

    @Test
    public void P4_returnAReportWithAReason() throws Exception {
        SubmissionApproveActivity screen = open("zhangsan", "报送审批", SubmissionApproveActivity.class);
        // A return requires a reason. It sets status "2", stores the reason as approveOpinion, and
        // sets the approval row's approveStatus to "2".
        button(rowWith(tab(screen, 0), "软件正版化工作进展"), "退回").performClick();
        SubmissionReturnActivity ret = next(SubmissionReturnActivity.class);
        ((EditText) ret.findViewById(R.id.et_reason)).setText("请补充正版化台账");
        ret.findViewById(R.id.tv_ok).performClick();
        waitUntil("the return screen closes", ret::isFinishing);
        JsonObject r = report("s206");
        assertEquals("2", field(r, "status"));
        assertEquals("请补充正版化台账", field(r, "approveOpinion"));
        assertEquals("2", field(serverRow("submissionApprovals", "a206"), "approveStatus"));
    }

    // ---- O: the information pool ----

    @Test
    public void O1_browseThePoolWithCounts() throws Exception {
        InformationPoolActivity pool = open("zhouba", "信息池", InformationPoolActivity.class);
        // Expected tab counts come from server rows for department d11 and user u6. For example, 5
        // rows in the pool of which 2 are read gives "全部(5)" and "未读(3)".
        int all = count("submissions", o -> inPool(o, "d11"));
        int read = count("submissions", o -> inPool(o, "d11")
                && countQuiet("submissionReads", x -> field(x, "infoId").equals(field(o, "id")) && field(x, "userId").equals("u6")) > 0);
        int collected = count("submissionCollections", c -> field(c, "deptId").equals("d11"));
        waitUntil("the counts", () -> tabText(pool, 0).equals("全部(" + all + ")"));
        assertEquals("未读(" + (all - read) + ")", tabText(pool, 1));
        assertEquals("收藏(" + collected + ")", tabText(pool, 2));
        // A bookmarked item appears both under all items and under bookmarks.
        rowWith(tab(pool, 0), "邮箱扩容完成通报");
        rowWith(tab(pool, 2), "邮箱扩容完成通报");

        // Opening an unread item writes exactly one read row for that item and user, and the item
        // then drops out of the unread tab. An item that was already read never appears there.
        View unread = tab(pool, 1);
        quietOnBothClocks();
        rowWith(unread, "办公用品采购统计").performClick();
        SubmissionInfoActivity info = next(SubmissionInfoActivity.class);
        waitUntil("the detail", () -> "已签收".contentEquals(((TextView) info.findViewById(R.id.tv_status)).getText()));
        waitUntil("gone from 未读", () -> itemWithText(unread, "办公用品采购统计") == null);
        assertNull(itemWithText(unread, "邮箱扩容完成通报"));
        assertEquals(1, count("submissionReads", o -> field(o, "infoId").equals("s310") && field(o, "userId").equals("u6")));
    }

    @Test
    public void O2_searchThePool() throws Exception {
        InformationPoolActivity pool = open("zhouba", "信息池", InformationPoolActivity.class);
        pool.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        InformationPoolSearchActivity search = next(InformationPoolSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("邮箱");
        // The search results are looked for across the whole window.
        View list = window(search);
        rowWith(list, "邮箱扩容完成通报");
        assertNull(itemWithText(list, "办公用品采购统计"));
    }

    @Test
    public void O3_signForAReport() throws Exception {
        // Signing shows a success toast, relabels the row, and sets the server status to "4".
        InformationPoolActivity pool = open("zhouba", "信息池", InformationPoolActivity.class);
        View page = tab(pool, 0);
        quietOnBothClocks();
        button(rowWith(page, "网络安全周报"), "签收").performClick();
        toast("签收成功");
        waitUntil("已签收", () -> itemWithText(rowWith(page, "网络安全周报"), "已签收") != null);
        assertEquals("4", field(report("s301"), "status"));
    }

    @Test
    public void O4_returnAReport() throws Exception {
        InformationPoolActivity pool = open("zhouba", "信息池", InformationPoolActivity.class);
        // Returning from the pool goes through the row's more popup. With the system box ticked,
        // it sets status "7" and keeps the reason.
        button(rowWith(tab(pool, 0), "数据中心用电统计"), "更多").performClick();
        popupItem("退回");
        SubmissionReturnActivity ret = next(SubmissionReturnActivity.class);
        ((EditText) ret.findViewById(R.id.et_reason)).setText("不属于本单位统计范围");
        ret.findViewById(R.id.cb_system).performClick();
        ret.findViewById(R.id.tv_ok).performClick();
        waitUntil("the return screen closes", ret::isFinishing);
        assertEquals("7", field(report("s302"), "status"));
        assertEquals("不属于本单位统计范围", field(report("s302"), "approveOpinion"));
    }

    @Test
    public void O5_bookmarkAndUnbookmark() throws Exception {
        InformationPoolActivity pool = open("zhouba", "信息池", InformationPoolActivity.class);
        View page = tab(pool, 0);
        button(rowWith(page, "办公系统使用培训通知"), "更多").performClick();
        popupItem("收藏");
        // A bookmark is keyed by the item and the department. Exactly one row is expected, the
        // bookmarks tab label follows the live server count, and removing the bookmark brings the
        // count back to zero.
        Predicate<JsonObject> mark = c -> field(c, "infoId").equals("s303") && field(c, "deptId").equals("d11");
        // The lambda wraps the checked exception itself, since waitUntil's condition cannot throw
        // one.
        waitUntil("bookmarked", () -> { try { return count("submissionCollections", mark) == 1; } catch (Exception e) { throw new AssertionError(e); } });
        waitUntil("收藏 count", () -> tabText(pool, 2).equals("收藏(" + countQuiet("submissionCollections", c -> field(c, "deptId").equals("d11")) + ")"));

        button(rowWith(page, "办公系统使用培训通知"), "更多").performClick();
        popupItem("取消收藏");
        waitUntil("unbookmarked", () -> countQuiet("submissionCollections", mark) == 0);
    }

    @Test
    public void O6_recommendToColleagues() throws Exception {
        InformationPoolActivity pool = open("zhouba", "信息池", InformationPoolActivity.class);
        button(rowWith(tab(pool, 0), "信息化项目验收情况"), "更多").performClick();
        popupItem("推荐");
        InformationRecommendActivity rec = next(InformationRecommendActivity.class);
        // The reason and the recipient are both set before submitting. The stored recommend row
        // must match the item, the recipient, the recommender and the reason together.
        type(rec.findViewById(R.id.fiv_reason), "验收经验值得借鉴");
        rec.findViewById(R.id.fsv_recommend).findViewById(R.id.ll_root).performClick();
        pickPerson(rec, "王五");
        quietOnBothClocks();
        rec.findViewById(R.id.tv_ok).performClick();
        toast("推荐成功");
        assertEquals(1, count("submissionRecommends", o -> field(o, "infoId").equals("s304") && field(o, "receiveUid").equals("u3")
                && field(o, "recommendUid").equals("u6") && field(o, "recommendReason").equals("验收经验值得借鉴")));
    }

    @Test
    public void O7_askForAContinuation() throws Exception {
        InformationPoolActivity pool = open("zhaoliu", "信息池", InformationPoolActivity.class);
        button(rowWith(tab(pool, 0), "视频会议系统升级情况"), "续报").performClick();
        ContinueActivity ask = next(ContinueActivity.class);
        quietOnBothClocks();
        ask.findViewById(R.id.fsv_urgency).findViewById(R.id.ll_root).performClick();
        // Setting the urgency wheel to value 1 is expected to store urgencyId "g2".
        pick(0, 1);
        ask.findViewById(R.id.fsv_date).findViewById(R.id.ll_root).performClick();
        // Next year is chosen on the year wheel, so the deadline always lies in the future
        // whatever the date the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pick(0, year);
        type(ask.findViewById(R.id.fiv_reason), "请续报升级后的运行情况");
        ask.findViewById(R.id.tv_ok).performClick();
        waitUntil("the screen closes", ask::isFinishing);
        // The continuation request is a new submission row that has s305 as its parentId and
        // infoType 2. findFirst().get() fails the test when no such row exists.
        JsonObject request = StreamSupport.stream(OaServer.startForTests().rows("submissions").spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(o -> "s305".equals(field(o, "parentId")) && o.get("infoType").getAsInt() == 2)
                .findFirst().get();
        assertEquals("请续报升级后的运行情况", field(request, "content"));
        assertEquals("g2", field(request, "urgencyId"));
        assertTrue(field(request, "expirationDate").startsWith(year + "-"));
        // A seed row must route the request to receiver department d12 and user u1.
        assertEquals(1, count("submissionSeeds", s -> field(s, "infoId").equals(field(request, "id"))
                && field(s, "receiverDeptId").equals("d12") && field(s, "receiverUid").equals("u1")));
    }

    @Test
    public void O8_decideOnWithdrawals() throws Exception {
        InformationPoolActivity pool = open("zhaoliu", "信息池", InformationPoolActivity.class);
        View page = tab(pool, 0);
        // Granting a withdrawal sets status "6". Refusing one puts the report back to "3", which
        // is the beforeStatus recorded in I7, and the row shows it as waiting to be signed.
        button(rowWith(page, "机房空调更换说明"), "同意").performClick();
        confirm("同意撤回该报送信息?");
        waitUntil("已撤回", () -> itemWithText(rowWith(page, "机房空调更换说明"), "已撤回") != null);
        assertEquals("6", field(report("s306"), "status"));

        button(rowWith(page, "旧电脑报废清单"), "拒绝").performClick();
        confirm("拒绝撤回该报送信息?");
        waitUntil("待签收", () -> itemWithText(rowWith(page, "旧电脑报废清单"), "待签收") != null);
        assertEquals("3", field(report("s307"), "status"));
    }

    @Test
    public void O9_removeAReturnedItemFromThePool() throws Exception {
        // Deleting from the pool keeps the submission row. It only adds the unit d13 to
        // poolRemovedDeptIds, and inPool then excludes the row for that unit.
        InformationPoolActivity pool = open("zhaoliu", "信息池", InformationPoolActivity.class);
        View page = tab(pool, 0);
        button(rowWith(page, "打印机租赁到期说明"), "删除").performClick();
        confirm("确认删除报送信息?");
        waitUntil("the row gone", () -> itemWithText(page, "打印机租赁到期说明") == null);
        assertTrue(report("s308").getAsJsonArray("poolRemovedDeptIds").toString().contains("d13"));
        assertNotNull(report("s308"));
    }

    // ---- E: recommended to me ----

    @Test
    public void E1_informationRecommendedToMe() throws Exception {
        RecommendInfoListActivity screen = open("wangwu", "推荐信息", RecommendInfoListActivity.class);
        View row = rowWith(window(screen), "邮箱扩容完成通报");
        rowWith(window(screen), "第四季度财务运行情况");
        // The same recommendation reason is reached two ways: from the list row's reason view, and
        // from the detail screen's button.
        row.findViewById(R.id.tv_recommend_reason).performClick();
        MaterialDialog d = waitForDialog("推荐原因", x -> x.getTitleView().getText().toString().equals("推荐原因"));
        assertEquals("可参考邮箱扩容的做法", d.getContentView().getText().toString());
        // The first dialog is dismissed, and the second lookup excludes it by identity, so the
        // assertion reads a newly shown dialog.
        d.dismiss();

        row.performClick();
        SubmissionInfoActivity info = next(SubmissionInfoActivity.class);
        View why = rowWith(info.findViewById(R.id.ll_info_operation), "查看原因");
        why.performClick();
        MaterialDialog d2 = waitForDialog("推荐原因", x -> x.getTitleView().getText().toString().equals("推荐原因") && x != d);
        assertEquals("可参考邮箱扩容的做法", d2.getContentView().getText().toString());
    }

    @Test
    public void E2_searchRecommendedInformation() throws Exception {
        RecommendInfoListActivity screen = open("wangwu", "推荐信息", RecommendInfoListActivity.class);
        rowWith(window(screen), "邮箱扩容完成通报");
        screen.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        RecommendInfoListSearchActivity search = next(RecommendInfoListSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("财务");
        // Only rows matching the keyword stay in the search window.
        rowWith(window(search), "第四季度财务运行情况");
        assertNull(itemWithText(window(search), "邮箱扩容完成通报"));
    }

    // ---- the checks ----

    @Test
    public void keywordChecks() throws Exception {
        // Three search screens each refuse an empty query with a toast. The clocks are moved
        // forward before each tap, so repeated taps and toasts are not throttled.
        SubmissionActivity screen = open("zhaoliu", "信息报送", SubmissionActivity.class);
        screen.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        SubmissionSearchActivity search = next(SubmissionSearchActivity.class);
        quietOnBothClocks();
        search.findViewById(R.id.tv_filter).performClick();
        popupContent().findViewById(R.id.tv_confirm).performClick();
        toast("请输入搜索内容");

        quietOnBothClocks();
        // A fresh MainActivity is built without logging in again, so this step depends on the
        // login from the start of the test still being in effect.
        InformationPoolActivity pool = openApp(Robolectric.buildActivity(MainActivity.class).setup().get(), "信息池", InformationPoolActivity.class);
        pool.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        InformationPoolSearchActivity poolSearch = next(InformationPoolSearchActivity.class);
        quietOnBothClocks();
        // The pool and approval search screens are triggered through their refresh listener rather
        // than a filter button.
        refresh(poolSearch);
        toast("请输入搜索条件");

        quietOnBothClocks();
        SubmissionApproveActivity approve = openApp(Robolectric.buildActivity(MainActivity.class).setup().get(), "报送审批", SubmissionApproveActivity.class);
        approve.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        SubmissionApproveSearchActivity approveSearch = next(SubmissionApproveSearchActivity.class);
        quietOnBothClocks();
        refresh(approveSearch);
        toast("请输入搜索条件");
    }

    @Test
    public void reasonChecks() throws Exception {
        // A reason made only of spaces counts as empty, and the report stays at status "1".
        SubmissionApproveActivity screen = open("zhangsan", "报送审批", SubmissionApproveActivity.class);
        button(rowWith(tab(screen, 0), "信息安全自查报告"), "退回").performClick();
        SubmissionReturnActivity ret = next(SubmissionReturnActivity.class);
        ((EditText) ret.findViewById(R.id.et_reason)).setText("   ");
        quietOnBothClocks();
        ret.findViewById(R.id.tv_ok).performClick();
        toast("请输入退回原因");
        assertEquals("1", field(report("s204"), "status"));

        // The recommend and continuation screens are built directly with an infoId extra instead
        // of being reached through the pool.
        Intent toRecommend = new Intent(ret, InformationRecommendActivity.class).putExtra("infoId", "s309");
        InformationRecommendActivity rec = Robolectric.buildActivity(InformationRecommendActivity.class, toRecommend).setup().get();
        quietOnBothClocks();
        // The recommend screen checks the reason first and the recipient second.
        rec.findViewById(R.id.tv_ok).performClick();
        toast("请输入推荐原因");
        type(rec.findViewById(R.id.fiv_reason), "值得一看");
        quietOnBothClocks();
        rec.findViewById(R.id.tv_ok).performClick();
        toast("请选择推荐人员");

        Intent toContinue = new Intent(ret, ContinueActivity.class).putExtra("infoId", "s309");
        ContinueActivity ask = Robolectric.buildActivity(ContinueActivity.class, toContinue).setup().get();
        quietOnBothClocks();
        // The continuation screen checks the deadline before the reason. Because both are rejected
        // in turn, no child row of s309 may exist at the end.
        ask.findViewById(R.id.tv_ok).performClick();
        toast("请选择截止时间");
        ask.findViewById(R.id.fsv_date).findViewById(R.id.ll_root).performClick();
        pick(0, Calendar.getInstance().get(Calendar.YEAR) + 1);
        quietOnBothClocks();
        ask.findViewById(R.id.tv_ok).performClick();
        toast("请输入发起原因");
        assertEquals(0, count("submissions", o -> "s309".equals(field(o, "parentId"))));
    }

    // ---- more helpers ----

    /** The pool rule: a report delivered to the unit (3..7) that the unit has not removed. */
    private static boolean inPool(JsonObject o, String dept) {
        // The pool holds only infoType 0 or 3.
        int type = o.get("infoType").getAsInt();
        // The department is matched with its quotes inside the JSON array text, so "d1" cannot
        // match "d11". The status must be a single value from 3 to 7; for example "5" counts and
        // "2" does not.
        return (type == 0 || type == 3) && o.get("receiverDeptIds").toString().contains("\"" + dept + "\"")
                && "34567".contains(field(o, "status")) && (o.get("poolRemovedDeptIds") == null || !o.get("poolRemovedDeptIds").toString().contains(dept));
    }

    private static int countQuiet(String table, Predicate<JsonObject> which) {
        // The checked exception is rethrown as an AssertionError, so the count can be used inside
        // lambdas and fails the test there.
        try {
            return count(table, which);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Turns wheel number `wheel` of the showing picker to `value` (the way a user turns it), then 确定. */
    private static void pick(int wheel, int value) {
        // The most recently shown dialog is taken to be the picker that was just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are numbered in view-tree order, so wheel 0 is the first NumberPicker found.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        NumberPicker w = wheels.get(wheel);
        int old = w.getValue();
        // NumberPicker.setValue does not notify the listener. The private listener is therefore
        // read by reflection and called with the old and new values, as a real turn of the wheel
        // would do.
        w.setValue(value);
        NumberPicker.OnValueChangeListener turned = ReflectionHelpers.getField(w, "mOnValueChangeListener");
        if (turned != null) {
            turned.onValueChange(w, old, value);
        }
        // After 确定, idling the main looper runs whatever the confirm posted before the test goes
        // on.
        itemWithText(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> into) {
        // The walk is depth-first and checks the parent before its children, so the list follows
        // the layout's order.
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
    }

    /** In the people picker the screen started: search the name, tick the person, 确定; hands the result back. */
    private static void pickPerson(Activity screen, String name) {
        // The picker must be the next activity started for a result; otherwise the assertion on
        // its class fails.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectPeopleActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectPeopleActivity picker = Robolectric.buildActivity(SelectPeopleActivity.class, request.intent).setup().get();
        // The picker's tabs appear only after its data has loaded, so the search waits for them.
        waitUntil("the picker's tabs", () -> ((TabLayout) picker.findViewById(R.id.tab_layout)).getTabCount() > 0);
        ((EditText) picker.findViewById(R.id.Search_et)).setText(name);
        rowWith(picker.findViewById(R.id.SearchData_rv), name).performClick();
        picker.findViewById(R.id.ConfirmSelect_tv).performClick();
        // The picker must have finished after confirming. Its result code and intent are then
        // delivered to the screen by hand, because Robolectric does not route results between
        // activities on its own.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void refresh(Activity search) {
        // The private refresh listener is read by reflection and called directly, which has the
        // same effect as a pull-down without any touch gesture.
        SmartRefreshLayout rl = search.findViewById(R.id.rl);
        OnRefreshListener pull = ReflectionHelpers.getField(rl, "mRefreshListener");
        pull.onRefresh(rl);
    }
}
