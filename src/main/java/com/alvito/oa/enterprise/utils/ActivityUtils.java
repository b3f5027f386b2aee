/*
 * Keeps one process-wide list of open activities. Screens register with addActivity and leave with
 * removeActivity, and closeAllActivity finishes every activity still registered.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:Activity 栈管理
 */
public class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private final List<Activity> activityList = new ArrayList<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void closeAllActivity() {
        // Empties the list first and iterates a copy, so any removeActivity call made while
        // activities finish cannot disturb the loop, and no entries remain afterwards.
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
