/*
 * Returns the app's package name from the given context.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;

/**
 * Description:包名，FileProvider 的 authority 为包名 + ".FileProvider"
 */
public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
