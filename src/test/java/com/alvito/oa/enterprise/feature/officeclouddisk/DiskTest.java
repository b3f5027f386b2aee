/*
 * Robolectric tests of the cloud disk: browsing team and personal folders, search, history,
 * preview and download, creating, renaming, deleting and moving items, uploads through the image,
 * file and video pickers, and folder permission management. Each test logs in and opens a disk
 * screen through openApp. Actions are chained: a tap, then waitForStart for the started Intent,
 * then next or open to build that activity. Pickers started for a result are built the same way,
 * and their result code and Intent are fed back to the caller with receiveResult. Server effects
 * are read from OaServer's disk, diskHistory and diskGrants tables. quiet() is called between
 * steps that each wait on a dialog or a toast.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.feature.select.SelectUnitActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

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

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import me.rosuh.filepicker.FilePickerActivity;
import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.FilePickerManager;
import oaserver.OaServer;

/** A tall, wide screen: the lists lay out all their rows and the move screen its whole path. */
@Config(qualifiers = "w1000dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class DiskTest extends TestSupport {

    /** A 1x1 PNG. */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", android.util.Base64.DEFAULT);

    // ---- helpers ----

    private static JsonObject serverItemNamed(String name) throws Exception {
        // This returns the first disk row whose stored fileName matches, or null when there is
        // none. Uploads are stored without their suffix, so photo.png is looked up as photo.
        return serverRow("disk", o -> name.equals(o.get("fileName").getAsString()));
    }


    /** The titles shown in the screen's list (waits until it holds the expected one). */
    private static List<String> titles(Activity screen, int listId) {
        // The children laid out at call time are read without waiting. Callers first call row so
        // the list has loaded.
        RecyclerView list = screen.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.Title_tv);
            if (t != null) {
                titles.add(t.getText().toString());
            }
        }
        return titles;
    }

    private static View row(Activity screen, int listId, String title) {
        View[] row = new View[1];
        // The assignment inside the condition keeps the found view so it can be returned after the
        // wait.
        waitUntil("the row " + title, () -> (row[0] = itemWithText(screen.findViewById(listId), title)) != null);
        return row[0];
    }

    /** The row's ⋯ → the entry of the bottom sheet. */
    private static void more(Activity screen, int listId, String title, String entry) {
        // The More_rl area of the row opens the bottom sheet of actions.
        row(screen, listId, title).findViewById(R.id.More_rl).performClick();
        sheetEntry(entry).performClick();
        // Idling the main looper lets the entry's posted work run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View sheetEntry(String entry) {
        View[] hit = new View[1];
        waitUntil("the sheet entry " + entry, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Only showing bottom sheets are searched. The search starts from the newest dialog
            // and stops at the first hit, so an older sheet left behind is not used.
            for (int i = shown.size() - 1; i >= 0 && hit[0] == null; i--) {
                if (shown.get(i) instanceof BottomSheetDialog && shown.get(i).isShowing()) {
                    hit[0] = itemWithText(shown.get(i).getWindow().getDecorView(), entry);
                }
            }
            return hit[0] != null;
        });
        View v = hit[0];
        // The entry's text view may not take clicks, so the walk climbs to the nearest clickable
        // ancestor. If none is clickable it stops at the root view.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** My disk's screens show the FAB from the start and act on it only once the folder's answer is in. */
    private static void loaded(MyFileActivity screen) {
        // The private field teamOrMyFileBean is read by reflection. A non-null value means the
        // folder's answer has been applied.
        waitUntil("the folder loaded", () -> ReflectionHelpers.getField(screen, "teamOrMyFileBean") != null);
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    private static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A folder row opens the same screen for that folder. */
    private static <T extends Activity> T open(Activity screen, int listId, String folder, Class<T> cls) {
        row(screen, listId, folder).performClick();
        return next(cls);
    }

    // ---- jobs ----

    @Test
    public void D2_browseTeamFiles() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("wangwu", "123456"), "团队文件", TeamFileActivity.class);
        row(team, R.id.CloudDisk_rv, "公司制度");
        List<String> top = titles(team, R.id.CloudDisk_rv);
        assertTrue(top.contains("项目资料"));
        assertFalse(top.contains("财务报表"));
        // At the team root the FAB is hidden. Inside a folder it shows, as checked below.
        assertEquals(View.GONE, team.findViewById(R.id.Float_fl).getVisibility());

        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "项目资料", TeamFileActivity.class);
        row(folder, R.id.CloudDisk_rv, "需求说明.docx");
        assertEquals(View.VISIBLE, folder.findViewById(R.id.Float_fl).getVisibility());
    }

    @Test
    public void D3_browseMyFiles() throws Exception {
        MyFileActivity mine = openApp(passwordLogin("zhangsan", "123456"), "我的云盘", MyFileActivity.class);
        row(mine, R.id.CloudDisk_rv, "工作笔记.txt");
        // The folder is the first row, above the file that was waited for.
        assertEquals("个人资料", titles(mine, R.id.CloudDisk_rv).get(0));
        MyFileActivity folder = open(mine, R.id.CloudDisk_rv, "个人资料", MyFileActivity.class);
        loaded(folder);
        // A folder row passes its server id as the id extra.
        assertEquals("m1", folder.getIntent().getStringExtra("id"));
    }

    @Test
    public void D7_seeProperties() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("zhangsan", "123456"), "团队文件", TeamFileActivity.class);
        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "项目资料", TeamFileActivity.class);
        more(folder, R.id.CloudDisk_rv, "需求说明.docx", "详细信息");
        FileDetailActivity detail = next(FileDetailActivity.class);
        waitUntil("the details", () -> ((TextView) detail.findViewById(R.id.FileTitle_tv)).getText().length() > 0);
        assertEquals("需求说明.docx", ((TextView) detail.findViewById(R.id.FileTitle_tv)).getText().toString());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.MasterName_tv)).getText().toString());
        assertEquals("信息技术部", ((TextView) detail.findViewById(R.id.CreateDep_tv)).getText().toString());
        // The size is shown as the raw byte count of the server row followed by B.
        assertEquals(serverRow("disk", "t21").get("fileSize").getAsInt() + "B",
                ((TextView) detail.findViewById(R.id.FileOrFolderSize_tv)).getText().toString());
    }
    /** The dialog of this title: the text typed, then 确定. */
    private static void input(String title, String text) throws InterruptedException {
        // The dialog is recognised by its title, and quiet runs before the text is typed.
        MaterialDialog dialog = waitForDialog(title, d -> d.getTitleView().getText().toString().equals(title));
        quiet();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Idling after the positive button lets the dialog's request start before the caller waits
        // on its toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(String content, DialogAction button) throws InterruptedException {
        // The dialog is recognised by the exact text of its content, and the given button is
        // pressed.
        MaterialDialog dialog = waitForDialog(content, d -> d.getContentView() != null && d.getContentView().getText().toString().equals(content));
        quiet();
        dialog.getActionButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void D1_recentlyViewedFiles() throws Exception {
        BrowseHistoryActivity history = openApp(passwordLogin("sunqi", "123456"), "浏览历史", BrowseHistoryActivity.class);
        View handbook = row(history, R.id.BrowseHistory_rv, "员工手册.pdf");
        // A history row shows where the file lives as a path starting at the team disk.
        assertEquals("团队文件/公司制度", ((TextView) handbook.findViewById(R.id.Folder_tv)).getText().toString());
        assertEquals("宣传册.pdf", titles(history, R.id.BrowseHistory_rv).get(0));

        history.findViewById(R.id.Search_tv).performClick();
        BrowseHistorySearchActivity search = next(BrowseHistorySearchActivity.class);
        ((TextView) search.findViewById(R.id.Search_et)).setText("手册");
        row(search, R.id.BrowseHistory_rv, "员工手册.pdf");
        // Only the one matching file remains in the result list.
        assertEquals(1, titles(search, R.id.BrowseHistory_rv).size());

        more(history, R.id.BrowseHistory_rv, "员工手册.pdf", "打开所在文件夹");
        TeamFileActivity folder = next(TeamFileActivity.class);
        // Opening the containing folder starts the team file screen with the folder's id, t1.
        assertEquals("t1", folder.getIntent().getStringExtra("id"));
        row(folder, R.id.CloudDisk_rv, "员工手册.pdf");
    }

    @Test
    public void D4_searchADisk() throws Exception {
        MainActivity main = passwordLogin("zhangsan", "123456");
        TeamFileActivity team = openApp(main, "团队文件", TeamFileActivity.class);
        row(team, R.id.CloudDisk_rv, "项目资料");
        team.findViewById(R.id.CloudDiskSearch_tv).performClick();
        TeamFileSearchActivity search = next(TeamFileSearchActivity.class);
        ((TextView) search.findViewById(R.id.CloudDiskSearch_et)).setText("手册");
        row(search, R.id.CloudDisk_rv, "员工手册.pdf");
        assertEquals(1, titles(search, R.id.CloudDisk_rv).size());

        MyFileActivity mine = openApp(main, "我的云盘", MyFileActivity.class);
        row(mine, R.id.CloudDisk_rv, "个人资料");
        mine.findViewById(R.id.CloudDiskSearch_tv).performClick();
        MyFileSearchActivity mySearch = next(MyFileSearchActivity.class);
        ((TextView) mySearch.findViewById(R.id.CloudDiskSearch_et)).setText("笔记");
        row(mySearch, R.id.CloudDisk_rv, "工作笔记.txt");
        assertEquals(1, titles(mySearch, R.id.CloudDisk_rv).size());
    }

    @Test
    public void D5_previewOnline() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("wangwu", "123456"), "团队文件", TeamFileActivity.class);
        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "项目资料", TeamFileActivity.class);
        row(folder, R.id.CloudDisk_rv, "需求说明.docx").performClick();
        Intent preview = waitForStart(CommonWebViewActivity.class);
        // The expected preview address is built in steps. The file's download address is encoded
        // as UTF-8, then Base64, then URL-encoded, and appended to H5_ONLINE_PREVIEW.
        String fileUrl = ApiService.DOWLOAD_URL + "cloud/t21.docx";
        assertEquals(ApiService.H5_ONLINE_PREVIEW + URLEncoder.encode(Base64.getEncoder().encodeToString(fileUrl.getBytes(StandardCharsets.UTF_8)), "UTF-8"),
                preview.getStringExtra("data_url"));
        // The download base must point at the test server, so the preview address resolves to a
        // file it serves.
        assertTrue(fileUrl.startsWith(OaServer.startForTests().baseUrl()));
        assertPreviews(preview, "requirements of the OA project");
        // A preview must leave a readNum on the file and a history row for the viewer. The try
        // turns checked exceptions into an AssertionError, because the lambda cannot throw them.
        waitUntil("the view logged", () -> {
            try {
                JsonObject t21 = serverRow("disk", "t21");
                return t21.has("readNum") && hasHistory("u3", "t21");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static boolean hasHistory(String userId, String fileId) throws Exception {
        return serverRow("diskHistory", h -> userId.equals(h.get("userId").getAsString()) && fileId.equals(h.get("fileId").getAsString())) != null;
    }

    /**
     * FileDownloader's service (its own process on a phone) runs here; its connection is handed its
     * binder. The library's connection is static: one left from an earlier test is dropped first.
     * Sharing one process, the service's reports go straight to the app's side (the library's
     * message gate), as they do when the app runs its service in process.
     */
    private static void downloadServiceRuns() throws Exception {
        // A connection still held from an earlier test has its private handler field, the proxy's
        // ServiceConnection, told the service is gone, so the library binds again.
        if (FileDownloader.getImpl().isServiceConnected()) {
            Field handler = FileDownloadServiceProxy.class.getDeclaredField("handler");
            handler.setAccessible(true);
            ((ServiceConnection) handler.get(FileDownloadServiceProxy.getImpl())).onServiceDisconnected(null);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the download may write to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        Service service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        // Binding this Intent now yields the binder of the service built in this process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(intent));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    private static File download() throws Exception {
        FileDownloadActivity download = next(FileDownloadActivity.class);
        // the library hands its progress to the main thread with delayed messages: the clock moves on
        waitUntil("the download", () -> {
            // Each poll moves the main looper's clock by 100 ms, so progress messages posted with
            // a delay are delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return download.findViewById(R.id.btn_open_file).getVisibility() == View.VISIBLE;
        });
        String location = text(download, R.id.tv_storage_location);
        // The file sits in ZCOADownload on external storage under the last path segment that the
        // screen shows.
        return new File(new File(Environment.getExternalStorageDirectory(), "ZCOADownload"), location.substring(location.lastIndexOf('/') + 1));
    }

    @Test
    public void D6_downloadAFile() throws Exception {
        downloadServiceRuns();
        TeamFileActivity team = openApp(passwordLogin("zhaoliu", "123456"), "团队文件", TeamFileActivity.class);
        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "公司制度", TeamFileActivity.class);
        more(folder, R.id.CloudDisk_rv, "员工手册.pdf", "下载");
        File first = download();
        assertEquals("员工手册.pdf", first.getName());
        // The saved bytes must equal what the server serves for t11 with the stored token.
        assertArrayEquals(get("file/cloud/t11.pdf", MMKVUtil.getInstance().decodeString("tokenValue")), Files.readAllBytes(first.toPath()));

        quiet();
        more(folder, R.id.CloudDisk_rv, "员工手册.pdf", "下载");
        File second = download();
        // A second download of the same name gets (1) before the suffix. The file's downloadNum
        // counts both downloads.
        assertEquals("员工手册(1).pdf", second.getName());
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(second.toPath()));
        assertEquals(2, serverRow("disk", "t11").get("downloadNum").getAsInt());
        assertTrue(hasHistory("u4", "t11"));
    }

    @Test
    public void D8_createAFolder() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("zhangsan", "123456"), "团队文件", TeamFileActivity.class);
        row(team, R.id.CloudDisk_rv, "项目资料");
        team.findViewById(R.id.Float_fl).performClick();
        sheetEntry("文件夹").performClick();
        input("新建文件夹", "制度汇编");
        waitForToast("创建文件夹成功");
        row(team, R.id.CloudDisk_rv, "制度汇编");
        JsonObject created = serverItemNamed("制度汇编");
        // A folder made at the team root gets the parent id team. It is owned by the logged-in
        // user and has fileType 1.
        assertEquals("team", created.get("parentId").getAsString());
        assertEquals("u1", created.get("ownerId").getAsString());
        assertEquals(1, created.get("fileType").getAsInt());
    }

    @Test
    public void D10_rename() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("zhouba", "123456"), "团队文件", TeamFileActivity.class);
        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "公司制度", TeamFileActivity.class);
        more(folder, R.id.CloudDisk_rv, "考勤制度.docx", "重命名");
        input("重命名", "考勤管理制度");
        waitForToast("重命名成功");
        row(folder, R.id.CloudDisk_rv, "考勤管理制度.docx");
        // The new name is stored without the suffix, and the renaming user is recorded as
        // updateUserId.
        assertEquals("考勤管理制度", serverRow("disk", "t12").get("fileName").getAsString());
        assertEquals("u6", serverRow("disk", "t12").get("updateUserId").getAsString());
    }

    @Test
    public void D8_D10_nameChecks() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("zhouba", "123456"), "团队文件", TeamFileActivity.class);
        row(team, R.id.CloudDisk_rv, "财务报表");
        team.findViewById(R.id.Float_fl).performClick();
        sheetEntry("文件夹").performClick();
        MaterialDialog dialog = waitForDialog("新建文件夹", d -> d.getTitleView().getText().toString().equals("新建文件夹"));
        dialog.getInputEditText().setText("a/b");
        // The input filter rejects the whole text when it holds a slash or a backslash, while
        // spaces inside a name are kept.
        assertEquals("", dialog.getInputEditText().getText().toString());
        dialog.getInputEditText().setText("a\\b");
        assertEquals("", dialog.getInputEditText().getText().toString());
        dialog.getInputEditText().setText("一季度 报表");
        assertEquals("一季度 报表", dialog.getInputEditText().getText().toString());
        // A name of spaces only counts as empty.
        input("新建文件夹", "   ");
        waitForToast("输入内容不能为空");

        quiet();
        team.findViewById(R.id.Float_fl).performClick();
        sheetEntry("文件夹").performClick();
        // 51 characters is one past the folder-name limit of 50, checked both on create and on
        // folder rename.
        input("新建文件夹", repeat("夹", 51));
        waitForToast("创建文件夹不能超过50个字符");

        quiet();
        more(team, R.id.CloudDisk_rv, "财务报表", "重命名");
        input("重命名", repeat("夹", 51));
        waitForToast("文件夹重命名不能超过50个字符");

        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "财务报表", TeamFileActivity.class);
        quiet();
        more(folder, R.id.CloudDisk_rv, "一季度报表.xlsx", "重命名");
        // File renames allow up to 80 characters, so 81 is rejected with a message of its own.
        input("重命名", repeat("表", 81));
        waitForToast("文件重命名不能超过80个字符");

        quiet();
        more(folder, R.id.CloudDisk_rv, "一季度报表.xlsx", "重命名");
        input("重命名", "");
        waitForToast("输入内容不能为空");
        // None of the rejected attempts changed a name on the server.
        assertEquals("一季度报表", serverRow("disk", "t31").get("fileName").getAsString());
        assertEquals("财务报表", serverRow("disk", "t3").get("fileName").getAsString());
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }

    @Test
    public void D12_delete() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("zhangsan", "123456"), "团队文件", TeamFileActivity.class);
        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "项目资料", TeamFileActivity.class);
        more(folder, R.id.CloudDisk_rv, "设计稿", "删除");
        confirm("确认删除文件夹及内部文件吗？", DialogAction.POSITIVE);
        waitForToast("删除文件夹成功");
        // The row leaves the list and the folder's server row is removed.
        assertNull(itemWithText(folder.findViewById(R.id.CloudDisk_rv), "设计稿"));
        assertNull(serverRow("disk", "t22"));
    }

    /** The newest screen started for a result with this class (or action), skipping older ones. */
    private static ShadowActivity.IntentForResult startedForResult(Activity screen, String target) {
        ShadowActivity.IntentForResult found = null;
        // Every queued start-for-result is drained, and the newest match is kept. An Intent
        // without a component is matched by its action, as with the video picker's
        // ACTION_GET_CONTENT.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (target.equals(r.intent.getComponent() == null ? r.intent.getAction() : r.intent.getComponent().getClassName())) {
                found = r;
            }
        }
        // The test fails when no request of that kind was made.
        assertNotNull(target + " started", found);
        return found;
    }

    private static File write(File dir, String name, byte[] bytes) throws Exception {
        // The directory is created if it is missing; an existing one is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** FAB → 图片: the image is put in the image store, picked in the selector and handed back. */
    private static void uploadImage(Activity screen, String name, byte[] bytes) throws Exception {
        screen.findViewById(R.id.Float_fl).performClick();
        sheetEntry("图片").performClick();
        File image = write(screen.getCacheDir(), name, bytes);
        // The provider is registered under MediaStore.AUTHORITY, and a row holding the file's path
        // is inserted, so the selector can list the image.
        Robolectric.buildContentProvider(MediaImages.class).create(MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, image.getPath());
        screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ShadowActivity.IntentForResult request = startedForResult(screen, ImageSelectorActivity.class.getName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        // The first grid item is clicked, which relies on the inserted image being first in the
        // selector.
        find(picker.getWindow().getDecorView(), GridView.class, null).performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        quiet();
        // The picker's result code and Intent are delivered to the screen as if the picker had
        // returned.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** FAB → 文件: the file is put in the picker's folder, chosen there and handed back. */
    private static void uploadFile(Activity screen, String name, byte[] bytes) throws Exception {
        screen.findViewById(R.id.Float_fl).performClick();
        sheetEntry("文件").performClick();
        ShadowActivity.IntentForResult request = startedForResult(screen, FilePickerActivity.class.getName());
        // The file is written after the request is made but before the picker is built, so the
        // picker's list contains it.
        write(new File(FilePickerManager.config.rootPath), name, bytes);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        ListView files = find(picker.getWindow().getDecorView(), ListView.class, null);
        // Every row whose name matches is clicked.
        for (int i = 0; i < files.getCount(); i++) {
            if (((FileItemBeanImpl) files.getItemAtPosition(i)).getFileName().equals(name)) {
                files.performItemClick(null, i, i);
            }
        }
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        quiet();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }


    private static MyFileActivity myFolder(String account, String folder) {
        MyFileActivity mine = openApp(passwordLogin(account, "123456"), "我的云盘", MyFileActivity.class);
        return open(mine, R.id.CloudDisk_rv, folder, MyFileActivity.class);
    }

    @Test
    public void D9_uploadImagesVideosAndFiles() throws Exception {
        MyFileActivity folder = myFolder("zhangsan", "个人资料");
        loaded(folder);

        uploadImage(folder, "photo.png", PNG);
        waitForToast("上传成功");
        row(folder, R.id.CloudDisk_rv, "photo.png");
        JsonObject photo = serverItemNamed("photo");
        // The image landed in the folder with id m1.
        assertEquals("m1", photo.get("parentId").getAsString());
        // The stored url, prefixed with file/ and fetched with the token, must give back the
        // uploaded bytes.
        assertArrayEquals(PNG, get("file/" + photo.get("url").getAsString(), MMKVUtil.getInstance().decodeString("tokenValue")));

        quiet();
        byte[] notes = "minutes of the weekly meeting".getBytes(StandardCharsets.UTF_8);
        uploadFile(folder, "minutes.txt", notes);
        waitForToast("上传成功");
        row(folder, R.id.CloudDisk_rv, "minutes.txt");
        assertArrayEquals(notes, get("file/" + serverItemNamed("minutes").get("url").getAsString(), MMKVUtil.getInstance().decodeString("tokenValue")));

        quiet();
        folder.findViewById(R.id.Float_fl).performClick();
        sheetEntry("视频").performClick();
        ShadowActivity.IntentForResult request = startedForResult(folder, Intent.ACTION_GET_CONTENT);
        assertEquals("video/*", request.intent.getType());
        byte[] clip = "stand-in bytes of a short clip".getBytes(StandardCharsets.UTF_8);
        File video = write(folder.getCacheDir(), "clip.mp4", clip);
        shadowOf(folder).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        waitForToast("上传成功");
        row(folder, R.id.CloudDisk_rv, "clip.mp4");
        // The suffix is stored apart from the name, as mp4 for clip.
        assertEquals("mp4", serverItemNamed("clip").get("fileSuffix").getAsString());

        // the uploaded image previews from the address the server serves it under
        row(folder, R.id.CloudDisk_rv, "photo.png").performClick();
        // The preview uses the same encoding as in D5_previewOnline, built from the url the server
        // stored for the image.
        String fileUrl = ApiService.DOWLOAD_URL + photo.get("url").getAsString();
        assertEquals(ApiService.H5_ONLINE_PREVIEW + URLEncoder.encode(Base64.getEncoder().encodeToString(fileUrl.getBytes(StandardCharsets.UTF_8)), "UTF-8"),
                waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
    }

    @Test
    public void D9_D11_rootRules() throws Exception {
        MainActivity main = passwordLogin("wangwu", "123456");
        MyFileActivity mine = openApp(main, "我的云盘", MyFileActivity.class);
        loaded(mine);
        mine.findViewById(R.id.Float_fl).performClick();
        sheetEntry("图片").performClick();
        // The root of my disk takes no images.
        waitForToast("根目录只能创建文件夹");

        TeamFileActivity team = openApp(main, "团队文件", TeamFileActivity.class);
        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "项目资料", TeamFileActivity.class);
        quiet();
        more(folder, R.id.CloudDisk_rv, "需求说明.docx", "移动");
        FileOrFolderMoveActivity move = next(FileOrFolderMoveActivity.class);
        row(move, R.id.Data_rv, "项目资料");
        // The move screen's tree does not offer this folder to the account.
        assertNull(itemWithText(move.findViewById(R.id.Data_rv), "财务报表"));
        move.findViewById(R.id.MoveHere_tv).performClick();
        // A file cannot be moved to the root, and this account may not create folders there
        // either.
        waitForToast("根目录下只能创建或者移动文件夹");
        quiet();
        move.findViewById(R.id.CreateFolder_tv).performClick();
        waitForToast("您没有在根目录创建文件夹的权限");
        // The file still has its old parent after both refusals.
        assertEquals("t2", serverRow("disk", "t21").get("parentId").getAsString());
    }

    @Test
    public void D9_sizeLimit() throws Exception {
        MyFileActivity folder = myFolder("zhangsan", "个人资料");
        loaded(folder);
        // 2 MiB is over the 1 MB limit of both the file path and the image path. Each path has its
        // own toast, closes its dialog and stores nothing.
        byte[] big = new byte[2 * 1024 * 1024];
        uploadFile(folder, "big.zip", big);
        waitForToast("文件大于1M不能上传");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        quiet();
        uploadImage(folder, "big.png", big);
        waitForToast("上传文件大小最多为1MB");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(serverItemNamed("big"));
    }

    @Test
    public void D11_moveAFileOrFolder() throws Exception {
        TeamFileActivity team = openApp(passwordLogin("sunqi", "123456"), "团队文件", TeamFileActivity.class);
        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "市场部资料", TeamFileActivity.class);
        more(folder, R.id.CloudDisk_rv, "宣传册.pdf", "移动");
        Intent toMove = waitForStart(FileOrFolderMoveActivity.class);
        FileOrFolderMoveActivity move = Robolectric.buildActivity(FileOrFolderMoveActivity.class, toMove).setup().get();
        row(move, R.id.Data_rv, "市场部资料").performClick();
        row(move, R.id.Data_rv, "推广方案").performClick();
        RecyclerView path = move.findViewById(R.id.Path_rv);
        // Three path entries mean that two folders below the root were opened.
        waitUntil("推广方案 opened", () -> path.getAdapter().getItemCount() == 3);
        move.findViewById(R.id.MoveHere_tv).performClick();
        MaterialDialog keep = waitForDialog("移动时是否保留权限", d -> d.getTitleView().getText().toString().equals("移动时是否保留权限"));
        // The negative answer moves the file without keeping its permissions.
        keep.getActionButton(DialogAction.NEGATIVE).performClick();
        waitForToast("移动成功");
        // On success the move screen finishes itself.
        assertTrue(move.isFinishing());
        assertEquals("t41", serverRow("disk", "t42").get("parentId").getAsString());

        // The list screen receives the move screen's result code with no data and reloads without
        // the file.
        shadowOf(folder).receiveResult(toMove, shadowOf(move).getResultCode(), null);
        waitUntil("the list without it", () -> itemWithText(folder.findViewById(R.id.CloudDisk_rv), "宣传册.pdf") == null);
        TeamFileActivity target = open(folder, R.id.CloudDisk_rv, "推广方案", TeamFileActivity.class);
        row(target, R.id.CloudDisk_rv, "宣传册.pdf");
    }
    /** 团队文件 → the folder's ⋯ → 权限管理. */
    private static PermissionManageActivity access(String account, String folder) {
        TeamFileActivity team = openApp(passwordLogin(account, "123456"), "团队文件", TeamFileActivity.class);
        more(team, R.id.CloudDisk_rv, folder, "权限管理");
        PermissionManageActivity screen = next(PermissionManageActivity.class);
        // Waiting for the owner entry means the permission list has loaded.
        row(screen, R.id.Permission_rv, "所有者");
        return screen;
    }

    /** The level shown on the entry of this name, or null if there is none. */
    private static String levelOf(PermissionManageActivity screen, String name) {
        View entry = itemWithText(screen.findViewById(R.id.Permission_rv), name);
        // PermissionName_tv shows the level label of the entry.
        return entry == null ? null : ((TextView) entry.findViewById(R.id.PermissionName_tv)).getText().toString();
    }

    /** The people picker the screen started: the name searched, tapped, confirmed, handed back. */
    private static void pickPerson(Activity screen, String name) throws Exception {
        ShadowActivity.IntentForResult request = startedForResult(screen, SelectPeopleActivity.class.getName());
        SelectPeopleActivity picker = Robolectric.buildActivity(SelectPeopleActivity.class, request.intent).setup().get();
        // Searching waits until the search list has an adapter.
        waitUntil("the picker ready", () -> ((RecyclerView) picker.findViewById(R.id.SearchData_rv)).getAdapter() != null);
        ((TextView) picker.findViewById(R.id.Search_et)).setText(name);
        row(picker, R.id.SearchData_rv, name).performClick();
        picker.findViewById(R.id.ConfirmSelect_tv).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pickDepartment(Activity screen, String name) throws Exception {
        ShadowActivity.IntentForResult request = startedForResult(screen, SelectUnitActivity.class.getName());
        SelectUnitActivity picker = Robolectric.buildActivity(SelectUnitActivity.class, request.intent).setup().get();
        // The unit tree must show rows before the search is typed.
        waitUntil("the units", () -> ((RecyclerView) picker.findViewById(R.id.RecyclerView_rv)).getChildCount() > 0);
        ((TextView) picker.findViewById(R.id.Search_et)).setText(name);
        // The SelectItem_ll part of the row is what selects the unit.
        row(picker, R.id.SearchData_rv, name).findViewById(R.id.SelectItem_ll).performClick();
        picker.findViewById(R.id.ConfirmSelect_tv).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static JsonObject serverGrant(String fileId, String objectId) throws Exception {
        // This returns the grant row for this file and this user or department id, or null.
        return serverRow("diskGrants", g -> fileId.equals(g.get("fileId").getAsString()) && objectId.equals(g.get("objectId").getAsString()));
    }

    /** The entry's level → the option of the sheet. */
    private static void changeLevel(PermissionManageActivity screen, String name, String option) throws Exception {
        quiet();
        // Tapping Permission_ll on an entry opens the sheet of levels.
        row(screen, R.id.Permission_rv, name).findViewById(R.id.Permission_ll).performClick();
        sheetEntry(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void D13_whoHasAccess() throws Exception {
        PermissionManageActivity screen = access("zhangsan", "项目资料");
        assertEquals("项目资料", text(screen, R.id.FolderTitle_tv));
        row(screen, R.id.Permission_rv, "财务部");
        assertEquals("所有者", levelOf(screen, "张三"));
        assertEquals("可编辑", levelOf(screen, "王五"));
        assertEquals("仅可查看", levelOf(screen, "财务部"));

        screen.findViewById(R.id.Editor_tv).performClick();
        // The editor filter hides the viewers and the owner.
        waitUntil("only the editors", () -> levelOf(screen, "财务部") == null);
        assertEquals("可编辑", levelOf(screen, "王五"));
        assertNull(levelOf(screen, "张三"));

        screen.findViewById(R.id.Viewer_tv).performClick();
        waitUntil("only the viewers", () -> levelOf(screen, "王五") == null);
        assertEquals("仅可查看", levelOf(screen, "财务部"));
    }

    @Test
    public void D14_grantAccess() throws Exception {
        PermissionManageActivity screen = access("sunqi", "市场部资料");
        screen.findViewById(R.id.AddPeople_tv).performClick();
        sheetEntry("人员").performClick();
        pickPerson(screen, "周八");
        waitUntil("周八 listed", () -> "仅可查看".equals(levelOf(screen, "周八")));
        // A person grant has scopeType 1, and the view-only level is stored as permissionFlag 4.
        assertEquals(1, serverGrant("t4", "u6").get("scopeType").getAsInt());
        assertEquals(4, serverGrant("t4", "u6").get("permissionFlag").getAsInt());

        quiet();
        screen.findViewById(R.id.AddPeople_tv).performClick();
        sheetEntry("部门").performClick();
        pickDepartment(screen, "财务部");
        waitUntil("财务部 listed", () -> "仅可查看".equals(levelOf(screen, "财务部")));
        // A department grant has scopeType 2.
        assertEquals(2, serverGrant("t4", "d13").get("scopeType").getAsInt());

        // what the others now see
        MMKVUtil.getInstance().removeKey("tokenValue");
        TeamFileActivity team = openApp(passwordLogin("zhouba", "123456"), "团队文件", TeamFileActivity.class);
        // The person just added now sees the folder at the team root. Below, a member of the
        // granted department does too.
        row(team, R.id.CloudDisk_rv, "市场部资料");
        MMKVUtil.getInstance().removeKey("tokenValue");
        TeamFileActivity finance = openApp(passwordLogin("zhaoliu", "123456"), "团队文件", TeamFileActivity.class);
        row(finance, R.id.CloudDisk_rv, "市场部资料");
    }

    @Test
    public void D15_changeALevel() throws Exception {
        PermissionManageActivity screen = access("zhouba", "财务报表");
        row(screen, R.id.Permission_rv, "赵六");
        changeLevel(screen, "赵六", "可查看/下载");
        waitUntil("the new level", () -> "可查看/下载".equals(levelOf(screen, "赵六")));
        // The view-and-download level is stored as permissionFlag 3.
        assertEquals(3, serverRow("diskGrants", "g4").get("permissionFlag").getAsInt());
    }

    @Test
    public void D16_removeAnEntry() throws Exception {
        PermissionManageActivity screen = access("zhouba", "行政资料");
        row(screen, R.id.Permission_rv, "王五");
        changeLevel(screen, "王五", "删除指定人");
        waitUntil("王五 gone", () -> levelOf(screen, "王五") == null);
        // Removing an entry deletes its grant row.
        assertNull(serverRow("diskGrants", "g5"));
    }

    @Test
    public void D17_transferOwnership() throws Exception {
        PermissionManageActivity screen = access("zhouba", "归档");
        // SetMaster_ll on the owner's entry starts the people picker for the new owner.
        row(screen, R.id.Permission_rv, "周八").findViewById(R.id.SetMaster_ll).performClick();
        pickPerson(screen, "张三");
        confirm("确认更换该文件夹的所有者吗？", DialogAction.POSITIVE);
        waitForToast("更换所有者成功");
        // After the change of owner the screen finishes, and the folder's ownerId is the new
        // user's id.
        assertTrue(screen.isFinishing());
        assertEquals("u1", serverRow("disk", "t6").get("ownerId").getAsString());
    }
    /** A file uploaded to my disk is previewed, downloaded, renamed, moved and deleted. */
    @Test
    public void D9_uploadedFileThroughTheOtherJobs() throws Exception {
        downloadServiceRuns();
        MyFileActivity mine = openApp(passwordLogin("zhaoliu", "123456"), "我的云盘", MyFileActivity.class);
        loaded(mine);
        mine.findViewById(R.id.Float_fl).performClick();
        sheetEntry("文件夹").performClick();
        input("新建文件夹", "报销单据");
        // open waits for the new row, so there is no wait on the create toast.
        MyFileActivity folder = open(mine, R.id.CloudDisk_rv, "报销单据", MyFileActivity.class);
        loaded(folder);
        quiet();
        folder.findViewById(R.id.Float_fl).performClick();
        sheetEntry("文件夹").performClick();
        input("新建文件夹", "2026");
        row(folder, R.id.CloudDisk_rv, "2026");
        quiet();
        byte[] receipt = "taxi 36.50 yuan".getBytes(StandardCharsets.UTF_8);
        uploadFile(folder, "receipt.txt", receipt);
        waitForToast("上传成功");
        // The stored url is kept so the final check can prove the delete removed it.
        String url = serverItemNamed("receipt").get("url").getAsString();

        row(folder, R.id.CloudDisk_rv, "receipt.txt").performClick();
        String fileUrl = ApiService.DOWLOAD_URL + url;
        assertEquals(ApiService.H5_ONLINE_PREVIEW + URLEncoder.encode(Base64.getEncoder().encodeToString(fileUrl.getBytes(StandardCharsets.UTF_8)), "UTF-8"),
                waitForStart(CommonWebViewActivity.class).getStringExtra("data_url"));
        quiet();
        more(folder, R.id.CloudDisk_rv, "receipt.txt", "下载");
        assertArrayEquals(receipt, Files.readAllBytes(download().toPath()));

        quiet();
        more(folder, R.id.CloudDisk_rv, "receipt.txt", "重命名");
        input("重命名", "taxi-receipt");
        waitForToast("重命名成功");
        quiet();
        more(folder, R.id.CloudDisk_rv, "taxi-receipt.txt", "移动");
        Intent toMove = waitForStart(FileOrFolderMoveActivity.class);
        FileOrFolderMoveActivity move = Robolectric.buildActivity(FileOrFolderMoveActivity.class, toMove).setup().get();
        row(move, R.id.Data_rv, "报销单据").performClick();
        // The subfolder row is waited for before quiet and the tap that opens it.
        row(move, R.id.Data_rv, "2026");
        quiet();
        row(move, R.id.Data_rv, "2026").performClick();
        RecyclerView path = move.findViewById(R.id.Path_rv);
        // Three path entries mean the root, the new folder and its subfolder.
        waitUntil("2026 opened", () -> path.getAdapter().getItemCount() == 3);
        move.findViewById(R.id.MoveHere_tv).performClick();
        waitForToast("移动成功");
        // The result is passed back so the list reloads before the subfolder is opened.
        shadowOf(folder).receiveResult(toMove, shadowOf(move).getResultCode(), null);

        MyFileActivity year = open(folder, R.id.CloudDisk_rv, "2026", MyFileActivity.class);
        quiet();
        more(year, R.id.CloudDisk_rv, "taxi-receipt.txt", "删除");
        confirm("是否确认删除该文件？", DialogAction.POSITIVE);
        waitForToast("删除文件成功");
        assertNull(serverItemNamed("taxi-receipt"));
        // The delete removed every reference to the url from the disk table.
        assertFalse(OaServer.startForTests().rows("disk").toString().contains(url));
    }
}
