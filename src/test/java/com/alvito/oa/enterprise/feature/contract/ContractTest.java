/*
 * Drives the app under Robolectric through the solicitation and continuation workflows, and checks
 * both the screens and the test server's tables. Each test logs in as the asking or the asked
 * account and opens the matching app from the main screen. It then clicks rows, tabs, dialog
 * buttons and the activities those clicks start, and reads the server's rows. The helpers poll
 * with waitUntil, build each newly started activity from the intent the app fired, and search view
 * trees for web views and fragments. The 3000dp-tall window lets each list lay out many rows at
 * once. Tests that delete, terminate or urge work on their own seeded items, so they do not change
 * what other tests read.
 */
package com.alvito.oa.enterprise.feature.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.submission.ContractDetailActivity;
import com.alvito.oa.enterprise.feature.submission.ContractImplementationFragment;
import com.alvito.oa.enterprise.feature.submission.ContractManageActivity;
import com.alvito.oa.enterprise.feature.submission.ContractPendingSubmitFragment;
import com.alvito.oa.enterprise.feature.submission.ContractSearchActivity;
import com.alvito.oa.enterprise.feature.submission.ContractSubmittedFragment;
import com.alvito.oa.enterprise.feature.submission.ContractTaskActivity;
import com.alvito.oa.enterprise.feature.submission.ContractTaskDetailActivity;
import com.alvito.oa.enterprise.feature.submission.ExpeditingInformationActivity;
import com.alvito.oa.enterprise.feature.submission.RushActivity;
import com.alvito.oa.enterprise.feature.submission.SubmissionInfoActivity;
import com.alvito.oa.enterprise.feature.submission.continuation.ContinuationDetailActivity;
import com.alvito.oa.enterprise.feature.submission.continuation.ContinuationManagerActivity;
import com.alvito.oa.enterprise.feature.submission.continuation.ContinuationReminderActivity;
import com.alvito.oa.enterprise.feature.submission.continuation.ContinuationTaskActivity;
import com.alvito.oa.enterprise.feature.submission.continuation.ReminderInfoListActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import cn.com.alvito.template.components.view.CommonEditView;
import cn.com.alvito.template.components.view.FormInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.StreamSupport;

import oaserver.OaServer;

