package com.alvito.oa.enterprise.feature.officeclouddisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class DiskTest extends TestSupport {

    // ---- helpers ----

    private static JsonObject serverRow(String table, String id) throws Exception {
        for (JsonElement e : OaServer.startForTests().rows(table)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject serverItemNamed(String name) throws Exception {
        for (JsonElement e : OaServer.startForTests().rows("disk")) {
            if (name.equals(e.getAsJsonObject().get("fileName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Lets earlier toasts and the 1 s double-tap guard pass. */
    private static void quiet() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles shown in the screen's list (waits until it holds the expected one). */
    private static List<String> titles(Activity screen, int listId) {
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
        waitUntil("the row " + title, () -> (row[0] = itemWithText(screen.findViewById(listId), title)) != null);
        return row[0];
    }

    /** The row's ⋯ → the entry of the bottom sheet. */
    private static void more(Activity screen, int listId, String title, String entry) {
        row(screen, listId, title).findViewById(R.id.More_rl).performClick();
        sheetEntry(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View sheetEntry(String entry) {
        View[] hit = new View[1];
        waitUntil("the sheet entry " + entry, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && hit[0] == null; i--) {
                if (shown.get(i) instanceof BottomSheetDialog && shown.get(i).isShowing()) {
                    hit[0] = itemWithText(shown.get(i).getWindow().getDecorView(), entry);
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    private static <T extends Activity> T next(Class<T> screen) {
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
        assertEquals(View.GONE, team.findViewById(R.id.Float_fl).getVisibility());

        TeamFileActivity folder = open(team, R.id.CloudDisk_rv, "项目资料", TeamFileActivity.class);
        row(folder, R.id.CloudDisk_rv, "需求说明.docx");
        assertEquals("设计稿", titles(folder, R.id.CloudDisk_rv).get(0));
        assertEquals(View.VISIBLE, folder.findViewById(R.id.Float_fl).getVisibility());
    }

    @Test
    public void D3_browseMyFiles() throws Exception {
        MyFileActivity mine = openApp(passwordLogin("zhangsan", "123456"), "我的云盘", MyFileActivity.class);
        row(mine, R.id.CloudDisk_rv, "工作笔记.txt");
        assertEquals("个人资料", titles(mine, R.id.CloudDisk_rv).get(0));
        MyFileActivity folder = open(mine, R.id.CloudDisk_rv, "个人资料", MyFileActivity.class);
        waitUntil("the folder loaded", () -> folder.findViewById(R.id.Float_fl).getVisibility() == View.VISIBLE);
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
        assertEquals(serverRow("disk", "t21").get("fileSize").getAsInt() + "B",
                ((TextView) detail.findViewById(R.id.FileOrFolderSize_tv)).getText().toString());
    }
}
