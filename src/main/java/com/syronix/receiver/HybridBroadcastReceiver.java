/*
 * Base receiver that calls handleIntent only while the Activity in activityRef is alive and not
 * finishing. activityRef must be assigned before a broadcast arrives, or onReceive dereferences
 * null.
 */
package com.syronix.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public abstract class HybridBroadcastReceiver extends BroadcastReceiver {

    // 弱引用，避免Activity内存泄漏
    WeakReference<Activity> activityRef;

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = activityRef.get();
        if (null != activity && !activity.isFinishing()) {
            handleIntent(intent);
        }
    }

    public abstract void handleIntent(Intent intent);

}