/**
 * Solicitations (约稿, T1–T11) and continuations (续报, U1–U7). 孙七 (综合管理部) asks; 周八 (集团办公室),
 * 张三 (信息技术部) and 赵六 (财务部) are asked. Each test works on its own seeded items (ct…, cx…).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ContractTest extends TestSupport {

    /**
     * Logging out first means every login starts from the login screen, whatever account the test
     * used before, so one test can switch accounts several times. All accounts share the same
     * password.
     */
    private MainActivity login(String account) {
        loggedOut();
        return passwordLogin(account, "123456");
    }

    /** Waits until the list shows a row with this text; returns the row. */
    private static View row(RecyclerView list, String text) {
        // A one-element array is needed because the lambda may only capture effectively final
        // locals; the predicate stores the match as a side effect, so the row is not searched for
        // a second time after the wait ends.
        View[] row = new View[1];
        waitUntil("the row " + text, () -> (row[0] = itemWithText(list, text)) != null);
        return row[0];
    }

    /**
     * Index 0 is the leftmost tab. TabLayout.getTabAt returns null for an index past the last tab,
     * so a wrong index fails here with a NullPointerException.
     */
    private static void selectTab(Activity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
    }

    /** The view of this id in the row that shows the text. */
    private static View inRow(RecyclerView list, String text, int id) {
        // The row is waited for first, so a missing row fails with its text in the message. The id
        // lookup is scoped to that row, so the same id in other rows is never picked.
        return row(list, text).findViewById(id);
    }

    /**
     * The dialog is matched by its exact content text, so only the dialog with that message is
     * confirmed; its positive button is then clicked.
     */
    private static void confirm(String content) {
        waitForDialog(content, d -> d.getContentView().getText().toString().equals(content))
                .getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Robolectric records started activities instead of launching them, so the intent the app
     * fired is replayed here. setup() drives the activity through create, start and resume, and
     * the new screen sees the same extras the app put in the intent.
     */
    private static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /**
     * A checked exception from the test server becomes an AssertionError, so it fails the test and
     * can be thrown from inside polling lambdas.
     */
    private static JsonArray rows(String table) {
        try {
            return OaServer.startForTests().rows(table);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The server's urges on the item, as "seedId:content", sorted. */
    private static List<String> urges(String infoId) {
        // Only urges whose infoId matches are kept. An urge sent to one unit adds one entry, and
        // an urge to every pending unit adds one entry per unit's seed.
        List<String> list = new ArrayList<>();
        for (JsonElement e : rows("submissionReminds")) {
            JsonObject o = e.getAsJsonObject();
            if (infoId.equals(o.get("infoId").getAsString())) {
                list.add(o.get("seedId").getAsString() + ":" + o.get("content").getAsString());
            }
        }
        // Sorting makes the result independent of the server's row order, so tests can compare it
        // with a fixed list.
        Collections.sort(list);
        return list;
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The address the web view of the H5 screen loaded. */
    private static String loadedUrl(CommonWebViewActivity web) {
        WebView[] view = new WebView[1];
        // If the screen holds several web views, the last one found in depth-first order is the
        // one whose URL is read.
        findWebView(web.getWindow().getDecorView(), view);
        // The shadow records the argument of the last loadUrl call, so this is the address
        // requested, whether or not the page loaded.
        return shadowOf(view[0]).getLastLoadedUrl();
    }

    /**
     * The walk does not stop at the first match; it visits the whole tree and keeps overwriting
     * found[0].
     */
    private static void findWebView(View v, WebView[] found) {
        if (v instanceof WebView) {
            found[0] = (WebView) v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findWebView(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A fragment counts only once its view exists, so callers can use getView() right away.
        // Matches are added only on the poll that ends the wait, so the list holds just that
        // poll's hits.
        waitUntil("the page " + type.getSimpleName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        // The first match is taken in the fragment manager's order.
        return found.get(0);
    }

    private static String toastAfter(Runnable action) {
        try {
            // The action waits just over a second before it runs.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Clearing the recorded toasts makes getTextOfLatestToast return null until the action
        // shows one, so the wait below ends only on a toast from this action.
        ShadowToast.reset();
        action.run();
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private ContractManageActivity manage() {
        // The asking account manages the solicitations it started.
        return openApp(login("sunqi"), "约稿管理", ContractManageActivity.class);
    }

    private ContractTaskActivity tasks(String account) {
        // Asked accounts see here the solicitations sent to their unit.
        return openApp(login(account), "约稿任务", ContractTaskActivity.class);
    }

    /** 约稿管理 → 待完成 → the solicitation's row → its detail (约稿详情). */
    private ContractDetailActivity detail(String title) {
        ContractManageActivity manage = manage();
        // No tab is selected, so the row is looked for on the first tab.
        row(manage.findViewById(R.id.recycler_view), title).performClick();
        return next(ContractDetailActivity.class);
    }

    @Test
    public void T1_mySolicitations() {
        ContractManageActivity manage = manage();
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Waiting for a first-tab row proves the list has loaded, so the absence check after it
        // means something rather than passing on an empty list.
        row(list, "一季度重点工作约稿");
        assertNull(itemWithText(list, "数字化转型案例约稿"));
        // Each tab holds its own status, so every seeded title appears on exactly one tab; this
        // walks tabs 1 to 3 and finds one expected item on each.
        selectTab(manage, 1);
        row(list, "数字化转型案例约稿");
        selectTab(manage, 2);
        row(list, "春节值班安排约稿");
        selectTab(manage, 3);
        row(list, "企业文化建设约稿");
        // The initiator label is read back on the first tab because switching tabs rebinds the
        // list.
        selectTab(manage, 0);
        assertEquals("发起人: 孙七", text(inRow(list, "一季度重点工作约稿", R.id.tv_contract_unit)));

        // The click goes to the search box's inner content view, which opens a separate search
        // screen instead of editing in place.
        manage.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        ContractSearchActivity search = next(ContractSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("重点工作");
        // Results arrive after the text changes, so they are waited for rather than read straight
        // away.
        RecyclerView found = search.findViewById(R.id.recycler_view);
        row(found, "一季度重点工作约稿");
        assertNull(itemWithText(found, "安全生产月活动约稿"));

        ((TitleBar) manage.findViewById(R.id.tb_title)).getRightView().performClick();
        // Robolectric keeps the last shown popup window; the filter panel is read from it.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The urgency-level option is picked by its label, and confirming applies the filter.
        row(filter.findViewById(R.id.gfv_emergency_level).findViewById(R.id.rv_recyclerView), "特急").performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        // The list reloads after the filter is confirmed, so the test waits for the unmatched row
        // to leave before looking for the matching one.
        waitUntil("the filtered list", () -> itemWithText(list, "一季度重点工作约稿") == null);
        row(list, "安全生产月活动约稿");
    }

    @Test
    public void T2_createSolicitation() {
        manage().findViewById(R.id.imv_add).performClick();
        // The add button opens an H5 page, so the check is on the URL the web view loaded rather
        // than on native views.
        String url = loadedUrl(next(CommonWebViewActivity.class));
        assertTrue(url, url.startsWith(ApiService.BASE_URL + "h5/addApproxinmation?"));
        // Only the presence of a token parameter is checked, not its value.
        assertTrue(url, url.contains("title=新建约稿") && url.contains("operation=contract") && url.contains("token="));
    }

    @Test
    public void T3_editDraftSolicitation() {
        ContractManageActivity manage = manage();
        // The first tab is loaded before the draft tab is chosen.
        row(manage.findViewById(R.id.recycler_view), "一季度重点工作约稿");
        selectTab(manage, 3);
        // On a draft row the left action opens the H5 editor; the id query parameter must carry
        // that draft's seeded id.
        inRow(manage.findViewById(R.id.recycler_view), "企业文化建设约稿", R.id.tv_contact_left).performClick();
        String url = loadedUrl(next(CommonWebViewActivity.class));
        assertTrue(url, url.startsWith(ApiService.BASE_URL + "h5/addApproxinmation?"));
        assertTrue(url, url.contains("title=编辑约稿") && url.contains("id=ct7") && url.contains("operation=contract"));
    }

    @Test
    public void T4_deleteSolicitation() {
        ContractManageActivity manage = manage();
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        row(list, "一季度重点工作约稿");
        selectTab(manage, 3);
        inRow(list, "党建工作约稿", R.id.tv_contact_right).performClick();
        confirm("确认删除约稿任务?");
        waitUntil("the row to go", () -> itemWithText(list, "党建工作约稿") == null);
        // The missing server row shows the delete reached the server, not just the list.
        assertNull(serverRow("submissions", "ct8"));
    }

    @Test
    public void T5_completeOrTerminateSolicitation() {
        ContractManageActivity manage = manage();
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // On the first tab the right action completes an item and the left action terminates it;
        // each is confirmed through a dialog with its own message.
        inRow(list, "年终总结约稿", R.id.tv_contact_right).performClick();
        confirm("确认完成报送信息?");
        waitUntil("the completed row to go", () -> itemWithText(list, "年终总结约稿") == null);
        // The test expects status 11 after completion and, below, 12 after termination.
        assertEquals("11", serverRow("submissions", "ct3").get("status").getAsString());
        inRow(list, "节能宣传周约稿", R.id.tv_contact_left).performClick();
        confirm("确认终止报送信息?");
        waitUntil("the terminated row to go", () -> itemWithText(list, "节能宣传周约稿") == null);
        assertEquals("12", serverRow("submissions", "ct4").get("status").getAsString());
        // Completed items move to the second tab and terminated ones to the third.
        selectTab(manage, 1);
        row(list, "年终总结约稿");
        selectTab(manage, 2);
        row(list, "节能宣传周约稿");

        // the asked unit: done with it too
        ContractTaskActivity tasks = tasks("zhouba");
        RecyclerView taskList = tasks.findViewById(R.id.recycler_view);
        row(taskList, "安全生产月活动约稿");
        assertNull(itemWithText(taskList, "年终总结约稿"));
        selectTab(tasks, 1);
        row(taskList, "年终总结约稿");
    }

    @Test
    public void T6_solicitationProgress() {
        ContractDetailActivity detail = detail("一季度重点工作约稿");
        TabLayout tabs = detail.findViewById(R.id.tl_tab);
        // The tab titles get their counts after the screen loads, so the first count is waited for
        // and the others are read once it appears.
        waitUntil("the counts", () -> "执行情况(3)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("已报送(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("待报送(2)", tabs.getTabAt(3).getText().toString());
        // The scope line lists every addressed unit, comma-separated.
        waitUntil("the addressed units", () -> "约稿范围: 集团办公室,信息技术部,财务部".equals(text(detail.findViewById(R.id.tv_scope))));

        tabs.getTabAt(1).select();
        ContractImplementationFragment execution = fragment(detail, ContractImplementationFragment.class);
        View view = execution.getView();
        // The three tiles split the units by state: one reported, one responded but not reported,
        // one not responded. Together they make up the three units counted in the tab title.
        waitUntil("the execution counts", () -> "1".equals(text(view.findViewById(R.id.tv_no_response_count))));
        assertEquals("1", text(view.findViewById(R.id.tv_no_submit_count)));
        assertEquals("1", text(view.findViewById(R.id.tv_submit_count)));
        RecyclerView units = view.findViewById(R.id.rv_content);
        assertEquals("已报送", text(inRow(units, "集团办公室", R.id.tv_status)));
        assertEquals("响应未报送", text(inRow(units, "信息技术部", R.id.tv_status)));
        assertEquals("未响应", text(inRow(units, "财务部", R.id.tv_status)));
        // Tapping the not-responded tile narrows the unit list to that state, so the responded
        // unit leaves and only the silent unit stays.
        view.findViewById(R.id.ll_no_response).performClick();
        waitUntil("the not-responded units", () -> itemWithText(units, "信息技术部") == null);
        row(units, "财务部");

        tabs.getTabAt(3).select();
        RecyclerView pending = fragment(detail, ContractPendingSubmitFragment.class).getView().findViewById(R.id.rv_content);
        row(pending, "财务部");
        // Only a unit that has responded shows a first-response line; the unit that already
        // reported does not appear among the pending ones.
        assertTrue(text(inRow(pending, "信息技术部", R.id.tv_first_response)).startsWith("首次响应于"));
        assertNull(itemWithText(pending, "集团办公室"));

        // dial a member of a unit that has not reported
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL), dialer);
        // The member's row is found inside the unit's row, so the phone icon pressed belongs to
        // that member.
        itemWithText(row(pending, "信息技术部"), "张三").findViewById(R.id.iv_phone).performClick();
        // The dial intent is recorded, not run; its tel: URI must carry the member's number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13900001001", dial.getDataString());
    }

    @Test
    public void T7_urgeUnits() {
        ContractDetailActivity detail = detail("一季度重点工作约稿");
        ((TabLayout) detail.findViewById(R.id.tl_tab)).getTabAt(3).select();
        View pending = fragment(detail, ContractPendingSubmitFragment.class).getView();
        // The bell on one unit's row urges only that unit; the bell at the bottom urges every
        // pending unit.
        inRow(pending.findViewById(R.id.rv_content), "信息技术部", R.id.tv_reminder).performClick();
        RushActivity one = next(RushActivity.class);
        ((EditText) one.findViewById(R.id.et_reason)).setText("请信息技术部今天报送");
        one.findViewById(R.id.tv_ok).performClick();
        // The urge screen finishes once the send is done, so finishing is the signal that the
        // server has the urge.
        waitUntil("the urge to be sent", one::isFinishing);
        pending.findViewById(R.id.tv_reminder_all).performClick();
        RushActivity all = next(RushActivity.class);
        ((EditText) all.findViewById(R.id.et_reason)).setText("请各单位抓紧报送");
        all.findViewById(R.id.tv_ok).performClick();
        waitUntil("the urges to be sent", all::isFinishing);
        // The unit urged twice has two entries, and the broadcast adds a third for the other
        // pending unit; the list is sorted by urges().
        assertEquals(Arrays.asList("ck12:请信息技术部今天报送", "ck12:请各单位抓紧报送", "ck13:请各单位抓紧报送"), urges("ct1"));

        // 信息技术部 sees them among the urges it received
        RecyclerView list = tasks("zhangsan").findViewById(R.id.recycler_view);
        inRow(list, "一季度重点工作约稿", R.id.tv_contact_left).performClick();
        RecyclerView received = next(ExpeditingInformationActivity.class).findViewById(R.id.rv_expediting);
        row(received, "请信息技术部今天报送");
        row(received, "请各单位抓紧报送");
    }

    @Test
    public void T8_processReceivedReports() {
        ContractDetailActivity detail = detail("一季度重点工作约稿");
        ((TabLayout) detail.findViewById(R.id.tl_tab)).getTabAt(2).select();
        RecyclerView reports = fragment(detail, ContractSubmittedFragment.class).getView().findViewById(R.id.rv_content);
        View report = row(reports, "集团办公室一季度重点工作");
        // A report starts out waiting to be signed.
        assertEquals("待签收", text(report.findViewById(R.id.tv_status)));
        itemWithText(report, "签收").performClick();
        // The row is found again on each poll because the list may rebind or replace its views
        // after signing.
        waitUntil("the signed report", () -> "已签收".equals(text(row(reports, "集团办公室一季度重点工作").findViewById(R.id.tv_status))));
        // The test expects status 4 once the report is signed.
        assertEquals("4", serverRow("submissions", "cr1").get("status").getAsString());

        itemWithText(row(reports, "集团办公室一季度重点工作"), "更多").performClick();
        // The more action opens a popup menu, read from the latest popup window.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        itemWithText(menu, "收藏").performClick();
        // The bookmark must be stored for this report and department d21.
        waitUntil("the bookmark", () -> StreamSupport.stream(rows("submissionCollections").spliterator(), false)
                .anyMatch(c -> "cr1".equals(c.getAsJsonObject().get("infoId").getAsString())
                        && "d21".equals(c.getAsJsonObject().get("deptId").getAsString())));

        row(reports, "集团办公室一季度重点工作").performClick();
        SubmissionInfoActivity info = next(SubmissionInfoActivity.class);
        // The form label ending marks the report as one made for a solicitation.
        waitUntil("the report", () -> text(info.findViewById(R.id.tv_form)).endsWith("约报"));
    }

    @Test
    public void T9_solicitationsAddressedToMyUnit() {
        ContractTaskActivity tasks = tasks("zhouba");
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        // An asked unit sees the asking unit's name where the asking account saw the initiator.
        assertEquals("约稿单位: 综合管理部", text(inRow(list, "安全生产月活动约稿", R.id.tv_contract_unit)));
        assertNull(itemWithText(list, "数字化转型案例约稿"));
        selectTab(tasks, 1);
        row(list, "数字化转型案例约稿");
        selectTab(tasks, 0);
        row(list, "安全生产月活动约稿").performClick();
        ContractTaskDetailActivity detail = next(ContractTaskDetailActivity.class);
        waitUntil("the solicitation", () -> "发起单位: 综合管理部".equals(text(detail.findViewById(R.id.tv_company))));
        assertEquals("联系人: 孙七", text(detail.findViewById(R.id.tv_contact)));
        // The test expects that opening the detail alone records the viewer as the responder on
        // the unit's seed.
        assertEquals("u6", serverRow("submissionSeeds", "ck21").get("respondUid").getAsString());
    }

    @Test
    public void T10_submitReportForSolicitation() {
        ContractTaskActivity tasks = tasks("zhouba");
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        // On a pending item the right action opens the H5 report form for that seed.
        inRow(list, "安全生产月活动约稿", R.id.tv_contact_right).performClick();
        String url = loadedUrl(next(CommonWebViewActivity.class));
        assertTrue(url, url.startsWith(ApiService.BASE_URL + "h5/escalationAddorEdit?"));
        assertTrue(url, url.contains("seedId=ck21") && url.contains("infoType=1") && url.contains("operation=contract_task"));

        // On the done tab the same action opens the report already sent, whose id comes in the
        // intent extra.
        selectTab(tasks, 1);
        inRow(list, "数字化转型案例约稿", R.id.tv_contact_right).performClick();
        SubmissionInfoActivity info = next(SubmissionInfoActivity.class);
        waitUntil("the report", () -> text(info.findViewById(R.id.tv_form)).endsWith("约报"));
        assertEquals("cr5", info.getIntent().getStringExtra("infoId"));
        assertEquals("报送单位: 集团办公室", text(info.findViewById(R.id.tv_company)));
    }

    @Test
    public void T11_urgesReceived() {
        RecyclerView list = tasks("zhouba").findViewById(R.id.recycler_view);
        // The left action lists the urges received for that item, each with its sender's name.
        inRow(list, "安全生产月活动约稿", R.id.tv_contact_left).performClick();
        RecyclerView received = next(ExpeditingInformationActivity.class).findViewById(R.id.rv_expediting);
        assertEquals("孙七", text(inRow(received, "请尽快报送安全生产月活动材料", R.id.tv_name)));
    }

    // ---- continuations ----

    private ContinuationTaskActivity continuationTasks() {
        return openApp(login("zhouba"), "续报任务", ContinuationTaskActivity.class);
    }

    private ContinuationManagerActivity continuationManager() {
        return openApp(login("sunqi"), "续报管理", ContinuationManagerActivity.class);
    }

    @Test
    public void U1_continuationsAddressedToMe() {
        ContinuationTaskActivity tasks = continuationTasks();
        // The continuation lists use a different RecyclerView id from the solicitation lists.
        RecyclerView list = tasks.findViewById(R.id.mRecyclerView);
        assertEquals("发起单位: 综合管理部", text(inRow(list, "园区消防检查情况", R.id.tv_contract_unit)));
        assertNull(itemWithText(list, "食堂满意度调查结果"));
        selectTab(tasks, 1);
        row(list, "食堂满意度调查结果");
        selectTab(tasks, 0);
        row(list, "园区消防检查情况").performClick();
        ContinuationDetailActivity detail = next(ContinuationDetailActivity.class);
        // The detail fills its form fields after loading, so the first field is waited for.
        waitUntil("the request", () -> "综合管理部".equals(((FormInputView) detail.findViewById(R.id.fiv_company)).getInputText()));
        assertEquals("园区消防检查情况", ((FormInputView) detail.findViewById(R.id.fiv_title)).getInputText());
        // As with solicitations, opening the detail is expected to set the seed's responder.
        assertEquals("u6", serverRow("submissionSeeds", "cy1").get("respondUid").getAsString());
    }

    @Test
    public void U2_submitContinuationReport() {
        ContinuationTaskActivity tasks = continuationTasks();
        RecyclerView list = tasks.findViewById(R.id.mRecyclerView);
        inRow(list, "园区消防检查情况", R.id.tv_contact_right).performClick();
        String url = loadedUrl(next(CommonWebViewActivity.class));
        assertTrue(url, url.startsWith(ApiService.BASE_URL + "h5/escalationAddorEdit?"));
        // The form URL must name the report, its parent continuation and the submitTheForm value
        // 2.
        assertTrue(url, url.contains("id=cr91") && url.contains("parentId=cx1") && url.contains("submitTheForm=2"));

        selectTab(tasks, 1);
        inRow(list, "食堂满意度调查结果", R.id.tv_contact_right).performClick();
        SubmissionInfoActivity info = next(SubmissionInfoActivity.class);
        // The label ending marks the report as a continuation report.
        waitUntil("the report", () -> text(info.findViewById(R.id.tv_form)).endsWith("续报"));
        assertEquals("cr96", info.getIntent().getStringExtra("infoId"));
    }

    @Test
    public void U3_continuationUrgesReceived() {
        RecyclerView list = continuationTasks().findViewById(R.id.mRecyclerView);
        inRow(list, "园区消防检查情况", R.id.tv_contact_left).performClick();
        // Continuation urges open a different screen, with its own view ids.
        RecyclerView received = next(ReminderInfoListActivity.class).findViewById(R.id.mRecyclerView);
        assertEquals("孙七", text(inRow(received, "请于本周内续报整改进展", R.id.UserName_tv)));
    }

    @Test
    public void U4_continuationsIStarted() {
        ContinuationManagerActivity manager = continuationManager();
        RecyclerView list = manager.findViewById(R.id.mRecyclerView);
        // Rows started by the asking account show both the reporting unit and the sponsor.
        assertEquals("报送单位: 集团办公室", text(inRow(list, "园区消防检查情况", R.id.tv_contract_unit)));
        assertEquals("发起人: 孙七", text(inRow(list, "园区消防检查情况", R.id.tv_sponsor)));
        assertNull(itemWithText(list, "食堂满意度调查结果"));
        selectTab(manager, 1);
        row(list, "食堂满意度调查结果").performClick();
        ContinuationDetailActivity detail = next(ContinuationDetailActivity.class);
        assertEquals("食堂满意度调查结果", ((FormInputView) detail.findViewById(R.id.fiv_title)).getInputText());
        // The detail of a finished item shows the right button with this label.
        assertEquals("报送信息", text(detail.findViewById(R.id.Right_tv)));
    }

    @Test
    public void U5_terminateContinuation() {
        ContinuationManagerActivity manager = continuationManager();
        RecyclerView list = manager.findViewById(R.id.mRecyclerView);
        // On a pending row the left action terminates; the right action urges.
        inRow(list, "办公用品采购情况", R.id.tv_contact_left).performClick();
        confirm("确认终止该续报信息?");
        waitUntil("the row to go", () -> itemWithText(list, "办公用品采购情况") == null);
        // Termination sets the same status 12 as for solicitations, and the row moves to the third
        // tab.
        assertEquals("12", serverRow("submissions", "cx2").get("status").getAsString());
        selectTab(manager, 2);
        row(list, "办公用品采购情况");
    }

    @Test
    public void U6_urgeContinuation() {
        RecyclerView list = continuationManager().findViewById(R.id.mRecyclerView);
        inRow(list, "公务车辆使用情况", R.id.tv_contact_right).performClick();
        ContinuationReminderActivity urge = next(ContinuationReminderActivity.class);
        ((FormInputView) urge.findViewById(R.id.fiv_reason)).getEditText().setText("请补充本月维修记录");
        urge.findViewById(R.id.tv_ok).performClick();
        waitUntil("the urge to be sent", urge::isFinishing);
        // A continuation urge goes to its one seed, so exactly one entry is expected.
        assertEquals(Arrays.asList("cy3:请补充本月维修记录"), urges("cx3"));

        RecyclerView tasks = continuationTasks().findViewById(R.id.mRecyclerView);
        inRow(tasks, "公务车辆使用情况", R.id.tv_contact_left).performClick();
        row(next(ReminderInfoListActivity.class).findViewById(R.id.mRecyclerView), "请补充本月维修记录");
    }

    @Test
    public void U7_deleteTerminatedContinuation() {
        ContinuationManagerActivity manager = continuationManager();
        RecyclerView list = manager.findViewById(R.id.mRecyclerView);
        row(list, "园区消防检查情况");
        selectTab(manager, 2);
        // On the terminated tab the right action deletes.
        inRow(list, "会议室使用情况", R.id.tv_contact_right).performClick();
        confirm("确认删除该续报信息?");
        waitUntil("the row to go", () -> itemWithText(list, "会议室使用情况") == null);
        // Deleting removes both the continuation and its seed from the server.
        assertNull(serverRow("submissions", "cx5"));
        assertNull(serverRow("submissionSeeds", "cy5"));
    }

    @Test
    public void urgesNeedContent() {
        ContractDetailActivity detail = detail("一季度重点工作约稿");
        ((TabLayout) detail.findViewById(R.id.tl_tab)).getTabAt(3).select();
        fragment(detail, ContractPendingSubmitFragment.class).getView().findViewById(R.id.tv_reminder_all).performClick();
        RushActivity rush = next(RushActivity.class);
        ((EditText) rush.findViewById(R.id.et_reason)).setText("   ");
        assertEquals("请输入催报内容", toastAfter(() -> rush.findViewById(R.id.tv_ok).performClick()));

        RecyclerView list = continuationManager().findViewById(R.id.mRecyclerView);
        inRow(list, "园区消防检查情况", R.id.tv_contact_right).performClick();
        ContinuationReminderActivity urge = next(ContinuationReminderActivity.class);
        // The continuation urge field is left empty.
        assertEquals("请输入催报内容", toastAfter(() -> urge.findViewById(R.id.tv_ok).performClick()));
        // Neither screen finishing shows that neither send went ahead.
        assertFalse(rush.isFinishing() || urge.isFinishing());
        // The one urge on record is the seeded one that U3 reads, so no new urge was stored.
        assertEquals(1, urges("cx1").size());
    }
}
