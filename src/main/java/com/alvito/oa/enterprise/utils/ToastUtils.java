/*
 * Shows a toast on the application instance, skipping empty messages and any message that comes
 * within one second of the last one shown. The time of the last shown toast is a static field,
 * read and written only under the class lock of the synchronized overload.
 */
package com.alvito.oa.enterprise.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.alvito.oa.enterprise.App;

/**
 * description toast
 */

public class ToastUtils {

    private static long lastToastTimeMillis = 0;

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static synchronized void show(String msg, int duration) {
        if (!TextUtils.isEmpty(msg)) {
            long time = System.currentTimeMillis();
            // 1 秒内只显示一次
            int interval = 1000;
            // The gap must be strictly over 1000 ms: with the last toast at t=5000, a call at 6000
            // is dropped and one at 6001 is shown. A dropped call does not move the timestamp.
            if (time - lastToastTimeMillis > interval) {
                Toast.makeText(App.getInstance(), msg, duration).show();
                lastToastTimeMillis = time;
            }
        }
    }
}
