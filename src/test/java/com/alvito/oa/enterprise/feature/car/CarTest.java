/*
 * Exercises the car request screens: the applicant's list and search, the H5 form opened for new,
 * draft and pending requests, draft deletion, and the approver's two tabs. Each check compares the
 * screen with the server's carForms rows. Expected lists are rebuilt from the server every time
 * with serverForms and destinations, and waitForList waits until the adapter holds exactly that
 * list and has laid out rows. A tap that opens a request goes through openedH5, which builds the
 * web screen, checks the address it loaded and returns the data_url; query then splits that
 * address into parameters.
 */
package com.alvito.oa.enterprise.feature.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.data.model.CarApplyBean;
import com.alvito.oa.enterprise.data.model.CarApproveBean;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.com.alvito.template.components.view.CommonEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/** Car requests (V1–V6): 车辆申请 and 车辆审批 from the workbench, against the server's carForms. */
@RunWith(RobolectricTestRunner.class)
public class CarTest extends TestSupport {

    /** The server's car requests as they now stand, newest first, that pass the filter. */
    public static List<JsonObject> serverForms(String field, String value) throws Exception {
        // Matches against the field's JSON text, not its string value, so a string keeps its
        // quotes. For doneUserIds ["u1","u10"], "u1" would match u10 as well, while the quoted
        // "\"u1\"" matches only the exact id.
        List<JsonObject> list = serverRows("carForms", f -> f.has(field) && f.get(field).toString().contains(value));
        // createTime is compared as text in descending order, which puts the newest first as long
        // as all the stamps share one fixed-width format.
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return list;
    }

    public static List<String> destinations(List<JsonObject> forms) {
        List<String> list = new ArrayList<>();
        for (JsonObject f : forms) {
            list.add(f.get("destination").getAsString());
        }
        return list;
    }

