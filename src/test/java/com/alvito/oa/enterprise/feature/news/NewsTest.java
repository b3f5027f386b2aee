package com.alvito.oa.enterprise.feature.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.alvito.oa.enterprise.data.model.NewsBean;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.meeting.MeetingDetailActivity;
import com.alvito.oa.enterprise.feature.schedule.ScheduleDetailActivity;
import com.alvito.oa.enterprise.feature.submission.SubmissionInfoActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
        View news = newsTab(passwordLogin("zhangsan", "123456"));
        RecyclerView rows = news.findViewById(R.id.rv_news);
        waitUntil("the categories", () -> itemWithText(rows, "会议提醒") != null);
        assertEquals(List.of("通知公告", "流程动态", "会议提醒"), texts(rows, R.id.tv_title));
        assertEquals(List.of("元旦放假安排已发布", "您有一条费用报销待审批", "年度工作总结会将于12月20日召开"), texts(rows, R.id.tv_content));
        View notices = itemWithText(rows, "通知公告"), flows = itemWithText(rows, "流程动态"), meetings = itemWithText(rows, "会议提醒");
        assertEquals("1", shown(notices, R.id.tv_count));
        assertEquals("2", shown(flows, R.id.tv_count));
        assertNull(shown(meetings, R.id.tv_count));
        assertTrue(notices.findViewById(R.id.imv_top).getVisibility() == View.VISIBLE);
        assertTrue(flows.findViewById(R.id.imv_top).getVisibility() != View.VISIBLE);
        assertEquals("2", shown(news.findViewById(R.id.tv_agency), R.id.tv_count));
        assertEquals("1", shown(news.findViewById(R.id.tv_reader), R.id.tv_count));
    }

    @Test
    public void N2_pinMarkReadAndDeleteACategory() {
        View news = newsTab(passwordLogin("zhaoliu", "123456"));
        RecyclerView rows = news.findViewById(R.id.rv_news);
        waitUntil("the categories", () -> List.of("会议提醒", "通知公告").equals(texts(rows, R.id.tv_title)));

        operate(rows, "通知公告", "置顶", "确定要置顶消息吗？");
        waitUntil("pinned first", () -> List.of("通知公告", "会议提醒").equals(texts(rows, R.id.tv_title)));
        assertEquals(View.VISIBLE, itemWithText(rows, "通知公告").findViewById(R.id.imv_top).getVisibility());
        assertTrue(custom("u4", "md3").get("top").getAsBoolean());

        operate(rows, "会议提醒", "标为已读", "确定要将消息标记为已读吗？");
        waitUntil("read", () -> shown(itemWithText(rows, "会议提醒"), R.id.tv_count) == null);
        for (JsonObject m : messages("u4", "md2")) {
            assertEquals("1", m.get("readFlag").getAsString());
        }

        operate(rows, "会议提醒", "删除", "确定要删除消息吗？");
        waitUntil("deleted", () -> List.of("通知公告").equals(texts(rows, R.id.tv_title)));
        assertTrue(custom("u4", "md2").get("deleted").getAsBoolean());
    }

    @Test
    public void N3_readTheMessagesOfACategory() {
        NewsRemindActivity remind = openCategory(passwordLogin("sunqi", "123456"), "通知公告");
        assertEquals("NOTICE", remind.getIntent().getStringExtra("message_type"));
        waitUntil("the first page", () -> titles(remind).size() == 10);
        assertEquals("第11期工作简报", titles(remind).get(9));
        assertTrue(!titles(remind).contains("第1期工作简报"));

        ((SmartRefreshLayout) remind.findViewById(R.id.rl)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the older page", () -> titles(remind).size() == 11);
        assertEquals("第1期工作简报", titles(remind).get(0));
        for (JsonObject m : messages("u5", "md3")) {
            assertEquals("1", m.get("readFlag").getAsString());
        }
    }

    @Test
    public void N4_openTheItemAMessageRefersTo() {
        MainActivity main = passwordLogin("zhouba", "123456");
        tapFirstMessage(openCategory(main, "会议提醒"));
        Intent meeting = waitForStart(MeetingDetailActivity.class);
        assertEquals("mt1", meeting.getStringExtra("meeting_id"));
        assertEquals("attend", meeting.getStringExtra("meeting_type"));
        assertEquals("info", meeting.getStringExtra("meeting_operation"));
        assertEquals("meeting_news", meeting.getStringExtra("meeting_manager"));

        tapFirstMessage(openCategory(main, "信息报送"));
        Intent submission = waitForStart(SubmissionInfoActivity.class);
        assertEquals("si1", submission.getStringExtra("infoId"));
        assertEquals("submission_news", submission.getStringExtra("submission_type"));
        assertEquals("0", submission.getStringExtra("isSubmit"));

        tapFirstMessage(openCategory(main, "日程提醒"));
        Intent schedule = waitForStart(ScheduleDetailActivity.class);
        assertEquals("sc1", schedule.getStringExtra("data_id"));
        assertEquals("info", schedule.getStringExtra("data_type"));
        assertEquals("2026-12-16", schedule.getStringExtra("data_time"));

        tapFirstMessage(openCategory(main, "通知公告"));
        assertEquals("h5/notice/detail?id=n1", waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
    }

    @Test
    public void N5_openMyWorkflowLists() {
        View news = newsTab(passwordLogin("zhangsan", "123456"));
        int[] tiles = {R.id.tv_agency, R.id.tv_done, R.id.tv_launch, R.id.tv_reader};
        String[] pages = {"processTodo", "processDone", "myStarted", "myReadToKnow"};
        for (int i = 0; i < tiles.length; i++) {
            news.findViewById(tiles[i]).performClick();
            assertEquals("h5/processCenter/" + pages[i], waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
        }
    }

    /** The checks: a category the app does not know, a message whose target has no path. */
    @Test
    public void N3_N4_checks() throws Exception {
        MainActivity main = passwordLogin("wangwu", "123456");
        RecyclerView rows = newsTab(main).findViewById(R.id.rv_news);
        waitUntil("the categories", () -> itemWithText(rows, "工作汇报") != null);
        Thread.sleep(1100);
        itemWithText(rows, "工作汇报").performClick();
        assertEquals("当前类消息需要升级app", ShadowToast.getTextOfLatestToast());

        NewsRemindActivity remind = openCategory(main, "通知公告");
        Thread.sleep(1100);
        tapFirstMessage(remind);
        waitUntil("the toast", () -> "路径错误,请检查路径配置".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    static View newsTab(MainActivity main) {
        View[] root = new View[1];
        waitUntil("the 消息 tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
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
        List<NewsBean> categories = ((NewAdapter) rows.getAdapter()).getData();
        waitUntil("the category " + title, () -> categories.stream().anyMatch(c -> title.equals(c.title)));
        int at = categories.indexOf(categories.stream().filter(c -> title.equals(c.title)).findFirst().get());
        rows.scrollToPosition(at);
        waitUntil("the row " + title, () -> rows.findViewHolderForAdapterPosition(at) != null);
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
        Intent sent = waitForStart(NewsRemindActivity.class);
        assertEquals(title, sent.getStringExtra("message_title"));
        return Robolectric.buildActivity(NewsRemindActivity.class, sent).setup().get();
    }

    private static void tapFirstMessage(NewsRemindActivity remind) {
        RecyclerView list = remind.findViewById(R.id.rv_news);
        waitUntil("the messages", () -> !titles(remind).isEmpty() && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Long-press a category, pick the operation, confirm. */
    private static void operate(RecyclerView rows, String category, String operation, String question) {
        itemWithText(rows, category).performLongClick();
        MaterialDialog menu = waitForDialog("the operations", d -> d.getRecyclerView() != null && itemWithText(d.getRecyclerView(), operation) != null);
        itemWithText(menu.getRecyclerView(), operation).performClick();
        waitForDialog(question, d -> d.getContentView() != null && question.equals(d.getContentView().getText().toString()))
                .getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("the menu closes", () -> !menu.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(NewsRemindActivity remind) {
        RecyclerView list = remind.findViewById(R.id.rv_news);
        List<String> titles = new ArrayList<>();
        for (NewsRemindBean.ListDTO m : ((BaseQuickAdapter<NewsRemindBean.ListDTO, ?>) list.getAdapter()).getData()) {
            titles.add(m.title);
        }
        return titles;
    }

    private static List<String> texts(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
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
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    private static JsonObject custom(String userId, String defineId) {
        for (JsonElement e : rows("messageCustoms")) {
            JsonObject c = e.getAsJsonObject();
            if (userId.equals(c.get("userId").getAsString()) && defineId.equals(c.get("defineId").getAsString())) {
                return c;
            }
        }
        throw new AssertionError("no customs of " + userId + " " + defineId);
    }

    private static List<JsonObject> messages(String userId, String defineId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (userId.equals(m.get("userId").getAsString()) && defineId.equals(m.get("defineId").getAsString())) {
                list.add(m);
            }
        }
        return list;
    }

    private static Iterable<JsonElement> rows(String table) {
        try {
            return OaServer.startForTests().rows(table);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
