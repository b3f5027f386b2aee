package com.alvito.oa.enterprise.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.welcome.SplashActivity;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import oaserver.OaServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        OaServer.startForTests();
    }

    @Before
    public void loggedOut() {
        MMKVUtil.getInstance().removeKey("tokenValue");
        MMKVUtil.getInstance().removeKey("account");
        MMKVUtil.getInstance().removeKey("password");
    }

    /** Starts the launcher and returns the intent it sends after the splash's 2 s. */
    private Intent startFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private LoginActivity openLogin() {
        Intent next = startFromLauncher();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void typeAndLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_InputAcount)).setText(account);
        ((EditText) login.findViewById(R.id.et_InputPassWord)).setText(password);
        login.findViewById(R.id.Login_tv).performClick();
    }

    @Test
    public void L1_startAndLandOnTheRightScreen() {
        assertEquals(LoginActivity.class.getName(), startFromLauncher().getComponent().getClassName());

        MMKVUtil.getInstance().encode("tokenValue", "stored-token");
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void L2_loginWithAccountAndPassword() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.ll_AgreePact).performClick();
        typeAndLogin(login, "zhangsan", "123456");

        TestSupport.waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView tabs = mainActivity.findViewById(R.id.bottom_navigation);
        assertEquals("我的", tabs.getMenu().getItem(3).getTitle().toString());
        String token = MMKVUtil.getInstance().decodeString("tokenValue");
        assertNotNull(token);
        // the server now accepts the stored token
        HttpURLConnection call = (HttpURLConnection) new URL(OaServer.startForTests().baseUrl()
                + "api/base/app/user/userInfo").openConnection();
        call.setRequestProperty(MMKVUtil.getInstance().decodeString("tokenName"), token);
        try (InputStream in = call.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        }
        assertEquals("张三", MMKVUtil.getInstance().decodeString("userName"));
    }

    @Test
    public void L2_loginRefusesMissingAgreementEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity login = openLogin();
        Thread.sleep(1100); // toasts of an earlier screen
        typeAndLogin(login, "zhangsan", "123456");
        assertEquals("请阅读并同意服务协议、隐私权政策", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.ll_AgreePact).performClick();
        Thread.sleep(1100); // the double-tap guard and the toast's one-per-second limit
        typeAndLogin(login, "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        typeAndLogin(login, "zhangsan", "wrong");
        TestSupport.waitUntil("the server's message", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals(null, MMKVUtil.getInstance().decodeString("tokenValue"));
    }
}
