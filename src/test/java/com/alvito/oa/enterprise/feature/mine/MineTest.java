/*
 * Runs the 我的 (mine) feature end to end under Robolectric against the test server. Each test logs
 * in through TestSupport, opens the tab, and moves between screens by clicking real views.
 * Robolectric does not launch the activities those clicks start, so the tests build them from the
 * started intents. Each test then checks both what the screen shows and what the server stored.
 * The helpers chain in order (login, mineTab, editData, then phrases, editField or pickImage), and
 * each one waits for the previous screen's asynchronous work before returning. Tests share one
 * server, so changes that other tests rely on are put back.
 */
package com.alvito.oa.enterprise.feature.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.service.AppUpdateService;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.com.alvito.template.components.view.TextGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends TestSupport {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * Password login with the seeded account; every test starts from the MainActivity this
     * returns.
     */
    private static MainActivity login() {
        return TestSupport.passwordLogin("wangwu", "123456");
    }

    /** Switches to the 我的 tab and waits until it shows the user; returns the tab's view. */
    private static View mineTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_mine);
        // A one-slot array lets the polling lambda hand the fragment's view out, since a lambda
        // may only capture effectively final locals.
        View[] tab = new View[1];
        TestSupport.waitUntil("the 我的 tab", () -> {
            // The fragment is found by type among all attached fragments; if several MineFragments
            // had views, the last one scanned would win.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            // The tab counts as ready only once the name field is non-empty, meaning the user data
            // has been bound, so callers can read the header at once.
            return tab[0] != null && text(tab[0], R.id.tv_name).length() > 0;
        });
        return tab[0];
    }

    /** 我的 → header → 编辑资料. */
    private static EditDataActivity editData(View mine) {
        mine.findViewById(R.id.ll_head).performClick();
        // waitForStart yields the intent the header click started; building and setting up the
        // activity from it stands in for the launch Robolectric does not perform.
        return Robolectric.buildActivity(EditDataActivity.class, TestSupport.waitForStart(EditDataActivity.class)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String rightText(Activity screen, int id) {
        // TextGroupView rows show their value in the right-hand text view, which is what the edit
        // screen updates after a save.
        return ((TextGroupView) screen.findViewById(id)).getRightTextView().getText().toString();
    }

    private static String serverUserField(String field) throws Exception {
        JsonElement e = TestSupport.serverUser("wangwu").get(field);
        // A field missing from the server's user object gives null instead of throwing, so
        // assertEquals can compare it directly.
        return e == null ? null : e.getAsString();
    }


    /** 姓名/手机号码/电子邮箱 → the input dialog → the value → 确定. */
    private static void editField(EditDataActivity edit, int row, String title, String value) throws Exception {
        quiet();
        edit.findViewById(row).performClick();
        // The dialog is matched by its title, so a different dialog still on screen from an
        // earlier step is not picked up.
        MaterialDialog dialog = TestSupport.waitForDialog(title, d -> d.getTitleView().getText().toString().equals(title));
        // Whatever is typed here, including an empty string, goes to the screen's own validation
        // when the positive button is pressed.
        dialog.getInputEditText().setText(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Writes a small PNG into the app's cache, adds it to the image store, picks it in the picker the
     * screen started and hands the picker's result back to the screen; returns the file's bytes.
     */
    private static byte[] pickImage(Activity screen) throws Exception {
        // The image is written to the screen's cache directory so a real file exists at the path
        // stored in the image store.
        File image = new File(screen.getCacheDir(), "picked.png");
        Files.write(image.toPath(), PNG);
        // Registers MediaImages under the MediaStore authority so the picker's query of external
        // images sees the row inserted below.
        Robolectric.buildContentProvider(MediaImages.class).create(MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        // Only the DATA column, the file path, is filled; that is all the picker needs here to
        // list and return the image.
        values.put(MediaStore.Images.Media.DATA, image.getPath());
        screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // The caller must already have clicked the view that starts the picker for a result,
        // otherwise there is no pending request to take.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        // Exactly one image is expected, the one just inserted, so position 0 is that file.
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        // The picker's confirm button is found by its label 确定 and returns the selection as the
        // picker's result.
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        assertTrue(picker.isFinishing());
        quiet();
        // Passes the picker's result code and intent back to the screen, as onActivityResult
        // would, which starts the screen's upload.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Returns the constant bytes so callers can compare them with what the server later serves
        // for the uploaded file.
        return PNG;
    }


    /** 编辑资料 → 常用语. */
    private static CommonWordsActivity phrases(EditDataActivity edit) {
        edit.findViewById(R.id.tgv_common_words).performClick();
        return Robolectric.buildActivity(CommonWordsActivity.class, TestSupport.waitForStart(CommonWordsActivity.class)).setup().get();
    }

    /** The server's phrases of this text. */
    private static List<JsonObject> serverPhrases(String text) throws Exception {
        // Filters the server's phrases table to rows whose oftenUse equals the text exactly, with
        // no trimming.
        return serverRows("phrases", o -> o.get("oftenUse").getAsString().equals(text));
    }

    /** The text of the list's first row. */
    private static String firstPhrase(RecyclerView list) {
        View row = list.getLayoutManager().findViewByPosition(0);
        // Returns an empty string while row 0 is not laid out or is another view type, so a
        // waitUntil on it keeps polling instead of failing.
        return row instanceof TextGroupView ? ((TextGroupView) row).getLeftTextView().getText().toString() : "";
    }

    @Test
    public void M1_seeMyProfileSummary() throws Exception {
        View mine = mineTab(login());

        // Reads the user straight from the API, using the token the app saved in MMKV under
        // tokenValue, so the expected values come from the same data the screen loads.
        String answer = new String(TestSupport.get("api/base/app/user/u3", MMKVUtil.getInstance().decodeString("tokenValue")),
                StandardCharsets.UTF_8);
        JsonObject user = JsonParser.parseString(answer)
                .getAsJsonObject().getAsJsonObject("data");
        // Waits because the name can still be loading when mineTab returns.
        TestSupport.waitUntil("the name from the server", () -> text(mine, R.id.tv_name).equals(user.get("realName").getAsString()));
        assertEquals("王五", text(mine, R.id.tv_name));
        assertEquals(user.getAsJsonObject("mainDeptDuty").get("orgName").getAsString(), text(mine, R.id.tv_company));
        // The version row shows the app's version name.
        assertEquals("1.0.0", ((TextGroupView) mine.findViewById(R.id.tgv_version_check)).getRightTextView().getText().toString());
    }

    @Test
    public void M2_editMyNameMobileAndEmail() throws Exception {
        View mine = mineTab(login());
        EditDataActivity edit = editData(mine);
        assertEquals("王五", rightText(edit, R.id.tgv_user_name));

        editField(edit, R.id.tgv_user_name, "修改姓名", "王小五");
        // The name change is confirmed by its 修改成功 toast; the two later edits are confirmed by the
        // row text changing.
        TestSupport.waitUntil("the new name", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王小五", serverUserField("realName"));
        assertEquals("王小五", rightText(edit, R.id.tgv_user_name));
        assertEquals("王小五", text(mine, R.id.tv_name));

        editField(edit, R.id.tgv_phone_number, "修改手机号码", "13900009003");
        TestSupport.waitUntil("the new mobile", () -> "13900009003".equals(rightText(edit, R.id.tgv_phone_number)));
        assertEquals("13900009003", serverUserField("mobilePhone"));
        // Checks that saving the mobile number did not overwrite the name saved just before.
        assertEquals("王小五", serverUserField("realName"));

        editField(edit, R.id.tgv_mail, "修改电子邮箱", "wangwu@new.example");
        TestSupport.waitUntil("the new email", () -> "wangwu@new.example".equals(rightText(edit, R.id.tgv_mail)));
        assertEquals("wangwu@new.example", serverUserField("email"));

        // back to the seed's name and mobile: LoginTest's L3 logs wangwu in by 13900001003 and expects 王五
        editField(edit, R.id.tgv_user_name, "修改姓名", "王五");
        TestSupport.waitUntil("the name restored", () -> "王五".equals(rightText(edit, R.id.tgv_user_name)));
        editField(edit, R.id.tgv_phone_number, "修改手机号码", "13900001003");
        TestSupport.waitUntil("the mobile restored", () -> "13900001003".equals(rightText(edit, R.id.tgv_phone_number)));
        assertEquals("王五", serverUserField("realName"));
        assertEquals("13900001003", serverUserField("mobilePhone"));
    }

    @Test
    public void M2_editRefusesEmptyInput() throws Exception {
        EditDataActivity edit = editData(mineTab(login()));
        String email = serverUserField("email");

        editField(edit, R.id.tgv_mail, "修改电子邮箱", "");
        // The empty value is refused locally, so the toast is already there right after the click.
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // Sleeping, then draining the main looper, lets any request that was started anyway finish
        // before the server value is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(email, serverUserField("email"));
        assertEquals(email, rightText(edit, R.id.tgv_mail));
    }

    @Test
    public void M3_changeMyAvatar() throws Exception {
        EditDataActivity edit = editData(mineTab(login()));
        // Clicking the portrait starts the image picker that pickImage then drives.
        edit.findViewById(R.id.imv_head_portrait).performClick();
        byte[] png = pickImage(edit);

        TestSupport.waitUntil("the avatar upload", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = serverUserField("headIcon");
        // The server stores a relative path under Normal/ ending in .png; the path doubles as the
        // failure message.
        assertTrue(url, url.startsWith("Normal/") && url.endsWith(".png"));
        // The stored file is fetched under file/ and must match the picked PNG byte for byte.
        assertArrayEquals(png, TestSupport.get("file/" + url, ""));
    }

    @Test
    public void M4_setMySignatureImage() throws Exception {
        EditDataActivity edit = editData(mineTab(login()));
        edit.findViewById(R.id.tgv_signature).performClick();
        // The signature screen is started for a result, so it is built from that request's intent.
        ShadowActivity.IntentForResult toSignature = shadowOf(edit).getNextStartedActivityForResult();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, toSignature.intent).setup().get();
        signature.findViewById(R.id.imv_signature).performClick();
        byte[] png = pickImage(signature);

        TestSupport.waitUntil("the signature upload", () -> "签名上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = serverUserField("signaturePhoto");
        assertTrue(url, url.startsWith("Normal/") && url.endsWith(".png"));
        assertArrayEquals(png, TestSupport.get("file/" + url, ""));

        // Back on the signature screen finishes it with RESULT_OK and the uploaded path under
        // image_path.
        signature.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(signature.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());
        assertEquals(url, shadowOf(signature).getResultIntent().getStringExtra("image_path"));
    }

    @Test
    public void M5_manageMyCommonPhrases() throws Exception {
        EditDataActivity edit = editData(mineTab(login()));
        CommonWordsActivity words = phrases(edit);
        RecyclerView list = words.findViewById(R.id.rv_mine);
        TestSupport.waitUntil("my seeded phrase", () -> TestSupport.itemWithText(list, "收到，马上处理") != null);
        assertNull(TestSupport.itemWithText(list, "请领导审阅"));

        quiet();
        ((EditText) words.findViewById(R.id.et_input)).setText("  今天下午三点开会  ");
        words.findViewById(R.id.tv_commit).performClick();
        // A new phrase is expected at position 0, ahead of the seeded one.
        TestSupport.waitUntil("the new phrase first", () -> "今天下午三点开会".equals(firstPhrase(list)));
        assertEquals("", ((EditText) words.findViewById(R.id.et_input)).getText().toString());
        JsonObject added = serverPhrases("今天下午三点开会").get(0);
        // The saved row belongs to user u3 and has type 2.
        assertEquals("u3", added.get("createUid").getAsString());
        assertEquals("2", added.get("type").getAsString());

        // A fresh screen reloads from the server, so the phrase showing there proves it was
        // stored.
        CommonWordsActivity again = phrases(edit);
        RecyclerView list2 = again.findViewById(R.id.rv_mine);
        TestSupport.waitUntil("the phrase after reopening", () -> "今天下午三点开会".equals(firstPhrase(list2)));
        // Clicking a row asks for confirmation before deleting it.
        list2.getLayoutManager().findViewByPosition(0).performClick();
        MaterialDialog dialog = TestSupport.waitForDialog("the confirmation",
                d -> d.getContentView().getText().toString().equals("确定要删除常用语吗？"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil("the phrase gone", () -> TestSupport.itemWithText(list2, "今天下午三点开会") == null);
        assertTrue(serverPhrases("今天下午三点开会").isEmpty());
        // Deleting one phrase must leave the seeded phrase in place.
        assertFalse(serverPhrases("收到，马上处理").isEmpty());
    }

    @Test
    public void M5_phraseChecks() throws Exception {
        CommonWordsActivity words = phrases(editData(mineTab(login())));
        // The server row count is taken first, so the final check shows that neither attempt added
        // a phrase.
        int before = OaServer.startForTests().rows("phrases").size();
        EditText input = words.findViewById(R.id.et_input);

        quiet();
        input.setText("   ");
        words.findViewById(R.id.tv_commit).performClick();
        // Input of spaces only is refused with a toast and is never sent.
        assertEquals("请输入常用语", ShadowToast.getTextOfLatestToast());

        // Builds a string of 60 copies of 字.
        String sixty = new String(new char[60]).replace('\0', '字');
        input.setText(sixty);
        // The input field keeps only the first 50 characters of the 60 set.
        assertEquals(sixty.substring(0, 50), input.getText().toString());
        quiet();
        // Setting text without pressing commit submits nothing, so the count is unchanged.
        assertEquals(before, OaServer.startForTests().rows("phrases").size());
    }

    @Test
    public void M6_viewAdministratorPhrases() throws Exception {
        CommonWordsActivity words = phrases(editData(mineTab(login())));
        ((TitleBar) words.findViewById(R.id.tb_title)).getRightView().performClick();
        CommonWordsSystemActivity admin = Robolectric.buildActivity(CommonWordsSystemActivity.class,
                TestSupport.waitForStart(CommonWordsSystemActivity.class)).setup().get();
        RecyclerView list = admin.findViewById(R.id.rv_system);
        // The server holds three administrator phrases; the first listed is the request for more
        // material.
        TestSupport.waitUntil("the administrators' phrases", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("不同意，请补充材料后重新提交", firstPhrase(list));
        assertNotNull(TestSupport.itemWithText(list, "同意"));
        // The user's own phrase is not mixed into this list.
        assertNull(TestSupport.itemWithText(list, "收到，马上处理"));
    }

    @Test
    public void M7_clearTheLocalCache() throws Exception {
        // A 200 KB file is written into the app cache before login, so the size shown on the row
        // includes it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[200 * 1024]);
        MainActivity main = login();
        View mine = mineTab(main);
        TextGroupView row = mine.findViewById(R.id.tgv_clear_cache);
        String before = row.getRightTextView().getText().toString();

        row.performClick();
        MaterialDialog dialog = TestSupport.waitForDialog("the confirmation",
                d -> d.getContentView().getText().toString().equals("确定清除所有缓存吗？"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Draining the main looper runs the clearing and the row's size refresh before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(cached.exists());
        // Only a change in the shown size is checked, not a particular figure.
        assertNotEquals(before, row.getRightTextView().getText().toString());
    }

    @Test
    public void M8_checkForAnUpdate() throws Exception {
        MainActivity main = login();
        // MainActivity checks on its own first; that dialog is put away
        MaterialDialog automatic = TestSupport.waitForDialog("the automatic check", d -> d.getTitleView().getText().toString().equals("新版本"));
        // The negative button dismisses the dialog that MainActivity opened on its own check.
        automatic.getActionButton(DialogAction.NEGATIVE).performClick();
        View mine = mineTab(main);

        mine.findViewById(R.id.tgv_version_check).performClick();
        // The new dialog is told apart from the automatic one by identity, since both have the
        // same title.
        MaterialDialog dialog = TestSupport.waitForDialog("the 新版本 dialog", d -> d != automatic);
        // The first row of the server's releases table holds version code 2.
        JsonObject release = OaServer.startForTests().rows("releases").get(0).getAsJsonObject();
        assertEquals("2", release.get("versionCode").getAsString());
        assertEquals("新版本", dialog.getTitleView().getText().toString());
        assertEquals(release.get("versionDetail").getAsString(), dialog.getContentView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts AppUpdateService with the download URL, built from the
        // server's base URL, under data_url.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(OaServer.startForTests().baseUrl() + "file/app/oa-2.0.0.apk", download.getStringExtra("data_url"));
    }
}
