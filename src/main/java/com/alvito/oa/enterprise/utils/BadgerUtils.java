/*
 * Sets the launcher icon badge count through each vendor's own channel: a content provider call
 * for Huawei and ZUK, a broadcast for vivo, Samsung, HTC and Sony, and a counted notification for
 * launchers that show notification counts. Most paths name the app's launcher activity through
 * getLauncherClassName, and callProvider catches the exceptions raised when the provider is
 * absent. Callers choose which method to use, for example through BadgerRomUtils.
 */
package com.alvito.oa.enterprise.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/**
 * Description:各桌面的应用角标设置，0 为清除
 */
public class BadgerUtils {

    private static final String CHANNEL_ID = "badge";
    /**
     * One fixed id, so each call replaces the previous badge notification, and cancel with the
     * same id removes it.
     */
    private static final int NOTIFICATION_ID = 2022;

    public static void setHuaweiBadge(Context context, int count) {
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", getLauncherClassName(context));
        extra.putInt("badgenumber", count);
        callProvider(context, "content://com.huawei.android.launcher.settings/badge/", "change_badge", extra);
    }

    public static void setVivoBadge(Context context, int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", getLauncherClassName(context));
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }

    /**
     * 小米、OPPO 桌面按通知数量显示角标：发一条带数量的通知，0 时取消
     */
    public static void setNotificationBadge(Context context, int count) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A zero or negative count removes the notification instead of posting one, which clears
        // the badge.
        if (count <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel, and creating the same channel id
            // again does not add a duplicate.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("未读消息")
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setAutoCancel(true);
        // The number set on the notification is what count-based launchers read for the badge.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void setSamsungBadge(Context context, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", getLauncherClassName(context));
        context.sendBroadcast(intent);
    }

    public static void setZukBadge(Context context, int count) {
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", count);
        callProvider(context, "content://com.android.badge/badge", "setAppBadgeCount", extra);
    }

    public static void setHTCBadge(Context context, int count) {
        Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
        ComponentName component = new ComponentName(context.getPackageName(), getLauncherClassName(context));
        // HTC takes the component as a package/class string in short form.
        intent.putExtra("com.htc.launcher.extra.COMPONENT", component.flattenToShortString());
        intent.putExtra("com.htc.launcher.extra.COUNT", count);
        context.sendBroadcast(intent);
    }

    public static void setSonyBadge(Context context, int count) {
        Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", getLauncherClassName(context));
        // Sony takes a show flag plus the count as text, so a zero count hides the badge.
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 桌面未提供角标接口时（非该厂商桌面）忽略
     */
    private static void callProvider(Context context, String uri, String method, Bundle extra) {
        try {
            context.getContentResolver().call(Uri.parse(uri), method, null, extra);
        } catch (IllegalArgumentException | SecurityException e) {
            MyLog.e("badge", e.toString());
        }
    }

    private static String getLauncherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Gives an empty string when the app has no launch intent, and callers still pass that
        // value on.
        return launch == null || launch.getComponent() == null ? "" : launch.getComponent().getClassName();
    }
}
