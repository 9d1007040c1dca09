/*
 * A single check that callers can run before doing UI work on an activity.
 */
package ui;

import android.app.Activity;

/**
 * Activity 状态判断
 */
public class ActivityUtils {

    /** 为空、正在结束或已销毁都算结束 */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
