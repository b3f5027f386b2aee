/*
 * Starts screens from configured paths. openActivity treats a path either as an Android class name
 * or as a web path. A class name gets the app package added if it lacks it, and is started by
 * reflection through toActivity and realToActivity. A web path opens CommonWebViewActivity, with
 * map entries appended as a query string. toOnlinePreviewActivity encodes a document path and
 * appends it to ApiService.H5_ONLINE_PREVIEW. Reflection failures are caught in toActivity and
 * shown as a toast.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 页面跳转工具类
 */
public class IntentHelper {

    /**
     * 跳转在线文档预览
     */
    public static void toOnlinePreviewActivity(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Log.d("==online preview==", path);
        String versionUrl = null;
        try {
            // The path bytes use the platform default charset. NO_WRAP keeps the Base64 on one
            // line, and URL-encoding then escapes the '+', '/' and '=' that Base64 can produce.
            // UTF-8 support is guaranteed in Java, so the catch is not expected to run.
            versionUrl = URLEncoder.encode(Base64.encodeToString(path.getBytes(), Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        context.startActivity(new Intent(context, CommonWebViewActivity.class)
                .putExtra("isNeedBaseUrl", false)
                .putExtra("title", "文件预览")
                .putExtra("directBack", true)
                .putExtra("data_url", ApiService.H5_ONLINE_PREVIEW + versionUrl));
    }

    /**
     * 真正跳转方法
     */
    public static void realToActivity(Context context, String fullPath, Map<String, String> map) throws Exception {
        // An unknown class name throws ClassNotFoundException here, which the caller toActivity
        // turns into a toast.
        Intent intent = new Intent(context, Class.forName(fullPath));
        if (map != null && map.size() != 0) {
            // With the declared Map<String, String> type, values normally take the String branch.
            // The other branches keep an Integer, Boolean, Float, Long or Double value's type in
            // the extra. The final branch casts to String, so any other type throws
            // ClassCastException.
            for (Map.Entry entry : map.entrySet()) {
                if (entry.getValue() instanceof String) {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Integer) {
                    intent.putExtra((String) entry.getKey(), (Integer) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    intent.putExtra((String) entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue() instanceof Float) {
                    intent.putExtra((String) entry.getKey(), (Float) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    intent.putExtra((String) entry.getKey(), (Long) entry.getValue());
                } else if (entry.getValue() instanceof Double) {
                    intent.putExtra((String) entry.getKey(), (Double) entry.getValue());
                } else {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 根据全路径跳转
     */
    public static void toActivity(Context context, String fullPath, Map<String, String> map) {
        if (TextUtils.isEmpty(fullPath)) {
            ToastUtils.show("请检查路径配置，暂不支持该跳转");
            return;
        }
        try {
            realToActivity(context, fullPath, map);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("请检查路径配置，暂不支持该跳转");
        }
    }

    /**
     * @param androidFlg 是否为Android端路径
     */
    public static void openActivity(Context context, String path, boolean androidFlg) {
        openActivity(context, path, null, androidFlg);
    }

    /**
     * @param androidFlg 是否为Android端路径
     */
    public static void openActivity(Context context, String path, Map<String, String> map, boolean androidFlg) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("路径错误,请检查路径配置");
            return;
        }
        if (androidFlg) {
            String packageName = AppInfoUtils.getPackageName(context);
            // Example with package "a.b": ".ui.Main" becomes "a.b.ui.Main" and "ui.Main" becomes
            // "a.b.ui.Main". A path that already contains the package text anywhere is left
            // unchanged.
            if (!path.contains(packageName)) {
                if (path.startsWith(".")) {
                    path = packageName + path;
                } else {
                    path = packageName + "." + path;
                }
            }
            toActivity(context, path, map);
        } else {
            // "/page/list" becomes "page/list", followed by "?" and the output of ParameterUtil
            // when the map is non-empty.
            if (path.startsWith("/")) path = path.substring(1);
            if (map != null && map.size() > 0)
                path = path + "?" + ParameterUtil.getParameter(map);
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("data_url", path);
            context.startActivity(intent);
        }
    }

}
