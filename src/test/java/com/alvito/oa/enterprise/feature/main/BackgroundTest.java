/*
 * Checks two background behaviours after a password login, reading both from outside the screens.
 * The first test checks push setup through the manifest and the alias kept in the "jpush_stand_in"
 * preferences, which is set at login and cleared by logout. The second test drives the offline
 * banner. It reshapes the Robolectric ConnectivityManager state and then calls the app's own
 * network callback, which it gets by reflection from NetStatusManager. Each step waits through
 * TestSupport helpers, because the app responds asynchronously.
 */
package com.alvito.oa.enterprise.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.TestSupport;
import com.alvito.oa.enterprise.feature.login.LoginActivity;
import com.alvito.oa.enterprise.feature.mine.MineFragment;
import com.alvito.oa.enterprise.netstatus.NetStatusManager;
import com.alvito.oa.enterprise.service.JPushService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;

/** Push (Y1) through the JPush stand-in, and the offline banner (Y2) through the network callback. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends TestSupport {

    /**
     * The same private preferences file is read before and after logout, so both assertions of Y1
     * see one store.
     */
    private static SharedPreferences jpush() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * getServiceInfo throws NameNotFoundException for a component the manifest lacks, so the first
     * assertion fails unless JPushService is declared. Logging in as sunqi must store alias "u5",
     * and logging out must remove it.
     */
    @Test
    public void Y1_receivePushNotifications() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(JPushService.class.getName(),
                app.getPackageManager().getServiceInfo(new ComponentName(app, JPushService.class), 0).name);

        MainActivity main = TestSupport.passwordLogin("sunqi", "123456");
        assertEquals("u5", jpush().getString("alias", null));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_mine);
        // The one-slot array lets the waitUntil lambda hand back the view, since a lambda can only
        // capture effectively final locals.
        View[] mine = new View[1];
        TestSupport.waitUntil("the 我的 tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = f.getView();
                }
            }
            return mine[0] != null;
        });
        // Real-time pause of just over a second before the logout tap.
        Thread.sleep(1100);
        mine[0].findViewById(R.id.tv_logout).performClick();
        TestSupport.waitForDialog("the logout question", d -> d.getContentView().getText().toString().equals("确定要退出系统吗？"))
                .getActionButton(DialogAction.POSITIVE).performClick();
        // The login screen is only recorded as started, so it is built and set up here before the
        // alias is checked.
        Robolectric.buildActivity(LoginActivity.class, TestSupport.waitForStart(LoginActivity.class)).setup();
        assertNull(jpush().getString("alias", null));
    }

    /**
     * The validated Wi-Fi capabilities are set before login, so the main screen starts online with
     * the banner hidden.
     */
    @Test
    public void Y2_noticeWhenTheDeviceIsOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(network, wifi);

        MainActivity main = TestSupport.passwordLogin("sunqi", "123456");
        View banner = main.findViewById(R.id.net_warning_layout);
        assertEquals(View.GONE, banner.getVisibility());

        // The app registers its callback once per process (its first main screen); the host's
        // ConnectivityManager forgets callbacks between tests, so the test fires the one the app holds.
        Field field = NetStatusManager.class.getDeclaredField("mNetStatusCallback");
        field.setAccessible(true);
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) field.get(NetStatusManager.getInstance());

        // The NetworkInfo is kept so that the same network can be restored after the offline step.
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        // Both the network list and the active info are cleared before onLost runs, so anything
        // the app queries while handling it finds no connection.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        callback.onLost(network);
        TestSupport.waitUntil("the offline banner", () -> banner.getVisibility() == View.VISIBLE);

        // The network, its info and its capabilities are put back before onAvailable, so the app's
        // recheck sees a validated Wi-Fi link and hides the banner.
        shadowOf(cm).addNetwork(network, info);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkCapabilities(network, wifi);
        callback.onAvailable(network);
        TestSupport.waitUntil("the banner gone", () -> banner.getVisibility() == View.GONE);
    }
}
