/*
 * Covers the contacts area end to end: the organisation tree, colleague search and cards, calling,
 * copying, following, in-app email, and the personal address book with its groups and contacts.
 * Each test logs in afresh and checks both the screens and the server's rows. A screen reached by
 * a tap is built from the intent that tap started, through open, so every step waits for the
 * previous screen to start the next one. Popups, bottom sheets, dialogs, toasts and
 * result-returning pickers are reached through Robolectric shadows. Helpers such as row, group and
 * sheet poll with waitUntil, because lists and dialogs appear only after the server replies.
 */
package com.alvito.oa.enterprise.feature.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.image.ImageViewerActivity;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.select.SelectUnitActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import cn.com.alvito.template.components.view.CommonEditView;
import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.TextGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class ContactTest extends TestSupport {

    // ---- helpers ----

    /** Switches to the 通讯录 tab; returns the tab's view. */
    private static View contactTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_contacts);
        // The one-element array lets the lambda hand out the view; the fragment is searched on
        // every poll because it may not exist yet right after the item is selected.
        View[] tab = new View[1];
        waitUntil("the 通讯录 tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContactFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // waitForStart yields the intent the previous screen started; building from it runs the
        // activity through create, start and resume with that intent's extras.
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String right(Activity screen, int id) {
        // Reads the right-hand text of a TextGroupView, which is where the card shows each value.
        return ((TextGroupView) screen.findViewById(id)).getRightTextView().getText().toString();
    }

    private static String input(Activity screen, int id) {
        return ((FormInputView) screen.findViewById(id)).getInputText();
    }

    private static void type(Activity screen, int id, String value) {
        ((FormInputView) screen.findViewById(id)).getEditText().setText(value);
    }

    /** The row of a list that shows this text, once it is there. */
    private static View row(View list, String text) {
        View[] hit = new View[1];
        // The assignment inside the condition keeps the view found on the successful poll, so it
        // can be returned without a second search.
        waitUntil("the row " + text, () -> (hit[0] = itemWithText(list, text)) != null);
        return hit[0];
    }

    /** The row of a group (its count may follow its name), once it is there. */
    private static View group(View list, String name) {
        // Matches the left text exactly, or the name followed by two spaces and an opening
        // bracket: 客户 matches "客户  (2)" but not 客户经理. Only laid-out children are searched, and the
        // first match is kept.
        View[] hit = new View[1];
        waitUntil("the group " + name, () -> {
            RecyclerView rv = (RecyclerView) list;
            for (int i = 0; i < rv.getChildCount() && hit[0] == null; i++) {
                TextGroupView t = rv.getChildAt(i).findViewById(R.id.tgv_department);
                String shown = t == null ? "" : t.getLeftTextView().getText().toString();
                if (shown.equals(name) || shown.startsWith(name + "  (")) {
                    hit[0] = rv.getChildAt(i);
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** The texts of this view in each row of the list, top down. */
    private static List<String> column(RecyclerView list, int id) {
        // Only laid-out children count, and rows without this view are skipped, so in a mixed list
        // it returns just the rows that have it, in screen order.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }


    private static void toast(String text) {
        // Compares with the latest toast only, so an earlier toast with the same text would
        // satisfy it just as well.
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A contact card once it shows its contact. */
    private static ContactBaseInfoActivity card() {
        ContactBaseInfoActivity card = open(ContactBaseInfoActivity.class);
        // The card opens before its data arrives, so the wait lasts until the name is non-empty.
        waitUntil("the card", () -> text(card, R.id.tv_contact_name).length() > 0);
        return card;
    }

    /** 通讯录 → search → the name → its card. */
    private static ContactBaseInfoActivity colleague(MainActivity main, String name) throws Exception {
        // Types the name into the contact search box, taps the first row showing it and returns
        // the card that opens.
        contactTab(main).findViewById(R.id.ll_search).performClick();
        ContactSearchActivity search = open(ContactSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText(name);
        row(search.findViewById(R.id.recycler_view), name).performClick();
        return card();
    }

    /** 通讯录 → 个人通讯录, once its top level has loaded. */
    private static MyGroupActivity myGroups(MainActivity main, String firstGroup) {
        contactTab(main).findViewById(R.id.ll_my_contacts_group).performClick();
        MyGroupActivity groups = open(MyGroupActivity.class);
        // A null first group skips the wait, for address books that have no groups at all.
        if (firstGroup != null) {
            group(groups.findViewById(R.id.recycler_view), firstGroup);
        }
        return groups;
    }

    private static void titleRight(Activity screen) {
        ((TitleBar) screen.findViewById(R.id.tb_title)).getRightView().performClick();
    }

    /** Picks an entry of the attach list (⋯ menu) that is showing. */
    private static void menu(String entry) {
        // The ⋯ menu is a PopupWindow; Robolectric keeps the latest one, whose content view holds
        // the entries. Idling the main looper afterwards runs whatever the tap posted.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        itemWithText(content, entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MaterialDialog dialog(String content) {
        // Dialogs without a content text view are skipped instead of failing on null, since list
        // dialogs have none.
        return waitForDialog(content, d -> d.getContentView() != null && content.equals(d.getContentView().getText().toString()));
    }

    private static void dialogItem(String item) {
        // Long-press menus list items without any content text, so the dialog is found by the item
        // it shows.
        MaterialDialog d = waitForDialog("the items " + item, m -> itemWithText(m.getView(), item) != null);
        itemWithText(d.getView(), item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bottom sheet with this title that is showing. */
    private static BottomSheetDialog sheet(String title) {
        BottomSheetDialog[] found = new BottomSheetDialog[1];
        waitUntil("the sheet " + title, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a showing BottomSheetDialog whose HintMessage_tv equals the title counts;
                // when several match, the last one is kept.
                if (d instanceof BottomSheetDialog && d.isShowing() && title.equals(text(d.findViewById(android.R.id.content), R.id.HintMessage_tv))) {
                    found[0] = (BottomSheetDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen's picker (SelectUnit, 分组): checks the group and hands the result back. */
    private static void pickGroup(Activity screen, String group) throws Exception {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil("the picker", () -> {
            // Drains the activity's queue of intents started for a result until one targets
            // SelectUnitActivity. Entries before it are consumed and dropped, so later checks will
            // not see them.
            for (ShadowActivity.IntentForResult r; found[0] == null && (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                found[0] = r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(SelectUnitActivity.class.getName()) ? r : null;
            }
            return found[0] != null;
        });
        ShadowActivity.IntentForResult request = found[0];
        // The request must carry select_type 6; the picker is then built from that very intent, so
        // it sees the same extras.
        assertEquals(6, request.intent.getIntExtra("select_type", 0));
        SelectUnitActivity picker = Robolectric.buildActivity(SelectUnitActivity.class, request.intent).setup().get();
        row(picker.findViewById(R.id.RecyclerView_rv), group).findViewById(R.id.SelectItem_ll).performClick();
        picker.findViewById(R.id.ConfirmSelect_tv).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the calling screen as its activity
        // result, then idles the looper so the screen handles it before the toast is checked.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A dialer the device offers for ACTION_DIAL. */
    private static void installDialer() {
        // Registers an activity with a default-category ACTION_DIAL filter in the shadow package
        // manager, so a dial intent finds a target when the app resolves it.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
    }

    private static Intent nextDial() {
        Intent[] found = new Intent[1];
        // Started intents that are not ACTION_DIAL are consumed and skipped; the caller reads the
        // tel: URI from the one that is.
        waitUntil("the dialer", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && Intent.ACTION_DIAL.equals(i.getAction())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String str(JsonObject o, String key) {
        // Returns null both for a missing key and for an explicit JSON null, so the tests can
        // treat either as absent.
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    // ---- the organisation ----

    @Test
    public void K1_seeMyOrganisationAndDepartment() {
        View tab = contactTab(passwordLogin("wangwu", "123456"));
        // The department text arrives after the tab opens, so the test waits on it; by then the
        // organisation name is filled as well.
        waitUntil("my department", () -> "信息技术部-软件开发组".equals(text(tab, R.id.tv_my_department)));
        assertEquals("云帆集团", text(tab, R.id.tv_organization_root_name));
    }

    @Test
    public void K2_browseTheOrganisationTree() throws Exception {
        View tab = contactTab(passwordLogin("wangwu", "123456"));
        waitUntil("the organisation", () -> "云帆集团".equals(text(tab, R.id.tv_organization_root_name)));
        tab.findViewById(R.id.tv_organization).performClick();
        OrganizationActivity org = open(OrganizationActivity.class);
        RecyclerView list = org.findViewById(R.id.recycler_organization);
        // Waits for the last department so the whole top level is laid out before texts reads
        // every row; each label carries the member count after two spaces.
        row(list, "财务部  (1)");
        assertEquals(List.of("集团办公室  (3)", "信息技术部  (2)", "财务部  (1)", "云帆集团华东分公司  (1)"), texts(list));

        // departments, then managers, then staff
        row(list, "集团办公室  (3)").performClick();
        // Waiting for the last staff row ensures the level has been replaced before the names are
        // read: sub-departments come first, then managers, then staff.
        row(list, "孙七");
        assertEquals(List.of("周八", "李四", "孙七"), column(list, R.id.tv_contact_name));
        // The manager tag shows only on manager rows.
        assertEquals(View.VISIBLE, itemWithText(list, "周八").findViewById(R.id.tv_department_manager).getVisibility());
        assertEquals(View.GONE, itemWithText(list, "李四").findViewById(R.id.tv_department_manager).getVisibility());
        RecyclerView crumbs = org.findViewById(R.id.recycler_organization_navigation);
        assertEquals(View.VISIBLE, crumbs.getVisibility());
        // The breadcrumbs list every level from the root down and appear once inside a department.
        assertEquals(List.of("云帆集团", "集团办公室"), column(crumbs, R.id.tv_org_name));

        // back pops a level
        org.onBackPressed();
        quiet();
        // Back returned to the top level, so the department row is found there again.
        row(list, "信息技术部  (2)").performClick();
        row(list, "张三");
        quiet();
        row(list, "软件开发组  (1)").performClick();
        row(list, "王五");
        // Two levels down, the breadcrumbs hold three entries.
        assertEquals(List.of("云帆集团", "信息技术部", "软件开发组"), column(crumbs, R.id.tv_org_name));
        org.onBackPressed();
        quiet();
        // Back from the sub-group lands on its parent department, whose staff row opens that
        // colleague's card.
        row(list, "张三").performClick();
        assertEquals("张三", text(card(), R.id.tv_contact_name));
    }

    /**
     * Department rows have a TextGroupView and staff rows only a name, so each row contributes
     * whichever it has; every row is expected to have one of the two.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextGroupView t = list.getChildAt(i).findViewById(R.id.tgv_department);
            texts.add(t == null ? text(list.getChildAt(i), R.id.tv_contact_name) : t.getLeftTextView().getText().toString());
        }
        return texts;
    }

    @Test
    public void K3_findAColleagueByName() throws Exception {
        // The dialer has to be registered before the call icon is tapped.
        installDialer();
        contactTab(passwordLogin("wangwu", "123456")).findViewById(R.id.ll_search).performClick();
        ContactSearchActivity search = open(ContactSearchActivity.class);
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("张");
        View row = row(search.findViewById(R.id.recycler_view), "张三");
        assertEquals("信息技术部", text(row, R.id.tv_contact_department));

        row.findViewById(R.id.iv_contact_mobile).performClick();
        // The expected number comes from the server's user row, so the check follows the data
        // instead of a fixed number.
        assertEquals("tel:" + str(serverUser("zhangsan"), "mobilePhone"), nextDial().getDataString());
        quiet();
        row.performClick();
        ContactBaseInfoActivity card = card();
        // The card learns which contact to show from the data_id extra.
        assertEquals("u1", card.getIntent().getStringExtra("data_id"));
        assertEquals("张三", text(card, R.id.tv_contact_name));
    }

    @Test
    public void K4_viewAContactCard() throws Exception {
        ContactBaseInfoActivity card = colleague(passwordLogin("zhouba", "123456"), "王五");
        assertEquals("云帆集团", text(card, R.id.tv_org_name));
        assertEquals("王五", right(card, R.id.tgv_contact_name));
        assertEquals("男", right(card, R.id.tgv_contact_gender));
        assertEquals("职员", right(card, R.id.tgv_contact_job_title));
        assertEquals("软件开发组", right(card, R.id.tgv_contact_department));
        assertEquals("张三", right(card, R.id.tgv_contact_direct_supervisor));
        assertEquals("021-61230003", right(card, R.id.tgv_contact_office_phone));
        assertEquals(str(serverUser("wangwu"), "email"), right(card, R.id.tgv_contact_email));
        long following = serverRows("follows", f -> "u3".equals(str(f, "userId"))).size();
        long followers = serverRows("follows", f -> "u3".equals(str(f, "targetId"))).size();
        // The counts are taken from the follows rows by userId and targetId, so the expected line
        // is rebuilt from live data; for example, 2 and 1 give "2正在关注  |  1关注者".
        assertEquals(following + "正在关注  |  " + followers + "关注者", text(card, R.id.tv_attention_info));
        // The mobile is masked in its middle four digits until the view-all link is tapped.
        assertEquals("139****1003", text(card, R.id.tv_contact_mobile));
        card.findViewById(R.id.tv_view_mobile_all).performClick();
        assertEquals("13900001003", text(card, R.id.tv_contact_mobile));

        card.findViewById(R.id.tgv_contact_more).performClick();
        ContactDetailActivity more = open(ContactDetailActivity.class);
        // The detail screen fills in after it opens, so the test waits for the post field before
        // reading the rest.
        waitUntil("更多", () -> input(more, R.id.fiv_contact_post).length() > 0);
        assertEquals("技术岗", input(more, R.id.fiv_contact_post));
        assertEquals("八级", input(more, R.id.fiv_contact_rank));
        assertEquals("张三", input(more, R.id.fiv_contact_direct_superior));

        card.findViewById(R.id.iv_contact_header).performClick();
        ImageViewerActivity avatar = open(ImageViewerActivity.class);
        String headIcon = str(serverUser("wangwu"), "headIcon");
        // The avatar viewer receives the server's headIcon value as data_url and the name as
        // data_name.
        assertEquals(headIcon, avatar.getIntent().getStringExtra("data_url"));
        assertEquals("王五", avatar.getIntent().getStringExtra("data_name"));
        assertFalse(avatar.isFinishing());
        // The test server must return a non-empty body for that file path.
        assertTrue(get("file/" + headIcon, "").length > 0);
    }

    @Test
    public void K5_callOrCopyANumber() throws Exception {
        installDialer();
        ContactBaseInfoActivity card = colleague(passwordLogin("zhouba", "123456"), "张三");

        card.findViewById(R.id.tgv_contact_office_phone).performClick();
        BottomSheetDialog office = sheet("办公电话");
        // The office phone opens a bottom sheet titled 办公电话, and its plain-call option dials the
        // office number.
        itemWithText(office.findViewById(R.id.Term_rv), "普通电话").performClick();
        assertEquals("tel:021-61230001", nextDial().getDataString());

        quiet();
        card.findViewById(R.id.ll_contact_mobile).performClick();
        BottomSheetDialog mobile = sheet("手机号码");
        // Copy puts the full, unmasked mobile on the system clipboard and shows a toast.
        itemWithText(mobile.findViewById(R.id.Term_rv), "复制").performClick();
        toast("已复制");
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900001001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The call button dials the mobile directly, without a sheet.
        card.findViewById(R.id.ll_call_phone).performClick();
        assertEquals("tel:13900001001", nextDial().getDataString());
    }

    @Test
    public void K6_followAndUnfollow() throws Exception {
        ContactBaseInfoActivity card = colleague(passwordLogin("sunqi", "123456"), "赵六");
        TextView follow = card.findViewById(R.id.tv_contact_attention);
        assertEquals("+ 关注", follow.getText().toString());
        // Before following, the card shows the follow button and the shown contact's current
        // counts.
        assertEquals("1正在关注  |  0关注者", text(card, R.id.tv_attention_info));

        follow.performClick();
        // The follower count reaching 1 shows that the card reloaded after the follow, and the
        // server must hold exactly one follows row from u5 to u4.
        waitUntil("已关注", () -> text(card, R.id.tv_attention_info).endsWith("1关注者"));
        assertEquals("已关注", follow.getText().toString());
        assertEquals(1, serverRows("follows", f -> "u5".equals(str(f, "userId")) && "u4".equals(str(f, "targetId"))).size());

        quiet();
        follow.performClick();
        waitUntil("+ 关注", () -> text(card, R.id.tv_attention_info).endsWith("0关注者"));
        assertEquals("+ 关注", follow.getText().toString());
        // Unfollowing must leave no follows row from u5 at all, not just a zero count.
        assertTrue(serverRows("follows", f -> "u5".equals(str(f, "userId"))).isEmpty());
    }

    @Test
    public void K7_seeWhoIFollowAndWhoFollowsMe() throws Exception {
        contactTab(passwordLogin("zhangsan", "123456")).findViewById(R.id.ll_special_attention).performClick();
        SpecialAttentionActivity special = open(SpecialAttentionActivity.class);
        RecyclerView list = special.findViewById(R.id.recycler_view);
        List<JsonObject> following = serverRows("follows", f -> "u1".equals(str(f, "userId")));
        // The following tab is pinned to a single server row, and its button offers 取消关注.
        assertEquals(1, following.size());
        assertEquals("取消关注", text(row(list, "王五"), R.id.tv_attention));

        TabLayout tabs = special.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        waitUntil("关注我的", () -> itemWithText(list, "互相关注") != null);
        // The followers tab shows one laid-out row per follows row targeting u1; a user followed
        // in both directions is marked 互相关注.
        assertEquals(serverRows("follows", f -> "u1".equals(str(f, "targetId"))).size(), list.getChildCount());
        assertEquals("互相关注", text(row(list, "王五"), R.id.tv_attention));

        special.findViewById(R.id.cev_search).performClick();
        SpecialAttentionSearchActivity search = open(SpecialAttentionSearchActivity.class);
        // The search screen opens on the tab that was selected, index 1.
        assertEquals(1, ((TabLayout) search.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("王");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        row(found, "王五");
        ((CommonEditView) search.findViewById(R.id.cev_search)).getEditText().setText("赵");
        // A new keyword replaces the old results, and no match shows the empty-state text.
        waitUntil("no match", () -> itemWithText(found, "王五") == null && itemWithText(found, "未搜索到相关数据") != null);
    }

    @Test
    public void K8_sendAnInternalEmail() throws Exception {
        ContactBaseInfoActivity card = colleague(passwordLogin("zhouba", "123456"), "王五");
        card.findViewById(R.id.ll_send_inner_email).performClick();
        CommonWebViewActivity page = open(CommonWebViewActivity.class);
        // The email page gets a relative, unencoded address with the contact's id and name; the
        // web view loads it after the server base URL, followed by the token.
        assertEquals("h5/sendEmail?id=u3&name=王五", page.getIntent().getStringExtra("data_url"));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(OaServer.startForTests().baseUrl() + "h5/sendEmail?id=u3&name=王五&token="));
    }

    // ---- the personal address book ----

    @Test
    public void K9_saveAColleagueIntoMyAddressBook() throws Exception {
        ContactBaseInfoActivity card = colleague(passwordLogin("sunqi", "123456"), "王五");
        quiet();
        card.findViewById(R.id.ll_join_my_group).performClick();
        // Joining opens the group picker; choosing 供应商 must save the colleague with that group's
        // classifyId cg2 and the full mobile number.
        pickGroup(card, "供应商");
        toast("加入成功");
        List<JsonObject> saved = serverRows("addressBook", c -> "u5".equals(str(c, "userId")) && "王五".equals(str(c, "realName")));
        assertEquals(1, saved.size());
        assertEquals("cg2", str(saved.get(0), "classifyId"));
        assertEquals("13900001003", str(saved.get(0), "mobilePhone"));
    }

    @Test
    public void K9_checks() throws Exception {
        MainActivity main = passwordLogin("zhangsan", "123456");
        ContactBaseInfoActivity hidden = colleague(main, "赵六");
        // This contact's mobile stays masked with no view-all link, and joining is refused with a
        // toast instead of opening the picker.
        assertEquals("139****1004", text(hidden, R.id.tv_contact_mobile));
        assertEquals(View.GONE, hidden.findViewById(R.id.tv_view_mobile_all).getVisibility());
        quiet();
        hidden.findViewById(R.id.ll_join_my_group).performClick();
        assertEquals("手机号缺失或不完整，无法加入个人通讯录", ShadowToast.getTextOfLatestToast());

        // no group yet: the offer to create one
        ContactBaseInfoActivity card = colleague(main, "王五");
        // A user without groups is offered to create one; accepting opens the group form and saves
        // no address-book row.
        card.findViewById(R.id.ll_join_my_group).performClick();
        MaterialDialog offer = dialog("个人通讯录暂无分组，是否前往创建？");
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        waitForStart(AddContactGroupActivity.class);
        assertTrue(serverRows("addressBook", c -> "u1".equals(str(c, "userId"))).isEmpty());
    }

    @Test
    public void K10_browseMyAddressBook() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("sunqi", "123456"), "客户");
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        // Opening a group lists its contacts and its sub-groups, with breadcrumbs from 个人通讯录 down.
        row(list, "客户  (2)").performClick();
        row(list, "钱老板");
        assertNotNull(itemWithText(list, "华东客户  (1)"));
        assertEquals(List.of("个人通讯录", "客户"), column(groups.findViewById(R.id.recycler_organization_navigation), R.id.tv_org_name));

        quiet();
        itemWithText(list, "钱老板").performClick();
        ContactBaseInfoActivity card = card();
        // An address-book contact opens the card with data_type 3, and the card then shows its
        // group, office phone and email.
        assertEquals("3", card.getIntent().getStringExtra("data_type"));
        assertEquals("钱老板", right(card, R.id.tgv_contact_name));
        assertEquals("客户", right(card, R.id.tgv_contact_group));
        assertEquals("0571-87770001", right(card, R.id.tgv_contact_office_phone));
        assertEquals("qian@kehu.example", right(card, R.id.tgv_contact_email));
    }

    @Test
    public void K11_createAGroup() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("zhouba", "123456"), "同学");
        titleRight(groups);
        // The title's right view opens the ⋯ menu, where 新建分组 opens the group form.
        menu("新建分组");
        AddContactGroupActivity add = open(AddContactGroupActivity.class);
        type(add, R.id.fiv_group_name, "球友");
        type(add, R.id.fiv_group_sort_number, "4");
        quiet();
        add.findViewById(R.id.tv_add_contact_group_commit).performClick();
        toast("添加成功");
        // The new group belongs to u6 and has no parent because it was made at the top level; its
        // sort number is stored as the text 4, and the list shows it afterwards.
        List<JsonObject> made = serverRows("contactGroups", g -> "球友".equals(str(g, "name")));
        assertEquals(1, made.size());
        assertEquals("u6", str(made.get(0), "userId"));
        assertNull(str(made.get(0), "parentId"));
        assertEquals("4", str(made.get(0), "sortNum"));
        row(groups.findViewById(R.id.recycler_view), "球友");
    }

    @Test
    public void K11_checks() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("zhouba", "123456"), "同学");
        titleRight(groups);
        menu("新建分组");
        AddContactGroupActivity add = open(AddContactGroupActivity.class);
        // Counting the groups before the empty submit lets the later check prove that nothing was
        // saved.
        int before = OaServer.startForTests().rows("contactGroups").size();
        quiet();
        add.findViewById(R.id.tv_add_contact_group_commit).performClick();
        // An empty name is refused at once with a toast; the short sleep gives any stray request
        // time to land before the count is compared.
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(before, OaServer.startForTests().rows("contactGroups").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void K12_editAGroup() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("zhouba", "123456"), "旧同事");
        // A long press on the group offers 编辑 and 删除 in a list dialog.
        group(groups.findViewById(R.id.recycler_view), "旧同事").performLongClick();
        dialogItem("编辑");
        AddContactGroupActivity edit = open(AddContactGroupActivity.class);
        assertEquals("旧同事", input(edit, R.id.fiv_group_name));
        type(edit, R.id.fiv_group_name, "老同事");
        type(edit, R.id.fiv_group_sort_number, "6");
        quiet();
        edit.findViewById(R.id.tv_add_contact_group_commit).performClick();
        toast("修改成功");
        // The edit must change group cg5 in place rather than add a new group.
        JsonObject group = serverRows("contactGroups", g -> "cg5".equals(str(g, "id"))).get(0);
        assertEquals("老同事", str(group, "name"));
        assertEquals("6", str(group, "sortNum"));
        row(groups.findViewById(R.id.recycler_view), "老同事");
    }

    @Test
    public void K13_deleteAGroup() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("zhouba", "123456"), "待删分组");
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        group(list, "待删分组").performLongClick();
        dialogItem("删除");
        quiet();
        // Deleting asks for confirmation; afterwards the server has no cg6, and the reloaded list
        // shows the remaining groups with their counts.
        dialog("确定要删除当前联系人分组？").getActionButton(DialogAction.POSITIVE).performClick();
        toast("删除成功");
        assertTrue(serverRows("contactGroups", g -> "cg6".equals(str(g, "id"))).isEmpty());
        waitUntil("the list without it", () -> itemWithText(list, "待删分组") == null && itemWithText(list, "同学  (1)") != null);
    }

    @Test
    public void K14_addAPersonalContact() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("zhaoliu", "123456"), "亲友");
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        group(list, "邻居").performClick();
        // The breadcrumbs appear only inside a group, and that open group is the one a new contact
        // goes into.
        waitUntil("邻居 open", () -> groups.findViewById(R.id.recycler_organization_navigation).getVisibility() == View.VISIBLE);
        titleRight(groups);
        menu("新建联系人");
        ContactDetailActivity form = open(ContactDetailActivity.class);
        // The form receives the id of the open group as groupId.
        assertEquals("cg8", form.getIntent().getStringExtra("groupId"));
        type(form, R.id.fiv_contact_name, "卫邻居");
        type(form, R.id.fiv_contact_mobile, "13812349999");
        type(form, R.id.fiv_contact_home_address, "6号楼");
        quiet();
        // On the contact form, the title's right view saves.
        titleRight(form);
        toast("保存成功");
        List<JsonObject> saved = serverRows("addressBook", c -> "卫邻居".equals(str(c, "realName")));
        assertEquals(1, saved.size());
        assertEquals("u4", str(saved.get(0), "userId"));
        assertEquals("cg8", str(saved.get(0), "classifyId"));
        assertEquals("13812349999", str(saved.get(0), "mobilePhone"));
        assertEquals("6号楼", str(saved.get(0), "homeAddress"));
        row(list, "卫邻居");
    }

    @Test
    public void K14_K15_checks() throws Exception {
        // no group yet, then at the top level
        MyGroupActivity none = myGroups(passwordLogin("zhangsan", "123456"), null);
        // With no groups, the list shows the empty-state text and 新建联系人 is refused with a toast.
        waitUntil("the empty book", () -> itemWithText(none.findViewById(R.id.recycler_view), "暂无通讯录数据") != null);
        quiet();
        titleRight(none);
        menu("新建联系人");
        assertEquals("请先创建分组", ShadowToast.getTextOfLatestToast());

        loggedOut();
        MainActivity main = passwordLogin("zhaoliu", "123456");
        MyGroupActivity groups = myGroups(main, "亲友");
        quiet();
        titleRight(groups);
        menu("新建联系人");
        // With groups present but none opened, 新建联系人 asks to pick a group first.
        assertEquals("请先选择分组", ShadowToast.getTextOfLatestToast());

        // the form: name, mobile, its format
        group(groups.findViewById(R.id.recycler_view), "邻居").performClick();
        waitUntil("邻居 open", () -> groups.findViewById(R.id.recycler_organization_navigation).getVisibility() == View.VISIBLE);
        titleRight(groups);
        menu("新建联系人");
        ContactDetailActivity form = open(ContactDetailActivity.class);
        int before = OaServer.startForTests().rows("addressBook").size();
        // Each case fills the name and mobile, saves, and expects one toast, checked in the order
        // name, mobile present, then format; for example, the eleven digits 12345678901 are
        // refused as a wrong format.
        String[][] cases = {{"", "", "请输入姓名"}, {"韩邻居", "", "请输入手机号"}, {"韩邻居", "12345678901", "手机号码格式不正确"}};
        for (String[] c : cases) {
            type(form, R.id.fiv_contact_name, c[0]);
            type(form, R.id.fiv_contact_mobile, c[1]);
            quiet();
            titleRight(form);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }

        // the edit form (K15) checks the same
        form.finish();
        quiet();
        // Leaves the form and opens an existing contact in the same group, to check that the edit
        // form validates the same way.
        row(groups.findViewById(R.id.recycler_view), "蒋邻居").performClick();
        ContactBaseInfoActivity card = card();
        titleRight(card);
        menu("编辑");
        ContactDetailActivity edit = open(ContactDetailActivity.class);
        waitUntil("the contact", () -> "蒋邻居".equals(input(edit, R.id.fiv_contact_name)));
        // A seven-digit mobile fails the format check, so the server keeps the old number.
        type(edit, R.id.fiv_contact_mobile, "1381234");
        quiet();
        titleRight(edit);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        // The count taken before the new-contact cases must still hold after all of them, so none
        // of the refused saves added a row.
        assertEquals(before, OaServer.startForTests().rows("addressBook").size());
        assertEquals("13812340006", str(serverRows("addressBook", c -> "ab6".equals(str(c, "id"))).get(0), "mobilePhone"));
    }

    @Test
    public void K15_editAPersonalContact() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("zhaoliu", "123456"), "亲友");
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        group(list, "亲友").performClick();
        quiet();
        row(list, "陈表哥").performClick();
        ContactBaseInfoActivity card = card();
        titleRight(card);
        menu("编辑");
        ContactDetailActivity edit = open(ContactDetailActivity.class);
        waitUntil("the contact", () -> "陈表哥".equals(input(edit, R.id.fiv_contact_name)));
        assertEquals("杭州市西湖区", input(edit, R.id.fiv_contact_home_address));
        type(edit, R.id.fiv_contact_mobile, "13812348888");
        ((ViewGroup) edit.findViewById(R.id.fsv_contact_group)).getChildAt(0).performClick();
        // The group field opens the same picker; moving the contact to 邻居 changes its classifyId
        // to cg8 while its name stays.
        pickGroup(edit, "邻居");
        quiet();
        titleRight(edit);
        toast("保存成功");
        JsonObject saved = serverRows("addressBook", c -> "ab4".equals(str(c, "id"))).get(0);
        assertEquals("13812348888", str(saved, "mobilePhone"));
        assertEquals("cg8", str(saved, "classifyId"));
        assertEquals("陈表哥", str(saved, "realName"));
        // After saving, the card refreshes and shows the new group.
        waitUntil("the card again", () -> "邻居".equals(right(card, R.id.tgv_contact_group)));
    }

    @Test
    public void K16_deleteAPersonalContact() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("zhaoliu", "123456"), "亲友");
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        group(list, "亲友").performClick();
        quiet();
        row(list, "褚表姐").performClick();
        ContactBaseInfoActivity card = card();
        titleRight(card);
        menu("删除");
        quiet();
        // Confirming must remove ab5 on the server, close the card, and drop the row from the open
        // group.
        dialog("是否确认删除联系人").getActionButton(DialogAction.POSITIVE).performClick();
        toast("删除成功");
        assertTrue(serverRows("addressBook", c -> "ab5".equals(str(c, "id"))).isEmpty());
        assertTrue(card.isFinishing());
        waitUntil("the group without her", () -> itemWithText(list, "褚表姐") == null);
    }

    @Test
    public void K17_searchMyPersonalContacts() throws Exception {
        MyGroupActivity groups = myGroups(passwordLogin("sunqi", "123456"), "客户");
        groups.findViewById(R.id.cev_search).performClick();
        ContactSearchActivity search = open(ContactSearchActivity.class);
        // Search opened from the personal address book carries data_type 2; for this user, 表 finds
        // nothing and 钱 finds the customer contact.
        assertEquals(2, search.getIntent().getIntExtra("data_type", 0));
        CommonEditView box = search.findViewById(R.id.cev_search);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        box.getEditText().setText("表");
        waitUntil("no match", () -> itemWithText(list, "未搜索到相关数据") != null);
        box.getEditText().setText("钱");
        row(list, "钱老板").performClick();
        ContactBaseInfoActivity card = card();
        // The result opens the card as an address-book contact, with data_type 3.
        assertEquals("3", card.getIntent().getStringExtra("data_type"));
        assertEquals("钱老板", text(card, R.id.tv_contact_name));
    }
}
