/*
 * Decides whether a click should be accepted; true means accept and false means it came too soon.
 * The no-view overloads share the static lastClickTime and lastViewId across all callers. The View
 * overloads keep the last accepted time in each view's tag instead.
 */
package com.alvito.oa.enterprise.utils;

import android.view.View;

/**
 * @describe 防止重复点击的工具类
 */
public class DoubleClickUtil {

    /**
     * Default window of 1000 ms, used by the overloads that take no timeLate.
     */
    private static long DEFAULT_LIMIT_TIME = 1000;

    /** 上一次点击时间 */
    private static long lastClickTime = 0;

    /** 上一次控件的id */
    private static int lastViewId = -1;

    /**
     * 判断两次点击的间隔，如果小于1000毫秒，则认为是重复点击的
     * @return boolean 不是重复点击时返回true
     */
    public static boolean fastDoubleClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < DEFAULT_LIMIT_TIME) {
            // A rejected click also resets the timestamp, so taps that keep arriving under 1000 ms
            // apart are all rejected. For example, with taps at 0, 800 and 1600 ms, the last two
            // fail.
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 判断两次点击的间隔，如果小于timeLate，则认为是重复点击的
     * @return boolean 不是重复点击时返回true
     */
    public static boolean fastDoubleClick(long timeLate) {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < timeLate) {
            // Unlike the no-argument version, a rejected click leaves lastClickTime unchanged, so
            // the window counts from the last accepted click. With taps at 0, 800 and 1600 ms and
            // timeLate 1000, the results are accept, reject, accept.
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 判断两次点击的间隔，如果小于1000毫秒，则认为是重复点击的
     * @param bindView 所要绑定的view
     * @return boolean 不是重复点击时返回true
     */
    public static boolean fastDoubleClick(View bindView) {
        // The view's tag is taken over to hold the last accepted time, and a tag holding a
        // non-Long object makes this cast throw ClassCastException. A null tag counts as the first
        // click and passes.
        Long preTime = (Long) bindView.getTag();
        if (preTime != null) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - preTime) < DEFAULT_LIMIT_TIME) {
                return false;
            }
        }
        preTime = System.currentTimeMillis();
        bindView.setTag(preTime);
        return true;
    }

    /**
     * 判断两次点击的间隔，如果小于timeLate，则认为是重复点击的
     * @param bindView 所要绑定的view
     * @return boolean 不是重复点击时返回true
     */
    public static boolean fastDoubleClick(View bindView, long timeLate) {
        Long preTime = (Long) bindView.getTag();
        if (preTime != null) {
            long currentTime = System.currentTimeMillis();
            long interval = currentTime - preTime;
            if (interval < timeLate) {
                return false;
            }
        }
        preTime = System.currentTimeMillis();
        bindView.setTag(preTime);
        return true;
    }

    /**
     * 判断是不是重复点击的控件
     * @param viewId 控件的id
     * @return boolean 不是重复点击时返回true
     */
    public static boolean fastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only a repeat of the same id inside the window is rejected; a different id always passes
        // and replaces lastViewId. The lastClickTime > 0 test lets the very first call through.
        if (lastViewId == viewId && lastClickTime > 0 && timeD < DEFAULT_LIMIT_TIME) {
            return false;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return true;
    }

    /**
     * 判断是不是重复点击的控件，如果小于timeLate，则认为是重复点击
     * @param viewId 控件的id
     * @return boolean 不是重复点击时返回true
     */
    public static boolean fastDoubleClick(int viewId, long timeLate) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastViewId == viewId && lastClickTime > 0 && timeD < timeLate) {
            return false;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return true;
    }

}
