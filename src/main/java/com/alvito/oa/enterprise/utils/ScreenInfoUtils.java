/*
 * Converts dp to pixels and reads the screen width from display metrics.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Description:屏幕信息
 */
public class ScreenInfoUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values; for example, 10dp at density 2.75
        // gives 27.5 + 0.5, truncated to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
