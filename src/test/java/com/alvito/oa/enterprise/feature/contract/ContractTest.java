package com.alvito.oa.enterprise.feature.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.submission.ContractManageActivity;
import com.alvito.oa.enterprise.feature.submission.ContractSearchActivity;
import com.alvito.oa.enterprise.feature.submission.ContractTaskActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.stream.StreamSupport;

import oaserver.OaServer;

/**
 * Solicitations (约稿, T1–T11) and continuations (续报, U1–U7). 孙七 (综合管理部) asks; 周八 (集团办公室),
 * 张三 (信息技术部) and 赵六 (财务部) are asked. Each test works on its own seeded items (ct…, cx…).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ContractTest extends TestSupport {

    private MainActivity login(String account) {
        loggedOut();
        return passwordLogin(account, "123456");
    }

    /** Waits until the list shows a row with this text; returns the row. */
    private static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        waitUntil("the row " + text, () -> (row[0] = itemWithText(list, text)) != null);
        return row[0];
    }

    private static void selectTab(Activity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
    }

    /** The view of this id in the row that shows the text. */
    private static View inRow(RecyclerView list, String text, int id) {
        return row(list, text).findViewById(id);
    }

    private static void confirm(String content) {
        waitForDialog(content, d -> d.getContentView().getText().toString().equals(content))
                .getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    static JsonObject serverRow(String table, String id) {
        try {
            return StreamSupport.stream(OaServer.startForTests().rows(table).spliterator(), false)
                    .map(JsonElement::getAsJsonObject).filter(o -> id.equals(o.get("id").getAsString()))
                    .findFirst().orElse(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void T1_mySolicitations() {
        ContractManageActivity manage = openApp(login("sunqi"), "约稿管理", ContractManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        row(list, "一季度重点工作约稿");
        assertNull(itemWithText(list, "数字化转型案例约稿"));
        selectTab(manage, 1);
        row(list, "数字化转型案例约稿");
        selectTab(manage, 2);
        row(list, "春节值班安排约稿");
        selectTab(manage, 3);
        row(list, "企业文化建设约稿");
        selectTab(manage, 0);
        row(list, "一季度重点工作约稿");

        manage.findViewById(R.id.cev_search).findViewById(R.id.ll_content).performClick();
        ContractSearchActivity search = next(ContractSearchActivity.class);
        search.<android.widget.EditText>findViewById(R.id.cev_search).getClass();
    }

    @Test
    public void T9_solicitationsAddressedToMyUnit() {
        ContractTaskActivity tasks = openApp(login("zhouba"), "约稿任务", ContractTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        waitUntil("x", () -> list.getAdapter().getItemCount() > 0);
        System.out.println("DEBUG " + list.getAdapter().getItemCount() + " " + list.getChildCount() + " " + list.getHeight() + " " + list.getWidth() + " " + ((View) list.getParent()).getHeight());
        assertEquals("约稿单位: 综合管理部", text(inRow(list, "安全生产月活动约稿", R.id.tv_contract_unit)));
        assertNull(itemWithText(list, "数字化转型案例约稿"));
        selectTab(tasks, 1);
        row(list, "数字化转型案例约稿");
    }
}
