package zz_smoke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.data.model.*;
import com.alvito.oa.enterprise.feature.login.LoginActivity;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    static List<String> report = new ArrayList<>();
    static List<Throwable> bg = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        base = OaServer.startForTests().baseUrl();
    }
    static String base;

    static void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    static String trace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        String[] lines = w.toString().split("\n");
        StringBuilder b = new StringBuilder();
        int n = 0;
        for (String l : lines) {
            if (n++ < 14 || l.contains("Caused by") || (l.contains("alvito") && n < 200) || l.contains("stubs")) b.append(l).append('\n');
        }
        return b.toString();
    }

    void extras(String name, Intent i) {
        switch (name) {
            case "ApplicationManagerActivity": i.putExtra("mAllApplicationSize", 5); break;
            case "ProcessCenterActivity": i.putExtra("TitleName", "流程中心").putExtra("Lable", "行政").putExtra("id", "1"); break;
            case "ProcessCenterSearchActivity": i.putExtra("Lable", "行政").putExtra("id", "1"); break;
            case "FileImageViewActivity": i.putExtra("Url", base + "file/a.png").putExtra("isDownload", false).putExtra("fileSize", "10KB").putExtra("id", "f1").putExtra("fileName", "a").putExtra("type", "png"); break;
            case "FileDetailActivity": i.putExtra("fileType", 1).putExtra("fileId", "f1").putExtra("type", "1"); break;
            case "TeamFileActivity": case "MyFileActivity": i.putExtra("id", "0").putExtra("content", "").putExtra("Title", "文件夹"); break;
            case "PermissionManageActivity": i.putExtra("id", "f1").putExtra("name", "文件").putExtra("fileType", 1).putExtra("creator", "u1").putExtra("fileSuffix", "docx"); break;
            case "FileOrFolderMoveActivity": i.putExtra("id", "f1").putExtra("fileType", "1").putExtra("type", "1"); break;
            case "MyFileSearchActivity": case "TeamFileSearchActivity": i.putExtra("id", "0"); break;
            case "CarApproveSearchActivity": i.putExtra("car_type", "car_approve"); break;
            case "SelectUnitActivity": i.putExtra("select_type", 1).putExtra("is_single", false); break;
            case "SelectPeopleActivity": i.putExtra("is_single", false); break;
            case "ImageViewerActivity": i.putExtra("data_name", "张三").putExtra("data_url", base + "file/a.png"); break;
            case "MeetingSummaryActivity": case "MeetingReceiptActivity": case "MeetingReturnActivity": case "MeetingUploadSummaryActivity": case "MeetingLookReceiptActivity":
                i.putExtra("meeting_id", "m1"); break;
            case "MeetingListActivity": i.putExtra("meeting_manager", "list"); break;
            case "MeetingRoomDetailActivity": i.putExtra("data_id", "r1"); break;
            case "MeetingSearchActivity": i.putExtra("meeting_type", "myApply").putExtra("meeting_manager", "list"); break;
            case "MeetingRoomScopeOfUseActivity": i.putExtra("data_bean", new MeetingRoomBean()); break;
            case "MeetingDetailActivity": i.putExtra("meeting_operation", "info").putExtra("meeting_manager", "list").putExtra("meeting_type", "myApply").putExtra("meeting_id", "m1").putExtra("meeting_position", 0); break;
            case "SignatureActivity": case "EditDataActivity": {
                String json = MMKVUtil.getInstance().decodeString("userInfo");
                i.putExtra("USER", json == null ? new UserBean() : new Gson().fromJson(json, UserBean.class));
                break;
            }
            case "AccountSecurityActivity": i.putExtra("go_back", true); break;
            case "NewsRemindActivity": i.putExtra("message_id", "1").putExtra("message_type", "MEETING").putExtra("message_title", "会议"); break;
            case "ScheduleSharerSearchActivity": case "ScheduleSearchActivity": case "SpecialAttentionSearchActivity": i.putExtra("data_type", 0); break;
            case "ScheduleDetailActivity": i.putExtra("data_type", "info").putExtra("data_id", "s1").putExtra("data_time", "2024-05-01"); break;
            case "ContactSearchActivity": i.putExtra("data_type", 1); break;
            case "ContactBaseInfoActivity": case "ContactDetailActivity": i.putExtra("data_type", "2").putExtra("data_id", "u2"); break;
            case "OrganizationActivity": i.putExtra("data_id", "o1").putExtra("data_name", "云帆集团").putExtra("data_json", ""); break;
            case "AddContactGroupActivity": i.putExtra("groupId", "").putExtra("data_name", ""); break;
            case "SetPasswordActivity": i.putExtra("PhoneNum", "13900001001").putExtra("smsCode", "123456"); break;
            case "FileDownloadActivity": i.putExtra("url", base + "file/app/oa-2.0.0.apk").putExtra("fileName", "oa").putExtra("type", "apk"); break;
            case "ExpeditingInformationActivity": i.putExtra("data_id", "seed1"); break;
            case "ReminderInfoListActivity": i.putExtra("seedId", "seed1"); break;
            case "ContinuationTaskSearchActivity": i.putExtra("currentTab", 1); break;
            case "ContinuationManagerSearchActivity": i.putExtra("currentTab", 3); break;
            case "ContinuationDetailActivity": i.putExtra("id", "c1").putExtra("submission_type", "404"); break;
            case "ContinuationReminderActivity": i.putExtra("id", "seed1"); break;
            case "SubmissionInfoActivity": i.putExtra("infoId", "i1").putExtra("submission_type", "submission_news"); break;
            case "InformationRecommendActivity": i.putExtra("infoId", "i1").putExtra("submission_type", "pool"); break;
            case "ContractTaskDetailActivity": case "ContractDetailActivity": i.putExtra("infoId", "i1"); break;
            case "ContinueActivity": i.putExtra("infoId", "i1").putExtra("submission_title", "标题").putExtra("submission_company", "单位"); break;
            case "ContractSearchActivity": i.putExtra("data_module", "manage").putExtra("data_type", 0); break;
            case "SubmissionReturnActivity": i.putExtra("infoId", "i1").putExtra("submission_type", "pending").putExtra("submission_title", "标题"); break;
            case "RushActivity": i.putExtra("infoId", "i1").putExtra("submission_type", "multiple"); break;
            case "CommonWebViewActivity": i.putExtra("data_url", "h5/apply").putExtra("title", "申请"); break;
            default:
        }
    }

    void run(Class<? extends Activity> cls, Intent intent, String label, Runnable after) {
        ShadowLog.clear();
        String toast = null;
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            pump(1500);
            if (after != null) after.run();
            toast = ShadowToast.getTextOfLatestToast();
            try {
                c.pause().stop().destroy();
            } catch (Throwable t) {
                report.add("CRASH(destroy) " + label + "\n" + trace(t));
            }
            report.add("ok " + label + (toast != null ? "  toast=" + toast : ""));
        } catch (Throwable t) {
            report.add("CRASH " + label + "\n" + trace(t));
        }
        synchronized (bg) {
            for (Throwable t : bg) report.add("BG-CRASH " + label + "\n" + trace(t));
            bg.clear();
        }
        for (ShadowLog.LogItem li : ShadowLog.getLogs()) {
            if (li.type >= android.util.Log.ERROR || li.throwable != null)
                report.add("  log " + label + " " + li.tag + ": " + li.msg + (li.throwable != null ? "\n" + trace(li.throwable) : ""));
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void smoke() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> { synchronized (bg) { bg.add(e); } });
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> { synchronized (bg) { bg.add(e); } });
        // log in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_AgreePact).performClick();
        ((EditText) login.findViewById(R.id.et_InputAcount)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_InputPassWord)).setText("123456");
        login.findViewById(R.id.Login_tv).performClick();
        TestSupport.waitUntil("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        pump(1000);
        report.add("logged in, token=" + MMKVUtil.getInstance().decodeString("tokenValue") + " userInfo=" + (MMKVUtil.getInstance().decodeString("userInfo") != null));

        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<activity android:name=\"([^\"]+)\"").matcher(manifest);
        String only = System.getProperty("smoke.only");
        while (m.find()) {
            String n = m.group(1);
            String cn = n.startsWith(".") ? "com.alvito.oa.enterprise" + n : n;
            String simple = cn.substring(cn.lastIndexOf('.') + 1);
            if (only != null && !only.contains(simple)) continue;
            Class<? extends Activity> cls;
            try {
                cls = (Class<? extends Activity>) Class.forName(cn);
            } catch (Throwable t) {
                report.add("NOCLASS " + cn);
                continue;
            }
            Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
            extras(simple, i);
            run(cls, i, simple, null);
        }
        if (only == null || only.contains("MainTabs")) mainTabs();
        if (only == null || only.contains("Variants")) variants();
        Files.write(Paths.get("/tmp/smoke/report.txt"), String.join("\n", report).getBytes("UTF-8"));
    }

    void mainTabs() {
        ShadowLog.clear();
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            pump(1500);
            BottomNavigationView nav = c.get().findViewById(R.id.bottom_navigation);
            for (int k = 0; k < nav.getMenu().size(); k++) {
                int id = nav.getMenu().getItem(k).getItemId();
                String title = String.valueOf(nav.getMenu().getItem(k).getTitle());
                try {
                    View v = nav.findViewById(id);
                    v.performClick();
                    pump(1500);
                    report.add("ok tab " + k + " " + title + " selected=" + (nav.getSelectedItemId() == id) + " toast=" + ShadowToast.getTextOfLatestToast());
                } catch (Throwable t) {
                    report.add("CRASH tab " + k + " " + title + "\n" + trace(t));
                }
                synchronized (bg) {
                    for (Throwable t : bg) report.add("BG-CRASH tab " + k + "\n" + trace(t));
                    bg.clear();
                }
            }
        } catch (Throwable t) {
            report.add("CRASH MainActivity(tabs)\n" + trace(t));
        }
        for (ShadowLog.LogItem li : ShadowLog.getLogs()) {
            if (li.type >= android.util.Log.ERROR || li.throwable != null)
                report.add("  log tabs " + li.tag + ": " + li.msg + (li.throwable != null ? "\n" + trace(li.throwable) : ""));
        }
    }

    void variants() throws Exception {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        run(com.alvito.oa.enterprise.feature.schedule.ScheduleDetailActivity.class,
                new Intent(ctx, com.alvito.oa.enterprise.feature.schedule.ScheduleDetailActivity.class).putExtra("data_type", "add").putExtra("data_time", String.valueOf(System.currentTimeMillis())), "ScheduleDetail(add)", null);
        run(com.alvito.oa.enterprise.feature.meeting.MeetingDetailActivity.class,
                new Intent(ctx, com.alvito.oa.enterprise.feature.meeting.MeetingDetailActivity.class).putExtra("meeting_operation", "add").putExtra("meeting_manager", "list").putExtra("meeting_type", "myApply"), "MeetingDetail(add)", null);
        run(com.alvito.oa.enterprise.feature.submission.continuation.ContinuationDetailActivity.class,
                new Intent(ctx, com.alvito.oa.enterprise.feature.submission.continuation.ContinuationDetailActivity.class).putExtra("bean", new Gson().fromJson("{\"id\":\"c1\"}", ContinuationTaskBean.ListBean.class)).putExtra("currentTab", 1).putExtra("type", 1), "ContinuationDetail(manager)", null);
        run(com.alvito.oa.enterprise.feature.contact.ContactDetailActivity.class,
                new Intent(ctx, com.alvito.oa.enterprise.feature.contact.ContactDetailActivity.class).putExtra("groupId", "g").putExtra("data_name", "分组"), "ContactDetail(new)", null);
        run(com.alvito.oa.enterprise.feature.meeting.MeetingListActivity.class,
                new Intent(ctx, com.alvito.oa.enterprise.feature.meeting.MeetingListActivity.class).putExtra("meeting_manager", "approval"), "MeetingList(approval)", null);
        run(com.alvito.oa.enterprise.feature.contact.ContactSearchActivity.class,
                new Intent(ctx, com.alvito.oa.enterprise.feature.contact.ContactSearchActivity.class).putExtra("data_type", 2), "ContactSearch(personal)", null);
    }
}
