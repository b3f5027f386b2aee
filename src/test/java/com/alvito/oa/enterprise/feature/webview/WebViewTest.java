/*
 * Robolectric tests that drive the JavaScript bridge of CommonWebViewActivity the way an H5 page
 * would, then check which screens, results or callbacks the app produces. Each test first gets a
 * page through page() or the same list steps, because js() can only find the bridge once the
 * activity has been built and set up. handedBack() reads the app's answer by polling the web
 * view's last loaded URL. indexOf() and item() find and click rows in the people picker. Every
 * list and page step waits on TestSupport.waitUntil or waitForStart, because screens fill in
 * asynchronously from the test server.
 */
package com.alvito.oa.enterprise.feature.webview;

import static com.alvito.oa.enterprise.feature.car.CarTest.destinations;
import static com.alvito.oa.enterprise.feature.car.CarTest.row;
import static com.alvito.oa.enterprise.feature.car.CarTest.serverForms;
import static com.alvito.oa.enterprise.feature.car.CarTest.shown;
import static com.alvito.oa.enterprise.feature.car.CarTest.waitForList;
import static com.alvito.oa.enterprise.feature.car.CarTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.data.model.PeopleBean;
import com.alvito.oa.enterprise.data.model.PeopleTreeBean;
import com.alvito.oa.enterprise.feature.car.CarApplyListActivity;
import com.alvito.oa.enterprise.feature.car.CarTest;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import oaserver.OaServer;