    /** The destinations the list's adapter holds, in order. */
    public static List<String> shown(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        // Serves both the applicant's and the approver's lists. Any item that is not a
        // CarApplyBean.ListDTO is cast to CarApproveBean.ListDTO, so any other item type throws
        // ClassCastException.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(item instanceof CarApplyBean.ListDTO ? ((CarApplyBean.ListDTO) item).destination
                    : ((CarApproveBean.ListDTO) item).destination);
        }
        return shown;
    }

    /** The list's row of this destination, scrolled into view; null if the list has none. */
    public static View row(RecyclerView list, String destination) {
        // indexOf takes the first match, so destinations are expected to be unique within one
        // list.
        int position = shown(list).indexOf(destination);
        if (position < 0) {
            return null;
        }
        // RecyclerView only creates views near the visible range; scrolling first lets
        // findViewByPosition return a view for a row further down once a layout pass has run.
        list.scrollToPosition(position);
        TestSupport.waitUntil("the row " + destination, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static View rowButton(View row, String text) {
        // Looks only at the direct children of ll_operation and matches the whole text. It returns
        // null when the row has no such button, which is how the tests assert that a button is
        // absent.
        ViewGroup buttons = row.findViewById(R.id.ll_operation);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof TextView && text.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                return buttons.getChildAt(i);
            }
        }
        return null;
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    /** The parameters of the H5 address the app opened (the app joins them without encoding). */
    public static Map<String, String> query(String url) {
        Map<String, String> map = new HashMap<>();
        // Everything after the first question mark is split on ampersands; with no question mark,
        // indexOf gives -1 and the whole string is parsed. Values are not decoded, a repeated key
        // keeps its last value, and a pair without '=' makes substring throw.
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            map.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return map;
    }

    /** Waits for the web view the app opens, checks it loads the H5 address with the token; returns its data_url. */
    static String openedH5() {
        Intent intent = TestSupport.waitForStart(CommonWebViewActivity.class);
        String dataUrl = intent.getStringExtra("data_url");
        // setup runs create, start and resume, and the page load is issued somewhere during those
        // steps.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        String loaded = shadowOf(webView(web)).getLastLoadedUrl();
        // The data_url extra is relative. For data_url h5/x?a=1, the web view must load BASE_URL +
        // h5/x?a=1&token=<stored token>&tokenName=satoken.
        assertEquals(ApiService.BASE_URL + dataUrl + "&token=" + MMKVUtil.getInstance().decodeString("tokenValue") + "&tokenName=satoken", loaded);
        return dataUrl;
    }

    /** The web view that the stand-in of AgentWeb put into the screen. */
    public static WebView webView(Activity web) {
        // The web view sits at some depth below the container, so the container's tree is searched
        // depth first.
        return find(web.findViewById(R.id.container));
    }

    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        // The loop condition checks for a ViewGroup on every pass, so a leaf that is not a WebView
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    public static CarApplyListActivity myRequests(String account) {
        MainActivity main = TestSupport.passwordLogin(account, "123456");
        return TestSupport.openApp(main, "车辆申请", CarApplyListActivity.class);
    }

    public static RecyclerView waitForList(Activity screen, int id, List<String> expected) {
        RecyclerView list = screen.findViewById(id);
        // Also requires a laid-out child, so callers can fetch rows right away. Because the whole
        // list is compared, extra or reordered items keep the wait going.
        TestSupport.waitUntil("the list " + expected, () -> shown(list).equals(expected) && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void V1_trackMyCarRequests() throws Exception {
        CarApplyListActivity screen = myRequests("wangwu");
        // The expected list holds the server's requests created by u3, newest first; the test then
        // checks that one destination is present and another is absent.
        RecyclerView list = waitForList(screen, R.id.rv_car, destinations(serverForms("createUid", "u3")));
        assertTrue(shown(list).contains("机场"));
        assertFalse(shown(list).contains("银行"));
        assertEquals("审批中", status(row(list, "机场")));

        // The search field's ll_content child takes the tap that opens the search screen.
        screen.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        // Starting an activity under Robolectric only records the intent, so the recorded intent
        // is built into a real search activity.
        CarApplySearchActivity search = Robolectric.buildActivity(CarApplySearchActivity.class,
                TestSupport.waitForStart(CarApplySearchActivity.class)).setup().get();
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("机场");
        RecyclerView found = waitForList(search, R.id.rv_car, List.of("机场"));
        assertEquals("王五的用车申请", ((TextView) row(found, "机场").findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void V1_searchNeedsAKeyword() throws Exception {
        CarApplyListActivity screen = myRequests("wangwu");
        screen.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        CarApplySearchActivity search = Robolectric.buildActivity(CarApplySearchActivity.class,
                TestSupport.waitForStart(CarApplySearchActivity.class)).setup().get();
        Thread.sleep(1100);
        ((SmartRefreshLayout) search.findViewById(R.id.rl)).autoRefresh();
        // Advances the main looper by two seconds so that callbacks posted by autoRefresh get to
        // run before the toast is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TestSupport.waitUntil("the toast", () -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(search.findViewById(R.id.rv_car)).isEmpty());
    }

    @Test
    public void V2_requestACar() throws Exception {
        CarApplyListActivity screen = myRequests("wangwu");
        screen.findViewById(R.id.imv_add).performClick();
        // The add button opens the H5 form for a new request; each parameter is compared as raw
        // text because query does not decode.
        Map<String, String> q = query(openedH5());
        assertEquals("fe2", q.get("engineId"));
        assertEquals("用车", q.get("fullName"));
        assertEquals("新建申请", q.get("title"));
        assertEquals("car_refresh", q.get("fieldName"));
        assertEquals("car_apply", q.get("operation"));
        assertEquals("0", q.get("querySource"));
    }

    @Test
    public void V3_editADraftOrFollowARequest() throws Exception {
        CarApplyListActivity screen = myRequests("wangwu");
        RecyclerView list = waitForList(screen, R.id.rv_car, destinations(serverForms("createUid", "u3")));
        // A draft row opens the edit form when the row itself is tapped (querySource 2), while a
        // pending request is followed through its 处理 button (querySource 1).
        row(list, "市政府大楼").performClick();
        Map<String, String> draft = query(openedH5());
        assertEquals("编辑申请", draft.get("title"));
        assertEquals("b1", draft.get("businessId"));
        assertEquals("市政府大楼", draft.get("destination"));
        assertEquals("2", draft.get("querySource"));

        rowButton(row(list, "华东分公司"), "处理").performClick();
        Map<String, String> pending = query(openedH5());
        assertEquals("用车详情", pending.get("title"));
        assertEquals("b2", pending.get("businessId"));
        assertEquals("1", pending.get("querySource"));
        assertEquals("car_apply", pending.get("operation"));
    }

    @Test
    public void V4_deleteADraftRequest() throws Exception {
        MainActivity main = TestSupport.passwordLogin("wangwu", "123456");
        CarApplyListActivity screen = TestSupport.openApp(main, "车辆申请", CarApplyListActivity.class);
        RecyclerView list = waitForList(screen, R.id.rv_car, destinations(serverForms("createUid", "u3")));
        // A request already under way offers no 删除 button; only the draft does.
        assertNull(rowButton(row(list, "华东分公司"), "删除"));
        rowButton(row(list, "科技园"), "删除").performClick();
        MaterialDialog dialog = TestSupport.waitForDialog("the confirmation",
                d -> d.getContentView().getText().toString().equals("确认删除该用车申请?"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil("the draft gone", () -> !shown(list).contains("科技园"));
        // The draft must be gone from the server as well, not only from the adapter.
        assertTrue(serverForms("businessId", "b10").isEmpty());

        Thread.sleep(1100);
        // Opening the list again reloads it from the server, so the draft staying absent shows
        // that the deletion persisted.
        CarApplyListActivity again = TestSupport.openApp(main, "车辆申请", CarApplyListActivity.class);
        assertFalse(shown(waitForList(again, R.id.rv_car, destinations(serverForms("createUid", "u3")))).contains("科技园"));
    }

    /** 车辆审批 as this user; the tab's fragment list once it shows the expected requests. */
    private static CarApproveActivity approvals(String account) {
        return TestSupport.openApp(TestSupport.passwordLogin(account, "123456"), "车辆审批", CarApproveActivity.class);
    }

    /**
     * Selects the tab, then on every poll searches the fragment manager for a CarApproveFragment
     * that has a view and its user-visible hint set, and takes its rv, the last match winning. The
     * one-element array hands the list out of the lambda. The wait ends only when that list shows
     * the expected destinations and has laid out rows.
     */
    private static RecyclerView tab(CarApproveActivity screen, int index, List<String> expected) {
        ((TabLayout) screen.findViewById(R.id.tl_tab)).getTabAt(index).select();
        RecyclerView[] list = new RecyclerView[1];
        TestSupport.waitUntil("the tab " + index + " " + expected, () -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof CarApproveFragment && f.getView() != null && f.getUserVisibleHint()) {
                    list[0] = f.getView().findViewById(R.id.rv);
                }
            }
            return list[0] != null && shown(list[0]).equals(expected) && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    @Test
    public void V5_seeRequestsAwaitingMyApproval() throws Exception {
        CarApproveActivity screen = approvals("zhangsan");
        // Pending requests for u1 are the ones naming it as approverId; the done tab lists those
        // whose doneUserIds contain the quoted id, as serverForms requires.
        RecyclerView pending = tab(screen, 0, destinations(serverForms("approverId", "u1")));
        assertEquals(List.of("华东分公司"), shown(pending));
        assertEquals("处理", ((TextView) rowButton(row(pending, "华东分公司"), "处理")).getText().toString());

        RecyclerView done = tab(screen, 1, destinations(serverForms("doneUserIds", "\"u1\"")));
        assertEquals(List.of("高铁站", "机场", "档案馆", "会展中心"), shown(done));
        assertEquals("已同意", status(row(done, "高铁站")));
        assertEquals("已退回", status(row(done, "档案馆")));
        // Requests this approver has finished no longer offer 处理.
        assertNull(rowButton(row(done, "高铁站"), "处理"));

        screen.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        Intent toSearch = TestSupport.waitForStart(CarApproveSearchActivity.class);
        // The search screen learns which list to search from car_type, which is checked before the
        // screen is built.
        assertEquals("car_approve_result", toSearch.getStringExtra("car_type"));
        CarApproveSearchActivity search = Robolectric.buildActivity(CarApproveSearchActivity.class, toSearch).setup().get();
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("档案");
        waitForList(search, R.id.rv_car, List.of("档案馆"));
    }

    @Test
    public void V6_approveOrDispatchACarRequest() throws Exception {
        // Tapping the pending row opens the approval form with operation car_approve for the same
        // business id.
        RecyclerView pending = tab(approvals("zhangsan"), 0, List.of("华东分公司"));
        row(pending, "华东分公司").performClick();
        Map<String, String> approve = query(openedH5());
        assertEquals("用车审批", approve.get("fullName"));
        assertEquals("用车详情", approve.get("title"));
        assertEquals("car_approve", approve.get("operation"));
        assertEquals("b2", approve.get("businessId"));
        assertEquals("1", approve.get("querySource"));

        // the dispatcher (CAR_ROLE) handles the approved requests further
        loggedOut();
        // After logging out, a second account sees the approved request in its done tab with a 处理
        // button, which opens the form with operation car_approve_result and querySource 2.
        RecyclerView done = tab(approvals("zhouba"), 1, destinations(serverForms("doneUserIds", "\"u6\"")));
        assertEquals("已派车", status(row(done, "高铁站")));
        rowButton(row(done, "高铁站"), "处理").performClick();
        Map<String, String> dispatch = query(openedH5());
        assertEquals("car_approve_result", dispatch.get("operation"));
        assertEquals("b4", dispatch.get("businessId"));
        assertEquals("2", dispatch.get("querySource"));
    }
}
