/*
 * Robolectric tests that log in, reach the news fragment inside MainActivity and drive its
 * category list, the per-category message screens, the workflow tiles and the global search
 * against the in-process OaServer. Answers arrive asynchronously, so every check polls with
 * waitUntil instead of reading once. A tap's started Intent is captured with waitForStart, and the
 * next screen is built from that Intent with Robolectric. Effects on the server are confirmed by
 * reading OaServer's tables (messageCustoms, messages, meetings) directly. Rows are looked up and
 * tapped in the same polling step, because a later answer can reorder a list.
 */
package com.alvito.oa.enterprise.feature.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.data.model.NewsBean;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.data.model.GlobalSearchBean;
import com.alvito.oa.enterprise.feature.announcement.AnnouncementSearchActivity;
import com.alvito.oa.enterprise.feature.car.CarApplyListActivity;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.feature.contact.OrganizationActivity;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.meeting.MeetingDetailActivity;
import com.alvito.oa.enterprise.feature.schedule.ScheduleDetailActivity;
import com.alvito.oa.enterprise.feature.submission.SubmissionInfoActivity;
import com.alvito.oa.enterprise.feature.search.GlobalSearchActivity;
import com.alvito.oa.enterprise.feature.search.GlobalSearchAdapter;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.SearchUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.alvito.template.components.view.CommonEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends TestSupport {

    @Test
    public void N1_seeTheMessageOverview() {
        MainActivity main = passwordLogin("zhangsan", "123456");
        View news = newsTab(main);
        // This one RecyclerView object is reused by every later lookup. Its rows change as the
        // cached data is replaced by the server's.
        RecyclerView rows = news.findViewById(R.id.rv_news);
        // the cached overview shows first, then the server's
        waitUntil("the categories", () -> itemWithText(rows, "会议提醒") != null
                && "2".equals(shown(itemWithText(rows, "流程动态"), R.id.tv_count)));
        // texts reads only the laid-out children, so this is the order on screen, not the
        // adapter's order.
        assertEquals(List.of("通知公告", "流程动态", "会议提醒"), texts(rows, R.id.tv_title));
        assertEquals(List.of("元旦放假安排已发布", "您有一条费用报销待审批", "安全生产专题会将于明天召开"), texts(rows, R.id.tv_content));
        View notices = itemWithText(rows, "通知公告"), flows = itemWithText(rows, "流程动态"), meetings = itemWithText(rows, "会议提醒");
        assertEquals("1", shown(notices, R.id.tv_count));
        assertEquals("2", shown(flows, R.id.tv_count));
        // shown returns null for a hidden count view. Null therefore means no badge at all, not an
        // empty badge.
        assertNull(shown(meetings, R.id.tv_count));
        // Only the pinned category shows the pin icon, so the unpinned flow row must not show it.
        assertTrue(notices.findViewById(R.id.imv_top).getVisibility() == View.VISIBLE);
        assertTrue(flows.findViewById(R.id.imv_top).getVisibility() != View.VISIBLE);
        // the 待办/阅知 badges come with workflow/total, a request of its own
        waitUntil("the workflow totals", () -> "2".equals(shown(news.findViewById(R.id.tv_agency), R.id.tv_count)));
        // These are read only after the to-do badge has arrived, which relies on one
        // workflow/total answer filling all four tiles.
        assertEquals("1", shown(news.findViewById(R.id.tv_reader), R.id.tv_count));
        assertNull(shown(news.findViewById(R.id.tv_done), R.id.tv_count));
        assertNull(shown(news.findViewById(R.id.tv_launch), R.id.tv_count));

        // a to-do's message shows its flow, with no receipt status
        NewsRemindActivity toDos = openCategory(main, "流程动态");
        waitUntil("the messages", () -> titles(toDos).size() == 2);
        // card lists the TextViews of the card in child order. An exact match therefore also
        // proves that no receipt-status line is present.
        assertEquals(List.of("创建人: 赵六", "创建时间: 2026-12-11 10:00:00", "上节点提交人: 赵六"), card(toDos, "赵六的费用报销"));
    }

    @Test
    public void N2_pinMarkReadAndDeleteACategory() {
        View news = newsTab(passwordLogin("zhaoliu", "123456"));
        RecyclerView rows = news.findViewById(R.id.rv_news);
        // For this account the meeting category comes before the notices until a category is
        // pinned.
        waitUntil("the categories", () -> List.of("会议提醒", "通知公告").equals(texts(rows, R.id.tv_title)));

        // operate long-presses the row, picks the menu entry and confirms the question, then waits
        // for the menu to close.
        operate(rows, "通知公告", "置顶", "确定要置顶消息吗？");
        waitUntil("pinned first", () -> List.of("通知公告", "会议提醒").equals(texts(rows, R.id.tv_title)));
        assertEquals(View.VISIBLE, itemWithText(rows, "通知公告").findViewById(R.id.imv_top).getVisibility());
        // The pin is stored on the server as the top flag of this user's messageCustoms row for
        // the category.
        assertTrue(custom("u4", "md3").get("top").getAsBoolean());

        operate(rows, "会议提醒", "标为已读", "确定要将消息标记为已读吗？");
        waitUntil("read", () -> shown(itemWithText(rows, "会议提醒"), R.id.tv_count) == null);
        // Every message of the category for this user must be read on the server, not only those
        // shown.
        for (JsonObject m : messages("u4", "md2")) {
            assertEquals("1", m.get("readFlag").getAsString());
        }

        operate(rows, "会议提醒", "删除", "确定要删除消息吗？");
        waitUntil("deleted", () -> List.of("通知公告").equals(texts(rows, R.id.tv_title)));
        // Deleting a category keeps its messageCustoms row and sets its deleted flag.
        assertTrue(custom("u4", "md2").get("deleted").getAsBoolean());
    }

    @Test
    public void N3_readTheMessagesOfACategory() {
        NewsRemindActivity remind = openCategory(passwordLogin("sunqi", "123456"), "通知公告");
        // The category's type travels to the message list as the message_type extra.
        assertEquals("NOTICE", remind.getIntent().getStringExtra("message_type"));
        // The first page holds 10 items. The issue numbered 11 sits at index 9 and issue 1 is
        // missing, so the list runs oldest-first and holds issues 2 to 11.
        waitUntil("the first page", () -> titles(remind).size() == 10);
        assertEquals("第11期工作简报", titles(remind).get(9));
        assertTrue(!titles(remind).contains("第1期工作简报"));

        ((SmartRefreshLayout) remind.findViewById(R.id.rl)).autoLoadMore();
        // idleFor advances the main looper's clock, so callbacks that autoLoadMore posts with a
        // delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the older page", () -> titles(remind).size() == 11);
        // The older page is put in front: after loading, issue 1 is at index 0 and the list holds
        // 11 items.
        assertEquals("第1期工作简报", titles(remind).get(0));
        // Opening the list marked every message of the category as read, including those on the
        // older page.
        for (JsonObject m : messages("u5", "md3")) {
            assertEquals("1", m.get("readFlag").getAsString());
        }
    }

    /** Waits until the opened screen shows the item's title. */
    private static void shows(Activity screen, String title) {
        // The search covers the whole decor view, so the title may sit in any view of the detail
        // screen.
        waitUntil(title, () -> itemWithText(screen.getWindow().getDecorView(), title) != null);
    }

    @Test
    public void N4_openTheItemAMessageRefersTo() {
        MainActivity main = passwordLogin("zhouba", "123456");
        NewsRemindActivity meetings = openCategory(main, "会议提醒");
        tapFirstMessage(meetings);
        Intent meeting = waitForStart(MeetingDetailActivity.class);
        // These four extras are what the meeting detail screen receives from a meeting message.
        assertEquals("rec9", meeting.getStringExtra("meeting_id"));
        assertEquals("attend", meeting.getStringExtra("meeting_type"));
        assertEquals("info", meeting.getStringExtra("meeting_operation"));
        assertEquals("meeting_news", meeting.getStringExtra("meeting_manager"));
        // Building the detail screen from the captured Intent and waiting for the title shows that
        // the extras lead to a real meeting.
        shows(Robolectric.buildActivity(MeetingDetailActivity.class, meeting).setup().get(), "三季度经营分析会");
        // The expected start time and room name come from the server's meeting and room rows, not
        // from constants.
        JsonObject held = serverRow("meetings", "ma9");
        List<String> lines = card(meetings, "三季度经营分析会");
        // containsAll allows the card to hold further lines. The card's lines form the failure
        // message.
        assertTrue(lines.toString(), lines.containsAll(List.of("发起人: 周八", "开始时间: " + held.get("startTime").getAsString(),
                "会议室: " + serverRow("meetingRooms", held.get("roomId").getAsString()).get("roomName").getAsString())));

        NewsRemindActivity submissions = openCategory(main, "信息报送");
        tapFirstMessage(submissions);
        Intent submission = waitForStart(SubmissionInfoActivity.class);
        assertEquals("s301", submission.getStringExtra("infoId"));
        assertEquals("submission_news", submission.getStringExtra("submission_type"));
        assertEquals("1", submission.getStringExtra("isSubmit"));
        shows(Robolectric.buildActivity(SubmissionInfoActivity.class, submission).setup().get(), "网络安全周报");
        // The exact list fixes the order of the card's lines, with the approval status as the last
        // line.
        assertEquals(List.of("紧急程度: 加急", "责任编辑: 张三", "信息类型: 政务信息", "接收单位: 集团办公室", "已同意"), card(submissions, "网络安全周报"));

        NewsRemindActivity schedules = openCategory(main, "日程提醒");
        tapFirstMessage(schedules);
        Intent schedule = waitForStart(ScheduleDetailActivity.class);
        // A schedule message passes the schedule id, the info mode and the day as data_id,
        // data_type and data_time.
        assertEquals("sc2", schedule.getStringExtra("data_id"));
        assertEquals("info", schedule.getStringExtra("data_type"));
        assertEquals("2026-12-16", schedule.getStringExtra("data_time"));
        shows(Robolectric.buildActivity(ScheduleDetailActivity.class, schedule).setup().get(), "部门晨会");
        assertEquals(List.of("距离开始还有23小时30分钟", "开始时间: 2026-12-16 08:30"), card(schedules, "部门晨会"));

        tapFirstMessage(openCategory(main, "通知公告"));
        // A notice opens as a relative h5 path in the web view screen.
        assertEquals("h5/notice/detail?id=n1", waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
    }

    @Test
    public void N5_openMyWorkflowLists() {
        View news = newsTab(passwordLogin("zhangsan", "123456"));
        // The two arrays are parallel: tile i must open the process-center page pages[i]. Each
        // click's Intent is taken before the next click.
        int[] tiles = {R.id.tv_agency, R.id.tv_done, R.id.tv_launch, R.id.tv_reader};
        String[] pages = {"processTodo", "processDone", "myStarted", "myReadToKnow"};
        for (int i = 0; i < tiles.length; i++) {
            news.findViewById(tiles[i]).performClick();
            assertEquals("h5/processCenter/" + pages[i], waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
        }
    }

    @Test
    public void S1_searchEverything() throws Exception {
        View news = newsTab(passwordLogin("zhangsan", "123456"));
        // The search box on the news tab is a CommonEditView, and its ll_content is what opens the
        // search screen.
        news.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class,
                waitForStart(GlobalSearchActivity.class)).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        EditText query = ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText();

        query.setText("申请");
        // The mixed result list as results() renders it. Section headers carry a #, more1 is the
        // more row of category page type 1, and the app_ entries are module rows shown by their
        // enCode.
        List<String> all = List.of("#功能", "车辆申请", "请假申请", "用印申请", "more1", "#消息", "王五的请假申请",
                "#更多", "app_meeting", "app_schedule", "app_email", "app_notice", "app_cloud_storage");
        waitUntil("all results", () -> all.equals(results(results)));
        // The more row switches to the full app list, which adds a fourth app beyond the three
        // shown in the overview.
        tapResult(results, "more1");
        waitUntil("the apps", () -> List.of("车辆申请", "请假申请", "用印申请", "借款申请").equals(results(results)));
        tapResult(results, "车辆申请");
        waitForStart(CarApplyListActivity.class);
        tapResult(results, "借款申请");
        // An app without a screen of its own opens the process center with its enCode, engineId
        // and fullName as the query.
        assertEquals(ApiService.H5_PROCESS_CENTER + "?enCode=loan&engineId=wf4&fullName=借款申请",
                waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
        // The query was saved first in the global search history.
        assertEquals("申请", SearchUtil.getSearchValue("global").get(0));

        TabLayout tabs = search.findViewById(R.id.tab_layout);
        // Selecting tab 0 returns to the mixed results for the same query.
        tabs.selectTab(tabs.getTabAt(0));
        waitUntil("all results again", () -> all.equals(results(results)));
        query.setText("信息");
        waitUntil("the departments", () -> results(results).contains("信息技术部"));
        tapResult(results, "信息技术部");
        // A department row opens the organization screen with the department id as data_id.
        assertEquals("d12", waitForStart(OrganizationActivity.class).getStringExtra("data_id"));

        query.setText("王五");
        waitUntil("the contacts", () -> results(results).contains("contact 王五"));
        tapResult(results, "contact 王五");
        // A contact row opens the contact info screen with the user id.
        assertEquals("u3", waitForStart(ContactBaseInfoActivity.class).getStringExtra("data_id"));
        tapResult(results, "app_notice");
        // A module row opens that module's own search and carries the current query as
        // data_search.
        assertEquals("王五", waitForStart(AnnouncementSearchActivity.class).getStringExtra("data_search"));
    }

    /** The checks: a category the app does not know, a message whose target has no path. */
    @Test
    public void N3_N4_checks() throws Exception {
        MainActivity main = passwordLogin("wangwu", "123456");
        RecyclerView rows = newsTab(main).findViewById(R.id.rv_news);
        waitUntil("the categories", () -> itemWithText(rows, "工作汇报") != null);
        Thread.sleep(1100);
        itemWithText(rows, "工作汇报").performClick();
        // An unknown category shows this toast instead of opening a list.
        assertEquals("当前类消息需要升级app", ShadowToast.getTextOfLatestToast());

        NewsRemindActivity remind = openCategory(main, "通知公告");
        Thread.sleep(1100);
        tapFirstMessage(remind);
        // A message whose target path is not configured ends in this toast instead of starting a
        // screen.
        waitUntil("the toast", () -> "路径错误,请检查路径配置".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    static View newsTab(MainActivity main) {
        // The one-element array lets the lambda pass the found view out of waitUntil.
        View[] root = new View[1];
        waitUntil("the 消息 tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A NewsFragment counts only once its view exists. If several fragments qualify,
                // the last one in the manager's list wins.
                if (f instanceof NewsFragment && f.getView() != null) {
                    root[0] = f.getView();
                }
            }
            return root[0] != null;
        });
        return root[0];
    }

    /** 消息 → tap a category; the list of its messages. */
    private static NewsRemindActivity openCategory(MainActivity main, String title) {
        RecyclerView rows = newsTab(main).findViewById(R.id.rv_news);
        // the cached overview shows first, then the server's, maybe in another order: the row is
        // found in the list as it now stands and tapped in the same step
        waitUntil("the row " + title, () -> {
            // The adapter's data is used instead of the visible children, because the row may be
            // scrolled off.
            List<NewsBean> categories = ((NewAdapter) rows.getAdapter()).getData();
            // When no category has the title, orElse(null) makes indexOf look for null and return
            // -1, so nothing is scrolled or tapped and the poll retries.
            int at = categories.indexOf(categories.stream().filter(c -> title.equals(c.title)).findFirst().orElse(null));
            if (at >= 0) {
                rows.scrollToPosition(at);
            }
            // The holder can be null until the scroll has been laid out. Returning false then
            // makes waitUntil try again.
            RecyclerView.ViewHolder row = at >= 0 ? rows.findViewHolderForAdapterPosition(at) : null;
            if (row != null) {
                row.itemView.performClick();
            }
            return row != null;
        });
        Intent sent = waitForStart(NewsRemindActivity.class);
        // The category title travels to the message list as the message_title extra.
        assertEquals(title, sent.getStringExtra("message_title"));
        return Robolectric.buildActivity(NewsRemindActivity.class, sent).setup().get();
    }

    private static void tapFirstMessage(NewsRemindActivity remind) {
        RecyclerView list = remind.findViewById(R.id.rv_news);
        // The poll needs both loaded data and a bound holder at position 0 before the tap.
        waitUntil("the messages", () -> !titles(remind).isEmpty() && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The lines of the card of the message of this title. */
    private static List<String> card(NewsRemindActivity remind, String title) {
        RecyclerView list = remind.findViewById(R.id.rv_news);
        // The title must be present and its row laid out; the card is the ll_content group of that
        // row.
        ViewGroup card = list.findViewHolderForAdapterPosition(titles(remind).indexOf(title)).itemView.findViewById(R.id.ll_content);
        List<String> lines = new ArrayList<>();
        // Every child of the card is taken to be a TextView.
        for (int i = 0; i < card.getChildCount(); i++) {
            lines.add(((TextView) card.getChildAt(i)).getText().toString());
        }
        return lines;
    }

    /** Long-press a category, pick the operation, confirm. */
    private static void operate(RecyclerView rows, String category, String operation, String question) {
        itemWithText(rows, category).performLongClick();
        // The menu dialog is recognised by holding the wanted operation among its rows.
        MaterialDialog menu = waitForDialog("the operations", d -> d.getRecyclerView() != null && itemWithText(d.getRecyclerView(), operation) != null);
        itemWithText(menu.getRecyclerView(), operation).performClick();
        // The confirmation dialog is recognised by its exact question text, and its positive
        // button is pressed.
        waitForDialog(question, d -> d.getContentView() != null && question.equals(d.getContentView().getText().toString()))
                .getActionButton(DialogAction.POSITIVE).performClick();
        // Waiting until the menu is gone keeps a later operate from finding the stale menu.
        waitUntil("the menu closes", () -> !menu.isShowing());
    }

    /** The search results as the list holds them: #header, name, "contact" name, more<category>, module. */
    private static List<String> results(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (GlobalSearchBean b : ((GlobalSearchAdapter) list.getAdapter()).getData()) {
            // The bean type chooses the label. 11 gives #name, 2 gives title, 5 gives contact plus
            // realName, 12 gives more plus pageType and 6 gives enCode; any other type gives
            // fullName. For example, a type-12 bean with pageType 1 reads more1.
            rows.add(b.type == 11 ? "#" + b.name : b.type == 2 ? b.title : b.type == 5 ? "contact " + b.realName
                    : b.type == 12 ? "more" + b.pageType : b.type == 6 ? b.enCode : b.fullName);
        }
        return rows;
    }

    /** Taps the row where it stands when tapped (a later answer of the search may have moved it). */
    private static void tapResult(RecyclerView list, String row) throws InterruptedException {
        waitUntil("the row " + row, () -> {
            int at = results(list).indexOf(row);
            // Math.max keeps the scroll target valid while the row is not yet present.
            list.scrollToPosition(Math.max(at, 0));
            return at >= 0 && list.findViewHolderForAdapterPosition(at) != null;
        });
        // The index is looked up again after the wait, so the tap goes to the row's latest
        // position.
        list.findViewHolderForAdapterPosition(results(list).indexOf(row)).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(NewsRemindActivity remind) {
        RecyclerView list = remind.findViewById(R.id.rv_news);
        List<String> titles = new ArrayList<>();
        // The adapter is cast to the message bean type, which is why the unchecked warning is
        // suppressed.
        for (NewsRemindBean.ListDTO m : ((BaseQuickAdapter<NewsRemindBean.ListDTO, ?>) list.getAdapter()).getData()) {
            titles.add(m.title);
        }
        return titles;
    }

    private static List<String> texts(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, and rows without a view of this id are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /** The text of a view if it shows, else null. */
    private static String shown(View row, int id) {
        TextView t = row.findViewById(id);
        // The row must contain a view of this id. Any visibility other than VISIBLE counts as not
        // shown.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    private static JsonObject custom(String userId, String defineId) {
        for (JsonElement e : rows("messageCustoms")) {
            JsonObject c = e.getAsJsonObject();
            // The first row matching both the user and the define id is returned. When none
            // matches, an AssertionError fails the test.
            if (userId.equals(c.get("userId").getAsString()) && defineId.equals(c.get("defineId").getAsString())) {
                return c;
            }
        }
        throw new AssertionError("no customs of " + userId + " " + defineId);
    }

    private static List<JsonObject> messages(String userId, String defineId) {
        // The result holds every message row of this user in this category, whether read or not.
        return serverRows("messages", m -> userId.equals(m.get("userId").getAsString()) && defineId.equals(m.get("defineId").getAsString()));
    }

    private static Iterable<JsonElement> rows(String table) {
        try {
            // Checked exceptions from the server are wrapped in AssertionError, so callers need no
            // throws clause.
            return OaServer.startForTests().rows(table);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
