/*
 * The base class for Robolectric tests that drive the app against OaServer. It starts the server
 * once per class. Before each test it clears the login keys in MMKV and resets the static tap,
 * toast and file-picker state, and after each test it keeps running the main looper until requests
 * have settled. The helpers act like a user: they start the splash, log in, open workbench tiles
 * and wait for screens, dialogs or conditions by polling. Each poll runs the main looper so that
 * answers posted from network threads get processed, and the server* helpers read OaServer's
 * tables as JSON rows so tests can check what the app changed.
 */
package com.alvito.oa.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvito.oa.enterprise.feature.login.LoginActivity;
import com.alvito.oa.enterprise.feature.main.MainActivity;
import com.alvito.oa.enterprise.feature.welcome.SplashActivity;
import com.alvito.oa.enterprise.feature.workbench.WorkBenchFragment;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.FileSelectorUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import cn.com.alvito.template.components.view.WaitingDialog;
import oaserver.OaServer;

/**
 * The base of the job tests: the OA server replacement runs, each test starts logged out, and the
 * helpers start the app the way the host does and run the main looper while the app's requests go
 * to the server on other threads.
 */
public abstract class TestSupport {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per test class. server() and get() call startForTests again to reach the
        // server.
        OaServer.startForTests();
    }

    @Before
    public void loggedOut() {
        // With the token and the stored credentials gone, the splash leads to LoginActivity, which
        // passwordLogin asserts.
        MMKVUtil.getInstance().removeKey("tokenValue");
        MMKVUtil.getInstance().removeKey("account");
        MMKVUtil.getInstance().removeKey("password");
        MMKVUtil.getInstance().removeKey("LoginType");
    }

    /**
     * Each test is a fresh start of the app, and its user taps at a person's pace: the one-tap-per-second
     * guard keeps no tap from an earlier test and lets each of the test's taps through.
     */
    @Before
    public void freshTapGuard() {
        // Private static fields are set by name, so renaming them in DoubleClickUtil makes every
        // test fail at setup. A zero limit lets every tap through, and a zero last-click time
        // keeps an earlier test's tap from counting.
        ReflectionHelpers.setStaticField(DoubleClickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DoubleClickUtil.class, "DEFAULT_LIMIT_TIME", 0L);
    }

    /** Nor does a toast of an earlier test hold back this test's first one (the app shows one a second). */
    @Before
    public void freshToastLimit() {
        // Set by field name, like the tap guard, so it has to match the field in ToastUtils.
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTimeMillis", 0L);
    }

    /** The picker's folder is this test's storage, as in a fresh app (FileSelectorUtil keeps the first test's). */
    @Before
    public void freshPickerFolder() {
        // A new default FileConfig replaces whatever an earlier test left in the shared picker
        // instance.
        FileSelectorUtil.getInstance().setConfig(new FileSelectorUtil.FileConfig());
    }

    /**
     * The answers to requests still under way are taken in this test: come later, they would lay out
     * this test's screens while the next test sets up, when there is no app to measure them with.
     * A loading dialog left open would be closed by the next test's first request, in another sandbox.
     */
    @After
    public void takeLateAnswers() throws InterruptedException {
        // Polls every 20 ms and stops only after 400 ms in a row with an idle main looper.
        // Whenever work is found, it is run and the quiet clock restarts, so an answer arriving at
        // 300 ms extends the wait to at least 700 ms.
        for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 400; Thread.sleep(20)) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
        }
        // Reached only after the looper has stayed idle, so the dialog is closed after the last
        // answer this test takes.
        WaitingDialog.dismissLoading();
    }

    /** Waits up to 30 s: a machine busy with other builds can take 10 s and more to answer. */
    public static void waitUntil(String what, BooleanSupplier done) {
        // The deadline uses wall-clock time, because answers come from real server threads rather
        // than the looper's clock.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Idling runs whatever network threads posted to the main thread since the last check,
            // and the 20 ms sleep gives those threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs what the final answer posted after the condition held, so follow-up UI
        // updates are in place when the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a second pass, taking what the app answered meanwhile: the toast's one-per-second limit
     * and the one-tap-per-second guards would drop what the test does next.
     */
    public static void quiet() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // 1100 ms is just longer than the one-second limits, and the looper runs on both sides of
        // the sleep so that answers arriving meanwhile are taken.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type (showing this text, where one is given) in the tree, or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, the match is cast to TextView, so text may only be used with
        // TextView types. The search is depth-first, checking a parent before its children.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the launcher and returns the intent it sends after the splash's 2 s. */
    public static Intent startFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Creates SplashActivity directly and advances the looper clock past its delay. The result
        // is null if the splash started nothing in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Waits for the given screen among those the app starts next. */
    public static Intent waitForStart(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            // Each poll drains every started intent and keeps the last one for this screen.
            // Intents for other screens are consumed and are no longer available to later waits.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped, because only an explicit target can be
                // compared with the screen's class name.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Logs in from the launcher with account and password and opens the main screen it leads to. */
    public static MainActivity passwordLogin(String account, String password) {
        Intent next = startFromLauncher();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Taps the agreement row before filling in the fields and tapping login, in the order a
        // user follows.
        login.findViewById(R.id.ll_AgreePact).performClick();
        ((EditText) login.findViewById(R.id.et_InputAcount)).setText(account);
        ((EditText) login.findViewById(R.id.et_InputPassWord)).setText(password);
        login.findViewById(R.id.Login_tv).performClick();
        // waitForStart polls because the login request is answered on another thread. The main
        // screen is then built from the very intent LoginActivity sent.
        return Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup().get();
    }

    /**
     * From the main screen: the 工作台 tab, then the tile of this label under 全部应用 (the menu the
     * server sends); returns the screen that the tile starts, created with the intent it sent. The
     * workbench shows its cached menu, then the server's: a tap on a row replaced meanwhile is lost,
     * so the tile is tapped until the screen starts.
     */
    public static <T extends Activity> T openApp(MainActivity main, String label, Class<T> screen) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_workbench);
        Intent[] started = new Intent[1];
        waitUntil("the tile " + label, () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a WorkBenchFragment whose view exists is searched. The tile is tapped on
                // every poll until a start is seen, so the screen may be started more than once;
                // the last matching intent wins.
                View tile = f instanceof WorkBenchFragment && f.getView() != null
                        ? itemWithText(f.getView().findViewById(R.id.AllApplication_rv), label) : null;
                if (tile != null) {
                    tile.performClick();
                }
            }
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started[0] = i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()) ? i : started[0];
            }
            return started[0] != null;
        });
        // The screen is created with the intent the tile sent, so its extras reach the activity.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** The item of a list (or of a list nested in it) that shows this text, or null. */
    public static View itemWithText(View root, String text) {
        // Matching compares the whole text exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = itemWithText(group.getChildAt(i), text);
                if (hit != null) {
                    // Inside a RecyclerView, the hit is widened to the RecyclerView's direct
                    // child, the row, unless the hit already is a row of some list. For outer list
                    // > row A > inner list > row B > text, the inner list returns row B; at the
                    // outer list, row B's parent is a RecyclerView, so row B is kept.
                    return group instanceof RecyclerView && !(hit.getParent() instanceof RecyclerView) ? group.getChildAt(i) : hit;
                }
            }
        }
        return null;
    }

    /** The showing dialog that matches, newest first (the app's loading dialogs come and go meanwhile). */
    public static MaterialDialog waitForDialog(String what, Predicate<MaterialDialog> which) {
        MaterialDialog[] found = new MaterialDialog[1];
        waitUntil(what, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Scans from the newest shown dialog back and stops at the first match. Only
            // MaterialDialogs that are still showing count.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing() && which.test((MaterialDialog) shown.get(i))) {
                    found[0] = (MaterialDialog) shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static OaServer server() {
        try {
            return OaServer.startForTests();
        } catch (IOException e) {
            // Wraps the checked IOException so the helper can be called inside lambdas and from
            // methods that declare no throws.
            throw new UncheckedIOException(e);
        }
    }

    /** The server's rows of this table, as they now stand, that pass the filter. */
    public static List<JsonObject> serverRows(String table, Predicate<JsonObject> which) {
        // The rows are streamed sequentially in the server's order. Every element must be a JSON
        // object, or getAsJsonObject throws.
        return StreamSupport.stream(server().rows(table).spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(which).collect(Collectors.toList());
    }

    /** The server's first row of this table, as it now stands, that passes the filter, or null. */
    public static JsonObject serverRow(String table, Predicate<JsonObject> which) {
        List<JsonObject> rows = serverRows(table, which);
        // "First" means first in the server's row order.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The server's row of this table and id as it now stands, or null. */
    public static JsonObject serverRow(String table, String id) {
        // Every row scanned before the match needs an id member; otherwise o.get returns null and
        // the lookup throws.
        return serverRow(table, o -> id.equals(o.get("id").getAsString()));
    }

    /** The server's users row of this account as it now stands. */
    public static JsonObject serverUser(String account) {
        // Returns null when no users row has this account. Each row scanned needs an account
        // member.
        return serverRow("users", u -> u.get("account").getAsString().equals(account));
    }

    /** The web view opens the preview service, which shows the file's content. */
    public static void assertPreviews(Intent web, String text) throws Exception {
        String address = web.getStringExtra("data_url");
        // The preview address must begin with the oa.preview system property. The part after the
        // server's base URL is fetched as a path, so the preview has to be served by this same
        // server.
        assertTrue(address, address.startsWith(System.getProperty("oa.preview")));
        // The body is fetched with an empty token and compared with the expected content as UTF-8
        // text.
        assertEquals(text, new String(get(address.substring(server().baseUrl().length()), ""), StandardCharsets.UTF_8));
    }

    /** A GET to the server with this token in the app's header; the answer's bytes. */
    public static byte[] get(String path, String token) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(OaServer.startForTests().baseUrl() + path).openConnection();
        // The header name is whatever MMKV holds under tokenName, so the token travels in the same
        // header the app uses.
        call.setRequestProperty(MMKVUtil.getInstance().decodeString("tokenName"), token);
        // try-with-resources closes the stream. A failing HTTP status makes getInputStream throw,
        // which fails the test.
        try (InputStream in = call.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The device's image store (MediaStore has no provider under Robolectric): insert adds an image
     * file; query answers the asked columns (_data, _id, _size) of all images, of the one whose
     * _data is asked for, or of the one the Uri names.
     */
    public static class MediaImages extends ContentProvider {
        /**
         * An image's position in this list, counted from 1, is its id, so the n-th insert gets id
         * n.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has exactly the requested columns, so projection must not be null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows are returned newest first: after two inserts, a query on the collection Uri
            // yields id 2, then id 1.
            for (int i = paths.size() - 1; i >= 0; i--) {
                String path = paths.get(i);
                boolean one = uri.getLastPathSegment().matches("\\d+");
                // A numeric last path segment selects only that id. Otherwise, when selection
                // arguments are given, args[0] must equal the path; the selection string itself is
                // never read.
                if ((one && Integer.parseInt(uri.getLastPathSegment()) != i + 1) || (args != null && !args[0].equals(path))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // _data gets the path, _size gets the file's current length in bytes, and any
                    // other requested column gets the id.
                    row[c] = projection[c].equals(MediaStore.Images.Media.DATA) ? path
                            : projection[c].equals(OpenableColumns.SIZE) ? new File(path).length() : (Object) (i + 1);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // Returns the collection Uri with the new id appended, which query accepts back to
            // select that one image.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
