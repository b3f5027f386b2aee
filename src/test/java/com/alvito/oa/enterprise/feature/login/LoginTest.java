/*
 * Robolectric tests that drive the app's login flows end to end against the in-process test server
 * returned by OaServer.startForTests. The flows covered are launcher routing, password and SMS
 * login, one-tap relogin, password reset, the forced password change, logout and session expiry.
 * The helpers open the login screen from the launcher intent, fill fields, click, then poll with
 * TestSupport.waitUntil, because server replies arrive asynchronously. Tests share MMKV storage
 * and server-side state such as the last SMS code and user passwords, so a test that changes a
 * seeded password sets it back before finishing.
 */
package com.alvito.oa.enterprise.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.mine.AccountSecurityActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import oaserver.OaServer;

/**
 * Robolectric runs the activities in-process, so started intents, toasts, dialogs and the main
 * looper are read through shadows rather than a device.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

    /**
     * Returns only the live activity, for tests that never need to pause or destroy the screen.
     */
    private LoginActivity openLogin() {
        return openLoginScreen().get();
    }

    /**
     * The assertion fails whenever a token is already stored, because the launcher then routes to
     * MainActivity; setup() drives the activity through create, start and resume.
     */
    private ActivityController<LoginActivity> openLoginScreen() {
        Intent next = TestSupport.startFromLauncher();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup();
    }

    /**
     * The agreement box is not ticked here, so callers must click ll_AgreePact first or the login
     * stops at the agreement check, as the refusal test shows.
     */
    private static void typeAndLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_InputAcount)).setText(account);
        ((EditText) login.findViewById(R.id.et_InputPassWord)).setText(password);
        login.findViewById(R.id.Login_tv).performClick();
    }

    /** Logs in from the launcher by mobile number and SMS code; returns the intent to the main screen. */
    private Intent smsLogin(String mobile) throws Exception {
        // The controller is kept, not just the activity, so the screen can be torn down once the
        // main screen opens.
        ActivityController<LoginActivity> screen = openLoginScreen();
        LoginActivity login = screen.get();
        // Without the agreement ticked the login request is refused before it reaches the server.
        login.findViewById(R.id.ll_AgreePact).performClick();
        // Switches the screen from account and password mode to mobile and code mode.
        login.findViewById(R.id.tv_LoginType).performClick();
        ((EditText) login.findViewById(R.id.et_InputPhoneNumber)).setText(mobile);
        login.findViewById(R.id.GetCode_tv).performClick();
        // The test server records the code it sends; waitUntil polls because the code request
        // completes asynchronously.
        OaServer server = OaServer.startForTests();
        TestSupport.waitUntil("the SMS code", () -> server.lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_InputCode)).setText(server.lastSmsCode(mobile));
        login.findViewById(R.id.Login_tv).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still returns it.
        TestSupport.waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // the login screen finishes as the main screen opens, and its code countdown stops with it
        screen.pause().stop().destroy();
        return shadowOf(login).getNextStartedActivity();
    }

    /** Whether the server takes this token for a logged-in user. */
    private static boolean serverAccepts(String token) throws Exception {
        // A reply containing "code":1 counts as success, so an expired or revoked token yields
        // false.
        return new String(TestSupport.get("api/base/app/user/userInfo", token), StandardCharsets.UTF_8).contains("\"code\":1");
    }

    /** Clicks the positive button of the dialog that shows this text. */
    private static void confirmDialog(String content) {
        // The dialog is matched on its exact content text, so any change to that wording breaks
        // the lookup.
        TestSupport.waitForDialog(content, d -> d.getContentView().getText().toString().equals(content))
                .getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void L1_startAndLandOnTheRightScreen() {
        // With nothing stored in MMKV, the launcher sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), TestSupport.startFromLauncher().getComponent().getClassName());

        // Any non-empty stored token routes to MainActivity at launch; the launcher does not ask
        // the server whether the token is valid.
        MMKVUtil.getInstance().encode("tokenValue", "stored-token");
        assertEquals(MainActivity.class.getName(), TestSupport.startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void L2_loginWithAccountAndPassword() throws Exception {
        MainActivity main = TestSupport.passwordLogin("zhangsan", "123456");

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // The fourth tab, at index 3, being present shows the logged-in main screen has fully
        // built its navigation.
        assertEquals("我的", tabs.getMenu().getItem(3).getTitle().toString());
        // The token saved under tokenValue must be one the server really issued, not merely a
        // non-empty value.
        assertTrue(serverAccepts(MMKVUtil.getInstance().decodeString("tokenValue")));
        assertEquals("张三", MMKVUtil.getInstance().decodeString("userName"));
    }

    @Test
    public void L3_loginWithMobileAndSmsCode() throws Exception {
        Intent main = smsLogin("13900001003");

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("王五", MMKVUtil.getInstance().decodeString("userName"));
        assertEquals("13900001003", MMKVUtil.getInstance().decodeString("phoneNumber"));
        // A successful SMS login also stores a non-empty secretKey alongside the user's name and
        // phone.
        assertFalse(MMKVUtil.getInstance().decodeString("secretKey").isEmpty());
        // The server forgets a code once it has been used for a login, so lastSmsCode returns null
        // afterwards.
        assertEquals(null, OaServer.startForTests().lastSmsCode("13900001003"));
    }

    @Test
    public void L3_smsLoginRefusesBadPhoneAndWrongCode() throws Exception {
        LoginActivity login = openLogin();
        Thread.sleep(1100); // toasts of an earlier screen
        login.findViewById(R.id.tv_LoginType).performClick();
        // No phone number has been typed yet, so the code request is refused locally.
        login.findViewById(R.id.GetCode_tv).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        ((EditText) login.findViewById(R.id.et_InputPhoneNumber)).setText("12345678901");
        login.findViewById(R.id.GetCode_tv).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        // The agreement is ticked and the phone is valid, so this login reaches the server, which
        // rejects the wrong code.
        login.findViewById(R.id.ll_AgreePact).performClick();
        ((EditText) login.findViewById(R.id.et_InputPhoneNumber)).setText("13900001005");
        ((EditText) login.findViewById(R.id.et_InputCode)).setText("0000");
        login.findViewById(R.id.Login_tv).performClick();
        TestSupport.waitUntil("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must not open any screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void L4_oneTapReloginWithTheRememberedPhone() throws Exception {
        smsLogin("13900001005");
        // Only the token is removed; the stored phone number stays, and the login screen uses it
        // to offer one-tap login.
        MMKVUtil.getInstance().removeKey("tokenValue");

        LoginActivity login = openLogin();
        assertEquals(View.VISIBLE, login.findViewById(R.id.PhoneOneKeyLogin_rl).getVisibility());
        // The middle four digits are masked, so 13900001005 becomes 139****1005.
        assertEquals("139****1005", ((TextView) login.findViewById(R.id.PhoneOneKey_tv)).getText().toString());
        login.findViewById(R.id.ll_AgreePact).performClick();
        // No code is typed, because in one-tap mode the login button signs in with the remembered
        // phone.
        login.findViewById(R.id.Login_tv).performClick();

        TestSupport.waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("孙七", MMKVUtil.getInstance().decodeString("userName"));
        assertTrue(serverAccepts(MMKVUtil.getInstance().decodeString("tokenValue")));
    }

    @Test
    public void L5_resetAForgottenPassword() throws Exception {
        // Each reset is async, so the server's stored password is polled rather than read once.
        resetPassword("newpass66");
        TestSupport.waitUntil("the new password on the server",
                () -> TestSupport.serverUser("zhaoliu").get("password").getAsString().equals("newpass66"));
        // Finishing the reset also clears the code the server recorded for that mobile.
        assertEquals(null, OaServer.startForTests().lastSmsCode("13900001004"));
        // The other classes log in as zhaoliu with his seeded password.
        resetPassword("123456");
        TestSupport.waitUntil("the seeded password back", () -> TestSupport.serverUser("zhaoliu").get("password").getAsString().equals("123456"));
    }

    /** 忘记密码 for zhaoliu's mobile: the SMS code, then the new password. */
    private void resetPassword(String password) throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_ForgotPassword).performClick();
        // The forgot-password screen is started for result, so its intent is read with
        // getNextStartedActivityForResult.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) forgot.findViewById(R.id.et_InputPhone)).setText("13900001004");
        forgot.findViewById(R.id.GetCode_tv).performClick();
        OaServer server = OaServer.startForTests();
        // The code field appears only once the code has been sent, which guarantees lastSmsCode is
        // set when it is read on the next line.
        TestSupport.waitUntil("the code's field", () -> forgot.findViewById(R.id.CodeTime_ll).getVisibility() == View.VISIBLE);
        ((EditText) forgot.findViewById(R.id.et_code)).setText(server.lastSmsCode("13900001004"));

        // The set-password intent is read right after the code is typed, with no click in between.
        // The password fields are custom views whose inner et_input holds the text.
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class,
                shadowOf(forgot).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) setPassword.findViewById(R.id.fiv_new_password).findViewById(R.id.et_input)).setText(password);
        ((EditText) setPassword.findViewById(R.id.fiv_confirm_password).findViewById(R.id.et_input)).setText(password);
        setPassword.findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void L2_loginRefusesMissingAgreementEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity login = openLogin();
        Thread.sleep(1100); // toasts of an earlier screen
        typeAndLogin(login, "zhangsan", "123456");
        // The agreement check runs before the empty-field check, since a full account and password
        // still get this toast.
        assertEquals("请阅读并同意服务协议、隐私权政策", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.ll_AgreePact).performClick();
        Thread.sleep(1100); // the double-tap guard and the toast's one-per-second limit
        typeAndLogin(login, "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        typeAndLogin(login, "zhangsan", "wrong");
        TestSupport.waitUntil("the server's message", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password opens nothing.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // A missing token reads back as an empty string.
        assertEquals("", MMKVUtil.getInstance().decodeString("tokenValue"));
    }

    @Test
    public void L6_readTheServiceAgreement() throws Exception {
        LoginActivity login = openLogin();
        // The agreement link opens a web page screen, which is built here from the intent the
        // login screen started.
        login.findViewById(R.id.Pact_tv).performClick();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        WebView web = page.findViewById(R.id.webView);
        // The page URL is the server base URL plus the privacy path, with a token parameter
        // appended.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(OaServer.startForTests().baseUrl() + "h5/privacy?token="));
    }

    @Test
    public void L7_configureVpnSettings() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_VPNSet).performClick();
        // The same intent is reused below, so the second screen shows that the values were saved,
        // not carried in the intent.
        Intent open = shadowOf(login).getNextStartedActivity();
        SetVPNActivity vpn = Robolectric.buildActivity(SetVPNActivity.class, open).setup().get();
        ((EditText) vpn.findViewById(R.id.VPNAccount_et)).setText("vpnuser");
        ((EditText) vpn.findViewById(R.id.VPNPassword_et)).setText("vpnpass");
        ((EditText) vpn.findViewById(R.id.VPNIp_et)).setText("vpn.example");
        ((EditText) vpn.findViewById(R.id.VPNPort_et)).setText("4433");
        vpn.findViewById(R.id.Commint_tv).performClick();
        // Committing valid settings finishes the VPN screen.
        assertTrue(vpn.isFinishing());

        SetVPNActivity again = Robolectric.buildActivity(SetVPNActivity.class, open).setup().get();
        assertEquals("vpnuser", ((EditText) again.findViewById(R.id.VPNAccount_et)).getText().toString());
        assertEquals("vpn.example", ((EditText) again.findViewById(R.id.VPNIp_et)).getText().toString());
        assertEquals("4433", ((EditText) again.findViewById(R.id.VPNPort_et)).getText().toString());
    }

    @Test
    public void L8_changeTheLoginPasswordForcedAtFirstLogin() throws Exception {
        // This seeded account is flagged to change its password, so the login opens
        // AccountSecurityActivity, which is awaited and built from the intent it started.
        TestSupport.passwordLogin("lisi", "888888");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                TestSupport.waitForStart(AccountSecurityActivity.class)).setup().get();
        ((EditText) security.findViewById(R.id.fiv_old_password).findViewById(R.id.et_input)).setText("888888");
        ((EditText) security.findViewById(R.id.fiv_new_password).findViewById(R.id.et_input)).setText("lisi2026");
        ((EditText) security.findViewById(R.id.fiv_confirm_password).findViewById(R.id.et_input)).setText("lisi2026");
        security.findViewById(R.id.tv_commit).performClick();

        confirmDialog("登录密码重置成功,请使用新密码重新登录");
        TestSupport.waitForStart(LoginActivity.class);
        // After the forced change the token is cleared, so the user must log in again with the new
        // password.
        assertEquals("", MMKVUtil.getInstance().decodeString("tokenValue"));
        JsonObject lisi = TestSupport.serverUser("lisi");
        assertEquals("lisi2026", lisi.get("password").getAsString());
        // The server clears the changePassword flag once the new password is saved.
        assertFalse(lisi.get("changePassword").getAsBoolean());
    }

    @Test
    public void L9_logOut() throws Exception {
        MainActivity main = TestSupport.passwordLogin("zhouba", "123456");
        String token = MMKVUtil.getInstance().decodeString("tokenValue");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_mine);
        // Idling the main looper lets the selected tab's content be created, so tv_logout can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_logout).performClick();

        confirmDialog("确定要退出系统吗？");
        TestSupport.waitForStart(LoginActivity.class);
        assertEquals("", MMKVUtil.getInstance().decodeString("tokenValue"));
        // Logging out revokes the token on the server, not just in local storage.
        assertFalse(serverAccepts(token));
    }

    @Test
    public void L10_reloginAfterTheSessionExpired() {
        // The stored token is not one the server accepts, so the main screen's first request fails
        // and the app shows the expiry dialog.
        MMKVUtil.getInstance().encode("tokenName", "satoken");
        MMKVUtil.getInstance().encode("tokenValue", "expired-token");
        // The launcher intent leads to MainActivity because a token is stored.
        Robolectric.buildActivity(MainActivity.class, TestSupport.startFromLauncher()).setup();

        confirmDialog("登录已过期，请重新登录");
        TestSupport.waitForStart(LoginActivity.class);
        // Confirming the expiry dialog clears the stored token and returns the user to the login
        // screen.
        assertEquals("", MMKVUtil.getInstance().decodeString("tokenValue"));
    }
}
