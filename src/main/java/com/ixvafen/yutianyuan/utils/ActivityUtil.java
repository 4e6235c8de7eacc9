package com.ixvafen.yutianyuan.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that a flow (log-out, a finished payment) can close them all.
 */
public class ActivityUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every registered screen; screens started afterwards are not affected.
     */
    public static void finishActivitys() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
