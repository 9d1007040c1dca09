/*
 * Layers shared behaviour over ZybBaseActivity. It applies default enter and exit animations
 * unless a transition was already set, runs result callbacks keyed by request code only while a
 * user session exists, and reschedules a static list of delayed tasks on resume and cancels them
 * on pause. It also applies the saved app language on creation, cancels network requests tied to
 * the activity on finish and destroy, and tracks heap usage across resumes.
 */
package cc.prinoza.starcrowd.activity.base;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import app.network.VoidCallback;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.newads.SoulTalkAdManager;
import cc.prinoza.starcrowd.utils.LocalLanguageHelper;

import com.baidu.homework.activity.base.ZybBaseActivity;
import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.net.Net;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;
import app.auth.UserSession;

public class SoulTalkBaseActivity extends ZybBaseActivity {

    protected List<WebAction> webActions = new ArrayList<>();
    public long delayMillis = 300;
    /**
     * Created lazily by getStringMap and dropped in onDestroy, so a later call builds a fresh
     * empty map.
     */
    private ArrayMap<String, String> cache;
    private DialogHelper helper;
    /**
     * 延迟队列
     */
    private static ArrayList<SoulTalkBaseActivity.DelayedTask> delayedTasks;
    /**
     * Exists only from an onResume that finds pending tasks until the next onPause; while it is
     * null, scheduleDelayedTasks posts nothing.
     */
    private Handler handler;
    public boolean active;

    /**
     * Set by every overridePendingTransition call and cleared in onResume, so finish skips its
     * default animation when one was already chosen since the last resume.
     */
    private boolean transitioning;
    private SparseArray<Object> pendingObjects = new SparseArray<Object>();
    private int defaultLimit = 16;

    /**
     * Both maps are searched by request code in onActivityResult, and an entry stays until a
     * result arrives while a session exists.
     */
    private SparseArray<VoidCallback> resultCallbacks = new SparseArray<VoidCallback>();
    private SparseArray<VoidCallback> pendingResultCallbacks = new SparseArray<VoidCallback>();
    private int requestCodeCounter = -1;

    /**
     * Static, so these figures cover every resume in the process; usage is used heap divided by
     * maxMemory.
     */
    private static int memorySampleCount = 0;
    private static float averageMemoryUsage = 0.0f;
    private static float peakMemoryUsage = 0.0f;

    /**
     * Equality compares only taskId, so tasks with different runnables but the same id match in
     * list lookups and removals.
     */
    public static class DelayedTask {
        Runnable task;
        long startTime;
        long delayMillis;
        WeakReference<SoulTalkBaseActivity> activity;
        private int taskId;

        @Override
        public boolean equals(Object obj) {
            return obj instanceof SoulTalkBaseActivity.DelayedTask
                    && taskId == ((SoulTalkBaseActivity.DelayedTask) obj).taskId;
        }
    }

    /**
     * The handler is dropped even when no tasks exist, so nothing is posted again until onResume
     * creates a new one.
     */
    private void cancelDelayedTasks() {
        if (delayedTasks != null && handler != null && delayedTasks.size() > 0) {
            for (SoulTalkBaseActivity.DelayedTask task : delayedTasks) {
                handler.removeCallbacks(task.task);
            }
        }
        handler = null;
    }

    @Override
    public ArrayMap<String, String> getStringMap() {
        if (cache == null) {
            cache = new ArrayMap<>();
        }
        return cache;
    }

    @Override
    public void finish() {
        super.finish();
        // The animation call must follow super.finish to affect the closing screen.
        if (!transitioning) {
            overridePendingTransition(2130772002, 2130772005);
        }
        pendingObjects.clear();
        Net.cancelByContextRef(this);
    }

    public DialogHelper getHelper() {
        if (helper == null) {
            helper = new DialogHelper();
        }
        return helper;
    }

    void scheduleDelayedTasks() {
        if (delayedTasks != null && handler != null && delayedTasks.size() > 0) {
            for (SoulTalkBaseActivity.DelayedTask task : delayedTasks) {
                // Keeps each task's original deadline across pause and resume: with delayMillis
                // 1000 and 400 ms elapsed since startTime, it is reposted with 600 ms; at 1000 ms
                // or more it runs at once.
                long delay = task.delayMillis - (System.currentTimeMillis() - task.startTime);
                if (delay > 0) {
                    handler.removeCallbacks(task.task);
                    handler.postDelayed(task.task, delay);
                } else {
                    handler.post(task.task);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a session, callbacks stay registered so a later result with the same request
        // code can still fire them.
        boolean hasSession = UserSession.hasSession();
        VoidCallback resultCallback = resultCallbacks.get(requestCode);
        if (resultCallback != null) {
            if (hasSession) {
                // Removed before the call, so a callback that registers a new one under the same
                // code keeps it; both maps are checked, so one code can fire two callbacks.
                resultCallbacks.remove(requestCode);
                resultCallback.call();
            }
        }
        resultCallback = pendingResultCallbacks.get(requestCode);
        if (resultCallback != null) {
            if (hasSession) {
                pendingResultCallbacks.remove(requestCode);
                resultCallback.call();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalLanguageHelper.instance.setAppLanguage(this, LocalLanguageHelper.instance.getMotherLanguageName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        pendingObjects.clear();
        // Network requests registered against this activity are cancelled here as in finish,
        // whichever runs first.
        Net.cancelByContextRef(this);
        if (cache != null) {
            cache.clear();
            cache = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelDelayedTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delayedTasks != null && delayedTasks.size() > 0) {
            // Each task's weak reference is moved to this instance because the static list is
            // shared by all instances.
            handler = new Handler();
            for (DelayedTask task : delayedTasks) {
                task.activity = new WeakReference<SoulTalkBaseActivity>(this);
            }
            scheduleDelayedTasks();
        }
        Runtime runtime = Runtime.getRuntime();
        float usage = (runtime.totalMemory() - runtime.freeMemory()) * 1.0f / runtime.maxMemory();
        if (usage > peakMemoryUsage) {
            peakMemoryUsage = usage;
        }
        memorySampleCount++;
        // Running mean: an average of 0.5 over one sample and a new usage of 0.8 give count 2 and
        // (0.5 × 1 + 0.8) / 2 = 0.65.
        averageMemoryUsage = (averageMemoryUsage * (memorySampleCount - 1) + usage) / memorySampleCount;
        transitioning = false;


    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
        transitioning = true;
    }

    @Override
    public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter) {
        //如果大于等于 Android 13 添加 ContextCompat.RECEIVER_NOT_EXPORTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Callers keep the two-argument form; on Android 13 and later broadcasts from other
            // apps are not delivered to the receiver.
            return super.registerReceiver(receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            if (CustomApplication.isQaBuild()) {
                throw ex;
            }
        }
        // Runs even when the launch failed, and also sets transitioning.
        overridePendingTransition(2130772003, 2130772004);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The flag is set only if the launch call returns without throwing.
        SoulTalkAdManager.INSTANCE.setReturningFromOtherApp(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