/**
 * The H5 pages' calls into the app (X1–X4): a car request's page is opened from 车辆申请, and the
 * test calls the JavaScript object AndroidWebView that the screen added, as the page does.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends TestSupport {

    /** Logs wangwu in, opens 车辆申请 and the page of the request to this destination. */
    private static CommonWebViewActivity page(String destination) throws Exception {
        // The list is expected to show exactly the destinations of the server's forms whose
        // createUid is u3, so waitForList returns only after those rows have loaded.
        CarApplyListActivity list = CarTest.myRequests("wangwu");
        // Clicking the row starts CommonWebViewActivity. waitForStart captures that intent so the
        // next line can build the activity with the same extras.
        row(waitForList(list, R.id.rv_car, destinations(serverForms("createUid", "u3"))), destination).performClick();
        // setup() runs the lifecycle through resume, which is what leaves the web view and its
        // registered bridge in place for js().
        return Robolectric.buildActivity(CommonWebViewActivity.class, TestSupport.waitForStart(CommonWebViewActivity.class)).setup().get();
    }

    /** Calls a method of the page's AndroidWebView object, the way the web view's bridge does. */
    private static Object js(CommonWebViewActivity web, String name, Object... args) throws Exception {
        // The shadow returns the object registered under the name AndroidWebView, so these calls
        // reach the same methods the page's script would.
        Object bridge = shadowOf(webView(web)).getJavascriptInterface("AndroidWebView");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            // Methods are matched by name and argument count only. With two overloads of the same
            // arity, whichever getDeclaredMethods lists first is the one called. Boxed arguments
            // such as the Integer 1 are unboxed by invoke for int parameters.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // getDeclaredMethods also returns non-public methods, and setAccessible lets them
                // be invoked from this test.
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        // Failing here keeps a renamed bridge method from passing silently as a null result.
        throw new AssertionError("no method " + name);
    }

    /** The people the app handed back to the page through androidUserSelector, for this source. */
    private static JsonArray handedBack(CommonWebViewActivity web, String source) {
        // A one-element array is used because the lambda below can only capture effectively final
        // locals, yet it must hand the URL back out.
        String[] url = new String[1];
        TestSupport.waitUntil("the page's callback", () -> {
            url[0] = shadowOf(webView(web)).getLastLoadedUrl();
            // The app replies by loading javascript:androidUserSelector('<json>','<source>').
            // Requiring the source in the suffix stops an earlier callback, such as the driver
            // one, from satisfying a wait for approver.
            return url[0] != null && url[0].startsWith("javascript:androidUserSelector(") && url[0].endsWith("','" + source + "')");
        });
        // Cuts off the fixed prefix and suffix. For example,
        // javascript:androidUserSelector('[{"id":"u1"}]','driver') leaves [{"id":"u1"}].
        String json = url[0].substring("javascript:androidUserSelector('".length(), url[0].length() - ("','" + source + "')").length());
        return JsonParser.parseString(json).getAsJsonArray();
    }

    /** The data position of the unit or person of this name in a picker list, or -1. */
    private static int indexOf(RecyclerView list, String name) {
        // getData excludes header rows, so these indices are data positions. item() converts them
        // to adapter positions.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            // A picker list holds units (PeopleTreeBean, matched by label), unit members
            // (UserListBean) or PeopleBean.ListBean, the last two matched by real name. Any other
            // element type throws ClassCastException.
            String label = o instanceof PeopleTreeBean ? ((PeopleTreeBean) o).getLabel()
                    : o instanceof PeopleTreeBean.UserListBean ? ((PeopleTreeBean.UserListBean) o).getRealName()
                    : ((PeopleBean.ListBean) o).getRealName();
            if (name.equals(label)) {
                return i;
            }
        }
        // The wait conditions rely on -1 meaning the row has not loaded yet.
        return -1;
    }

    /** The list row of this data position, scrolled into view. */
    private static View item(RecyclerView list, int index) {
        // Adapter positions count headers first. With one header, data index 0 is position 1.
        int position = index + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        // findViewByPosition returns null until the scrolled row has been laid out, so the code
        // waits before reading it.
        TestSupport.waitUntil("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void X1_pickPeopleNativelyForAPage() throws Exception {
        CommonWebViewActivity web = page("市政府大楼");

        // one person in range: handed back at once
        js(web, "userSelector", "driver", 1, "", "u1", "", "", "", "", "", "", "");
        JsonArray one = handedBack(web, "driver");
        assertEquals(1, one.size());
        assertEquals("u1", one.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("张三", one.get(0).getAsJsonObject().get("name").getAsString());

        // several people in range (信息技术部 with 软件开发组 below it): the picker opens, several may be picked
        js(web, "userSelector", "approver", 2, "", "", "", "d12", "", "", "", "", "");
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        TestSupport.waitUntil("the picker", () -> {
            // Drains every started-for-result intent on each poll and keeps the last one that
            // targets SelectPeopleActivity. Any other intents are discarded.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(web).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(SelectPeopleActivity.class.getName())) {
                    request[0] = r;
                }
            }
            return request[0] != null;
        });
        // The same request code is what receiveResult matches further down.
        assertEquals(6001, request[0].requestCode);
        assertEquals("d12", request[0].intent.getStringExtra("orDeptIds"));
        // Building the picker from the captured intent gives it the orDeptIds extra that limits
        // the range to d12.
        SelectPeopleActivity picker = Robolectric.buildActivity(SelectPeopleActivity.class, request[0].intent).setup().get();

        // the 用户 tab lists those in range: 王五 is picked there
        RecyclerView users = picker.findViewById(R.id.UserPeople_rv);
        // Exactly two users are in range, so the wait ends only once the whole list has loaded.
        TestSupport.waitUntil("the users in range", () -> users.getAdapter() != null && ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 2);
        item(users, indexOf(users, "王五")).performClick();

        // the 组织 tab: 云帆集团, then 信息技术部, whose own member 张三 is picked
        ((TabLayout) picker.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView units = picker.findViewById(R.id.Unit_rv);
        TestSupport.waitUntil("the top unit", () -> indexOf(units, "云帆集团") >= 0);
        // The click goes to the row's LowerLevel_ll view rather than the row itself, which opens
        // the unit's next level.
        item(units, indexOf(units, "云帆集团")).findViewById(R.id.LowerLevel_ll).performClick();
        TestSupport.waitUntil("the departments", () -> indexOf(units, "信息技术部") >= 0);
        item(units, indexOf(units, "信息技术部")).findViewById(R.id.LowerLevel_ll).performClick();
        RecyclerView people = picker.findViewById(R.id.People_rv);
        TestSupport.waitUntil("the department's people", () -> indexOf(people, "张三") >= 0);
        item(people, indexOf(people, "张三")).performClick();
        // The count spans both tabs: 王五 from the user tab plus 张三 from the unit tab makes 2.
        assertEquals("已选择:2人", ((TextView) picker.findViewById(R.id.SelectNum_tv)).getText().toString());
        picker.findViewById(R.id.ConfirmSelect_tv).performClick();
        assertTrue(picker.isFinishing());

        // Robolectric does not return results by itself, so the picker's result code and intent
        // are fed to the page for the original request intent.
        shadowOf(web).receiveResult(request[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JsonArray picked = handedBack(web, "approver");
        assertEquals(2, picked.size());
        // The order follows the order of picking: 王五 first, then 张三.
        assertEquals("u3", picked.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("王五", picked.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("u1", picked.get(1).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void X2_previewOrDownloadADocument() throws Exception {
        CommonWebViewActivity web = page("市政府大楼");
        // The third bridge argument is a path relative to ApiService.DOWLOAD_URL, and the app
        // joins the two.
        String fileUrl = ApiService.DOWLOAD_URL + "app/oa-2.0.0.apk";

        js(web, "viewWord", "apk", "oa-2.0.0.apk", "app/oa-2.0.0.apk");
        Intent preview = TestSupport.waitForStart(CommonWebViewActivity.class);
        String address = preview.getStringExtra("data_url");
        // The preview is another CommonWebViewActivity pointed at the server's onlinePreview
        // endpoint.
        assertTrue(address, address.startsWith(OaServer.startForTests().baseUrl() + "onlinePreview?url="));
        String encoded = Uri.parse(address).getQueryParameter("url");
        // getQueryParameter undoes the URL escaping, and the remaining value is the Base64 form of
        // the full file URL.
        assertEquals(fileUrl, new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8));
        // The default passed here is true, so false proves the extra was set explicitly; the
        // address is already absolute.
        assertFalse(preview.getBooleanExtra("isNeedBaseUrl", true));

        js(web, "downLoadWord", "apk", "oa-2.0.0.apk", "app/oa-2.0.0.apk");
        Intent download = TestSupport.waitForStart(FileDownloadActivity.class);
        assertEquals(fileUrl, download.getStringExtra("url"));
        // An expected name of oa-2 for oa-2.0.0.apk shows the name is cut at the first dot, not
        // the last.
        assertEquals("oa-2", download.getStringExtra("fileName"));
        assertEquals("apk", download.getStringExtra("type"));
        // Confirms the server really serves the path that the download URL points at.
        assertTrue(new String(TestSupport.get("file/app/oa-2.0.0.apk", ""), StandardCharsets.UTF_8).startsWith("stand-in bytes"));
    }

    @Test
    public void X3_openAColleaguesCard() throws Exception {
        CommonWebViewActivity web = page("市政府大楼");
        js(web, "viewContactInfo", "u1");
        Intent card = TestSupport.waitForStart(ContactBaseInfoActivity.class);
        assertEquals("u1", card.getStringExtra("data_id"));
        assertEquals("2", card.getStringExtra("data_type"));
        ContactBaseInfoActivity shown = Robolectric.buildActivity(ContactBaseInfoActivity.class, card).setup().get();
        TextView name = shown.findViewById(R.id.tv_contact_name);
        // The card's fields fill in only after its data loads, so the test waits for a non-empty
        // name.
        TestSupport.waitUntil("the card", () -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
    }

    @Test
    public void X4_finishAPageAndRefreshTheNativeList() throws Exception {
        CarApplyListActivity list = CarTest.myRequests("wangwu");
        RecyclerView rows = waitForList(list, R.id.rv_car, destinations(serverForms("createUid", "u3")));
        row(rows, "图书馆").performClick();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                TestSupport.waitForStart(CommonWebViewActivity.class)).setup().get();

        // the page deletes the draft with the app's token, then tells the app
        HttpURLConnection call = (HttpURLConnection) new URL(ApiService.BASE_URL + "api/workflow/recycle/item/b11").openConnection();
        call.setRequestMethod("DELETE");
        // The header name and value both come from the bridge, so success proves the token the app
        // hands to pages authorises the call.
        call.setRequestProperty((String) js(web, "getTokenName"), (String) js(web, "getToken"));
        assertTrue(new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        // pageOperation with car_apply and car_refresh must both finish the page and make the list
        // reload.
        js(web, "pageOperation", "car_apply", "car_refresh", "");
        assertTrue(web.isFinishing());
        TestSupport.waitUntil("the list refreshed", () -> !shown(rows).contains("图书馆"));
        // After the reload, the list matches the server's current forms, which no longer include
        // the deleted draft.
        assertEquals(destinations(serverForms("createUid", "u3")), shown(rows));

        row(rows, "市政府大楼").performClick();
        CommonWebViewActivity form = Robolectric.buildActivity(CommonWebViewActivity.class,
                TestSupport.waitForStart(CommonWebViewActivity.class)).setup().get();
        // returnParameters finishes the page with RESULT_OK and passes the JSON through unchanged
        // as web_return.
        js(form, "returnParameters", "{\"carMsg\":\"京A12345\"}");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("{\"carMsg\":\"京A12345\"}", shadowOf(form).getResultIntent().getStringExtra("web_return"));

        Thread.sleep(1100);
        row(rows, "市政府大楼").performClick();
        CommonWebViewActivity other = Robolectric.buildActivity(CommonWebViewActivity.class,
                TestSupport.waitForStart(CommonWebViewActivity.class)).setup().get();
        // backToWorkbench also closes the page.
        js(other, "backToWorkbench");
        assertTrue(other.isFinishing());
    }
}
