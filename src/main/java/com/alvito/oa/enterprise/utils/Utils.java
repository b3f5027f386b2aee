/*
 * Small Android helpers: converting dp to pixels with the system display density, and building a
 * FileProvider content Uri for a local path, which installApk hands to the package installer
 * through an ACTION_VIEW intent.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Description:通用工具
 */
public class Utils {

    /**
     * dp 转 px（按系统屏幕密度，四舍五入）
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 本地文件的 content Uri（FileProvider，authority 为包名 + ".FileProvider"）
     */
    public static Uri getFileUri(Context context, String path) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider is declared with
        // this authority and its configured paths cover the file.
        return FileProvider.getUriForFile(context, PackageUtils.getPackageName(context) + ".FileProvider", new File(path));
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, and the read grant
        // lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getFileUri(context, path), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
