/*
 * Logs at error level, under a default tag when none is given.
 */
package com.alvito.oa.enterprise.utils;

import android.util.Log;

/**
 * Description:日志
 */
public class MyLog {

    private static final String TAG = "MyLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // A null message is logged as the text null.
        Log.e(tag, String.valueOf(msg));
    }
}
