/*
 * Drives the workbench screens end to end under Robolectric. Each test logs in through TestSupport
 * and switches MainActivity's bottom navigation to the workbench fragment. It then taps tiles,
 * sheet rows and dialog buttons, and builds whichever activity a tap launched from the intent it
 * sent. Results are checked on two sides: the labels the RecyclerViews show, and the rows held by
 * the in-process OaServer, read back through serverApps in sortNum order. Lists fill
 * asynchronously, so every wait goes through waitUntil. Tests that change menuUses each log in as
 * a different user, so their expected id lists don't disturb one another.
 */
package com.alvito.oa.enterprise.feature.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.meeting.MeetingListActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.feature.workbench.applicationManager.AddApplicationActivity;
import com.alvito.oa.enterprise.feature.workbench.applicationManager.AddApplicationSearchActivity;
import com.alvito.oa.enterprise.feature.workbench.applicationManager.ApplicationManagerActivity;
import com.alvito.oa.enterprise.feature.workbench.applicationManager.SortApplicationActivity;
import com.alvito.oa.enterprise.feature.workbench.processcenter.ProcessCenterActivity;
import com.alvito.oa.enterprise.feature.workbench.processcenter.ProcessCenterSearchActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.com.alvito.template.components.view.CommonEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest extends TestSupport {

    @Test
    public void W1_seeMyAppsAndAllApps() {
        // workbench returns only once the WorkBenchFragment has a view, so the findViewById calls
        // below never run against an empty fragment.
        View bench = workbench(passwordLogin("zhangsan", "123456"));
        View mine = bench.findViewById(R.id.MyApplication_rv);
        // names() reads only bound children, so the grid must hold the trailing 添加 tile before the
        // whole label list is compared.
        waitUntil("my apps", () -> itemWithText(mine, "添加") != null);
        assertEquals(List.of("通知公告", "日程", "我的会议", "浏览历史", "添加"), names(mine, R.id.Name_tv));
        // The grid shows four app tiles plus 添加, and the server holds exactly four ids for u1, in
        // sortNum order.
        assertEquals(List.of("m1", "m2", "m4", "m9"), serverApps("u1"));
        View all = bench.findViewById(R.id.AllApplication_rv);
        // Only presence is checked here; the order of the 全部应用 tiles is not asserted.
        for (String label : new String[]{"综合办公", "办公云盘", "信息工作", "流程中心", "车辆审批", "续报任务", "行政审批", "财务审批"}) {
            assertNotNull(label, itemWithText(all, label));
        }
    }

    @Test
    public void W2_openAnApplication() {
        MainActivity main = passwordLogin("wangwu", "123456");
        MeetingListActivity meetings = openApp(main, "会议审批", MeetingListActivity.class);
        // The tile hands its configured extra through to MeetingListActivity; only the
        // "meeting_manager" value is asserted.
        assertEquals("approval", meetings.getIntent().getStringExtra("meeting_manager"));
    }

    /** Done-criterion: every tile of the menu seed opens its screen, with the extras of its parameters. */
    @Test
    public void W2_everyTileOpensItsScreen() throws Exception {
        MainActivity main = passwordLogin("wangwu", "123456");
        View all = workbench(main).findViewById(R.id.AllApplication_rv);
        int tiles = 0;
        // Reads the menu seed straight from the server, so the expected screens and extras always
        // follow the seed. Rows with a null parentId are not clicked or counted.
        for (JsonElement e : OaServer.startForTests().rows("menus")) {
            JsonObject menu = e.getAsJsonObject();
            if (menu.get("parentId").isJsonNull()) {
                continue;
            }
            String label = menu.get("label").getAsString();
            waitUntil("the tile " + label, () -> itemWithText(all, label) != null);
            itemWithText(all, label).performClick();
            // Rows under the parent id 999999999 all open ProcessCenterActivity, which receives
            // the menu id as its "id" extra. Every other row names its own activity through
            // "path".
            if ("999999999".equals(menu.get("parentId").getAsString())) {
                Intent sent = waitForStart(ProcessCenterActivity.class);
                assertEquals(menu.get("id").getAsString(), sent.getStringExtra("id"));
                // Running setup() and finding the activity not finishing shows the screen accepts
                // the intent the tile built instead of closing itself at once.
                assertFalse(label, Robolectric.buildActivity(ProcessCenterActivity.class, sent).setup().get().isFinishing());
            } else {
                // path is relative to the app package, e.g. "feature.meeting.MeetingListActivity"
                // resolves to com.alvito.oa.enterprise.feature.meeting.MeetingListActivity; an
                // unknown path throws ClassNotFoundException and fails the test.
                Class<?> screen = Class.forName("com.alvito.oa.enterprise." + menu.get("path").getAsString());
                Intent sent = waitForStart(screen);
                assertFalse(label, Robolectric.buildActivity(screen.asSubclass(Activity.class), sent).setup().get().isFinishing());
                if (menu.has("parameters")) {
                    // parameters holds a JSON object as a string; each key must reach the launched
                    // screen as a string extra equal to its value.
                    Map<?, ?> extras = new Gson().fromJson(menu.get("parameters").getAsString(), Map.class);
                    extras.forEach((k, v) -> assertEquals(label, v, sent.getStringExtra((String) k)));
                }
            }
            tiles++;
        }
        // 21 is the number of seed rows with a non-null parentId, so adding or removing a child
        // menu in the seed changes this count.
        assertEquals(21, tiles);
    }

    @Test
    public void W3_startAWorkflow() {
        MainActivity main = passwordLogin("wangwu", "123456");
        ProcessCenterActivity center = openApp(main, "行政审批", ProcessCenterActivity.class);
        View list = center.findViewById(R.id.WorkbenchChild_rv);
        // Waiting for one entry (用印申请) marks the flow list as loaded before another entry is
        // clicked.
        waitUntil("the flows", () -> itemWithText(list, "用印申请") != null);
        itemWithText(list, "请假申请").performClick();
        // The web view URL is H5_PROCESS_CENTER plus the flow's enCode, engineId and fullName as
        // query parameters.
        assertEquals(ApiService.H5_PROCESS_CENTER + "?enCode=leave&engineId=wf1&fullName=请假申请",
                waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));

        // the same workflow from a tile of 我的应用 (a type 2 app)
        View mine = workbench(main).findViewById(R.id.MyApplication_rv);
        // The same flow also sits in this user's 我的应用. Tapping it there must produce the identical
        // URL, so both entry points build it the same way.
        waitUntil("my apps", () -> itemWithText(mine, "请假申请") != null);
        itemWithText(mine, "请假申请").performClick();
        assertEquals(ApiService.H5_PROCESS_CENTER + "?enCode=leave&engineId=wf1&fullName=请假申请",
                waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
    }

    @Test
    public void W4_findAWorkflowByName() {
        ProcessCenterActivity center = openApp(passwordLogin("wangwu", "123456"), "财务审批", ProcessCenterActivity.class);
        center.findViewById(R.id.ll_search).performClick();
        ProcessCenterSearchActivity search = Robolectric.buildActivity(ProcessCenterSearchActivity.class,
                waitForStart(ProcessCenterSearchActivity.class)).setup().get();
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("报销");
        View results = search.findViewById(R.id.pcv);
        waitUntil("the found flow", () -> itemWithText(results, "费用报销") != null);
        // The other flow of the same category is absent, which shows the results are filtered by
        // the query and not just listed.
        assertNull(itemWithText(results, "借款申请"));
        itemWithText(results, "费用报销").performClick();
        assertEquals(ApiService.H5_PROCESS_CENTER + "?enCode=expense&engineId=wf3&fullName=费用报销",
                waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
        // The tap stores the query in the "processHistory" search history, which then holds
        // exactly this one entry.
        assertEquals(List.of("报销"), SearchUtil.getSearchValue("processHistory"));
    }

    @Test
    public void W5_addAnApp() throws Exception {
        // u4 starts with the same four ids as u1, so the additions below show up as appended ids.
        View mine = workbench(passwordLogin("zhaoliu", "123456")).findViewById(R.id.MyApplication_rv);
        waitUntil("the add tile", () -> itemWithText(mine, "添加") != null);
        itemWithText(mine, "添加").performClick();
        AddApplicationActivity add = Robolectric.buildActivity(AddApplicationActivity.class,
                waitForStart(AddApplicationActivity.class)).setup().get();
        View all = add.findViewById(R.id.AddApplication_rv);
        waitUntil("all apps", () -> itemWithText(all, "车辆申请") != null);
        Thread.sleep(1100);
        itemWithText(all, "车辆申请").findViewById(R.id.Add_tv).performClick();
        // The row's Add_tv flips to 已添加 once the server accepts; the toast and the server row are
        // checked only after that.
        waitUntil("added", () -> "已添加".equals(text(itemWithText(all, "车辆申请").findViewById(R.id.Add_tv))));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(serverApps("u4").contains("m7"));

        // a workflow, found by name
        add.findViewById(R.id.SearchApplicationName_tv).performClick();
        AddApplicationSearchActivity search = Robolectric.buildActivity(AddApplicationSearchActivity.class,
                waitForStart(AddApplicationSearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.SearchApplicationName_et)).setText("报销");
        View found = search.findViewById(R.id.AddApplicationChild_rv);
        waitUntil("the found flow", () -> itemWithText(found, "费用报销") != null);
        itemWithText(found, "费用报销").findViewById(R.id.Add_tv).performClick();
        waitUntil("added", () -> "已添加".equals(text(itemWithText(found, "费用报销").findViewById(R.id.Add_tv))));
        // New entries go after the existing ones in sortNum order. A workflow is stored under its
        // enCode ("expense", the same value as in its URL), not a menu id of the form mN.
        assertEquals(List.of("m1", "m2", "m4", "m9", "m7", "expense"), serverApps("u4"));
    }

    @Test
    public void W6_removeAnApp() throws Exception {
        ApplicationManagerActivity manager = manager(passwordLogin("sunqi", "123456"));
        View grid = manager.findViewById(R.id.MyApplication_rv);
        waitUntil("my apps", () -> itemWithText(grid, "日程") != null);
        // Each tile's ApplicationManager_iv opens a bottom sheet of actions for that tile.
        itemWithText(grid, "日程").findViewById(R.id.ApplicationManager_iv).performClick();
        clickSheetItem("从“我的应用”移除");
        Thread.sleep(1100);
        // The confirmation is found by the start of its text. Its NEGATIVE button is the one that
        // carries out the removal, as the following assertions show.
        waitForDialog("the confirmation", d -> d.getContentView() != null
                && d.getContentView().getText().toString().startsWith("组织授权应用")).getActionButton(DialogAction.NEGATIVE).performClick();
        waitUntil("removed", () -> itemWithText(grid, "日程") == null);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // Only m2 is gone from u5's list, so 日程 is stored as m2.
        assertEquals(List.of("m1", "m4", "m9"), serverApps("u5"));
    }

    @Test
    public void W7_reorderMyApps() throws Exception {
        ApplicationManagerActivity manager = manager(passwordLogin("zhouba", "123456"));
        View grid = manager.findViewById(R.id.MyApplication_rv);
        waitUntil("my apps", () -> itemWithText(grid, "通知公告") != null);
        itemWithText(grid, "通知公告").findViewById(R.id.ApplicationManager_iv).performClick();
        clickSheetItem("调整排序");
        Intent toSort = waitForStart(SortApplicationActivity.class);
        SortApplicationActivity sort = Robolectric.buildActivity(SortApplicationActivity.class, toSort).setup().get();
        RecyclerView rows = sort.findViewById(R.id.SortApplication_rv);
        // 浏览历史 is the last of the four rows, so waiting for it means every row has a view holder
        // for the drag below.
        waitUntil("the rows", () -> itemWithText(rows, "浏览历史") != null);
        // drag 通知公告 from the top to the bottom
        ItemTouchHelper.Callback drag = dragCallback(rows);
        // Each onMove swaps adjacent positions i and i+1, carrying 通知公告 one step down per call:
        // positions 0→1, 1→2, 2→3 puts it at the bottom of four rows.
        for (int i = 0; i < 3; i++) {
            drag.onMove(rows, rows.findViewHolderForAdapterPosition(i), rows.findViewHolderForAdapterPosition(i + 1));
        }
        ((com.hjq.bar.TitleBar) sort.findViewById(R.id.tb_title)).getRightView().performClick();
        waitUntil("saved", () -> sort.isFinishing());
        assertEquals(List.of("m2", "m4", "m9", "m1"), serverApps("u6"));
        // The grid in ApplicationManagerActivity changes only after the sort screen's result, here
        // result code 405, is delivered to it; the order shown is then checked.
        shadowOf(manager).receiveResult(toSort, 405, null);
        waitUntil("the new order", () -> List.of("日程", "我的会议", "浏览历史", "通知公告", "添加").equals(names(grid, R.id.Name_tv)));
    }

    @Test
    public void W8_chooseHowMyAppsAreFilled() {
        ApplicationManagerActivity manager = manager(passwordLogin("zhangsan", "123456"));
        // A user who has never chosen shows 手动管理.
        assertEquals("手动管理", text(manager.findViewById(R.id.ManagerType_tv)));
        manager.findViewById(R.id.ManagerType_ll).performClick();
        clickSheetItem("最近使用");
        assertEquals("最近使用", text(manager.findViewById(R.id.ManagerType_tv)));
        // The choice is persisted under the MMKV key "isAutoManager", so it outlives the activity.
        assertTrue(MMKVUtil.getInstance().decodeBoolean("isAutoManager"));
        // A fresh activity with no intent reads the stored flag and shows 最近使用 again.
        ApplicationManagerActivity again = Robolectric.buildActivity(ApplicationManagerActivity.class).setup().get();
        assertEquals("最近使用", text(again.findViewById(R.id.ManagerType_tv)));
        // MMKV state is shared across tests, so the flag is set back to manual for whatever runs
        // next.
        MMKVUtil.getInstance().encode("isAutoManager", false);
    }

    /** The add-search checks: an app or workflow already in 我的应用 is not added again. */
    @Test
    public void W5_alreadyAddedChecks() throws Exception {
        View mine = workbench(passwordLogin("wangwu", "123456")).findViewById(R.id.MyApplication_rv);
        waitUntil("the add tile", () -> itemWithText(mine, "添加") != null);
        itemWithText(mine, "添加").performClick();
        AddApplicationActivity add = Robolectric.buildActivity(AddApplicationActivity.class,
                waitForStart(AddApplicationActivity.class)).setup().get();
        add.findViewById(R.id.SearchApplicationName_tv).performClick();
        AddApplicationSearchActivity search = Robolectric.buildActivity(AddApplicationSearchActivity.class,
                waitForStart(AddApplicationSearchActivity.class)).setup().get();
        View found = search.findViewById(R.id.AddApplicationChild_rv);
        EditText query = search.findViewById(R.id.SearchApplicationName_et);
        // The menuUses row count is taken before the taps; the last line requires it unchanged.
        int before = OaServer.startForTests().rows("menuUses").size();

        query.setText("通知");
        waitUntil("the found app", () -> itemWithText(found, "通知公告") != null);
        // An app already in 我的应用 shows 已添加 before any tap.
        assertEquals("已添加", text(itemWithText(found, "通知公告").findViewById(R.id.Add_tv)));
        Thread.sleep(1100);
        itemWithText(found, "通知公告").findViewById(R.id.Add_tv).performClick();
        // Apps and workflows give different toasts when already added; the flow case follows
        // below.
        assertEquals("该应用已被添加", ShadowToast.getTextOfLatestToast());

        query.setText("请假");
        waitUntil("the found flow", () -> itemWithText(found, "请假申请") != null);
        Thread.sleep(1100);
        itemWithText(found, "请假申请").findViewById(R.id.Add_tv).performClick();
        assertEquals("该流程已被添加", ShadowToast.getTextOfLatestToast());
        assertEquals(before, OaServer.startForTests().rows("menuUses").size());
    }

    // ---- helpers ----

    private static View workbench(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_workbench);
        // A one-slot array lets the lambda hand the found view back, since locals captured by a
        // lambda must be effectively final.
        View[] root = new View[1];
        waitUntil("the workbench", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a WorkBenchFragment whose view is already created counts; if several match,
                // the last one in the list wins.
                if (f instanceof WorkBenchFragment && f.getView() != null) {
                    root[0] = f.getView();
                }
            }
            return root[0] != null;
        });
        return root[0];
    }

    /** 工作台 → 管理. */
    private static ApplicationManagerActivity manager(MainActivity main) {
        View bench = workbench(main);
        // Waits for 我的应用 to load before tapping 管理, so the manager screen opens after the
        // workbench has bound its data.
        waitUntil("my apps", () -> itemWithText(bench.findViewById(R.id.MyApplication_rv), "添加") != null);
        bench.findViewById(R.id.Manager_tv).performClick();
        return Robolectric.buildActivity(ApplicationManagerActivity.class, waitForStart(ApplicationManagerActivity.class)).setup().get();
    }

    /** Taps the row of this title in the bottom sheet showing now. */
    private static void clickSheetItem(String title) {
        // Takes the most recent dialog as the sheet, so it must be called right after the tap that
        // opened the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View rows = sheet.findViewById(R.id.Term_rv);
        waitUntil("the sheet's " + title, () -> itemWithText(rows, title) != null);
        itemWithText(rows, title).performClick();
        // Waits for the sheet to close, so a later getLatestDialog call can't return this sheet
        // again.
        waitUntil("the sheet closes", () -> !sheet.isShowing());
    }

    /**
     * ItemTouchHelper attaches itself as an item decoration, so it is found among the decorations.
     * Its callback sits in the private field mCallback and is read by reflection. Throws
     * AssertionError if no helper is attached.
     */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView rv) throws Exception {
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag helper");
    }

    private static List<String> names(View grid, int id) {
        RecyclerView rv = (RecyclerView) grid;
        List<String> names = new ArrayList<>();
        // Only attached children are read, so items scrolled out of view are missing; children
        // without the given id are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View name = rv.getChildAt(i).findViewById(id);
            if (name != null) {
                names.add(text(name));
            }
        }
        return names;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The user's 我的应用 on the server, in order. */
    private static List<String> serverApps(String userId) {
        List<JsonObject> uses = new ArrayList<>();
        // rows() can throw a checked exception; it is wrapped in AssertionError so callers can use
        // this inside lambdas and assertions.
        try {
            for (JsonElement e : OaServer.startForTests().rows("menuUses")) {
                if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                    uses.add(e.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Ascending sortNum gives the user's display order; ties keep their server order because
        // List.sort is stable.
        uses.sort((a, b) -> a.get("sortNum").getAsInt() - b.get("sortNum").getAsInt());
        List<String> ids = new ArrayList<>();
        uses.forEach(u -> ids.add(u.get("menuId").getAsString()));
        return ids;
    }
}
