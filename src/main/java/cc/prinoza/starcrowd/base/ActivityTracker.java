/*
 * Keeps a static list of soft references to the app's activities, in creation order, and answers
 * lookups over it. The instance methods are Android lifecycle callbacks. Creation appends an
 * activity and destruction removes it. Resume and pause copy the current activity and the
 * foreground flag into CustomApplication's statics. Each creation also flags an already tracked
 * chat activity for reload and clears the ad manager's returning-from-other-app flag. The list is
 * shared by the static helpers, while the cold-start flag belongs to the registered tracker
 * instance.
 */
package cc.prinoza.starcrowd.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cc.prinoza.starcrowd.newads.SoulTalkAdManager;
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity;
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatActivity;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.LinkedList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the oldest activity first and the newest last. The garbage collector can clear soft
     * references under memory pressure, so every lookup must cope with a null referent, and
     * cleared entries still count in the size.
     */
    private static LinkedList<SoftReference<Activity>> activityStack = new LinkedList();

    // 标记是否创建了冷启动，每次冷启动只创建一个 SoulTalkInitActivity
    private boolean coldStart = false;

    @Override
    public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the first SoulTalkInitActivity this tracker sees is added. Later instances stay out
        // of the list, so findActivity and hasActivity cannot return them.
        if (activity instanceof SoulTalkInitActivity) {
            Log.i("ActivityLifecycle", "onActivityCreated coldStart:" + coldStart);
            if (!coldStart) {
                coldStart = true;
                activityStack.add(new SoftReference<>(activity));
            }
        } else {
            activityStack.add(new SoftReference<>(activity));
        }

        onTracked(activity);

        // This runs after the add, so the new activity is already the newest entry. If it is
        // itself a SoulTalkChatActivity, findActivity returns it and it flags itself for reload.
        refreshChatActivity(activity);

        SoulTalkAdManager.INSTANCE.setReturningFromOtherApp(false);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // When one activity hands over to another, the foreground flag reads false between the old
        // activity's pause and the new one's resume.
        CustomApplication.setCurrentActivity(activity);
        CustomApplication.setForeground(true);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        CustomApplication.setForeground(false);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Compares by identity and removes only the first matching entry. Entries whose referent
        // was already cleared are left in place.
        if (!activityStack.isEmpty()) {
            for (Iterator<SoftReference<Activity>> it = activityStack.iterator(); it.hasNext(); ) {
                SoftReference<Activity> reference = it.next();
                Activity item = reference.get();
                if (item == activity) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Finishes every activity that can still be reached, without removing any entries; removal
     * happens later in onActivityDestroyed. When direct is false, overridePendingTransition(0, 0)
     * follows each finish, so the activity closes without a transition animation.
     */
    public static void finishAll(boolean direct) {
        if (!activityStack.isEmpty()) {
            for (SoftReference<Activity> reference : activityStack) {
                Activity activity = reference.get();
                if (activity != null) {
                    activity.finish();
                    if (!direct) {
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }
        }
    }

    /**
     * Walks from newest to oldest, so the most recently created match wins, and isInstance also
     * matches subclasses. No match and any caught exception both give null.
     */
    public static Activity findActivity(Class<?> clazz) {
        Activity activity = null;
        try {
            if (!activityStack.isEmpty()) {
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    Activity item = activityStack.get(i).get();
                    if (item != null && clazz.isInstance(item)) {
                        activity = item;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return activity;
    }

    /**
     * Returns the referent of the second-newest entry. Gives null when there are fewer than two
     * entries or that reference was cleared.
     */
    @Nullable
    public static Activity getPreviousActivity() {
        if (activityStack == null) {
            return null;
        }
        if (activityStack.size() < 2) {
            return null;
        }
        try {
            return activityStack.get(activityStack.size() - 2).get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the newest tracked activity: the most recently created one not yet destroyed, which
     * is not necessarily the one on screen.
     */
    @Nullable
    public static Activity getTopActivity() {
        if (activityStack == null) {
            return null;
        }
        if (activityStack.size() <= 0) {
            return null;
        }
        try {
            return activityStack.get(activityStack.size() - 1).get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only an AppCompatActivity that is neither finishing nor destroyed sets the reload flag on
     * the newest tracked SoulTalkChatActivity.
     */
    private void refreshChatActivity(@Nullable Activity topActivity) {
        if (topActivity == null) {
            return;
        }

        if (topActivity instanceof AppCompatActivity) {

            Activity chatActivity = findActivity(SoulTalkChatActivity.class);
            if (chatActivity != null && !topActivity.isDestroyed() && !topActivity.isFinishing()
                    && chatActivity instanceof SoulTalkChatActivity) {
                ((SoulTalkChatActivity) chatActivity).setPendingReload(true);
            }
        }
    }

    /**
     * Unlike findActivity, this matches only the exact class and not its subclasses.
     */
    public static boolean hasActivity(Class<?> clazz) {
        if (!activityStack.isEmpty()) {
            for (SoftReference<Activity> reference : activityStack) {
                Activity item = reference.get();
                if (item != null && item.getClass() == clazz) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the live list itself, so a caller that modifies it changes what every lookup here
     * sees.
     */
    public static LinkedList<SoftReference<Activity>> getActivityStack() {
        return activityStack;
    }

    public static int getActivityCount() {
        return activityStack.size();
    }

    private void onTracked(Activity activity) {

    }
}
