/*
 * Observes the process-wide lifecycle, to which CustomApplication adds it. When the whole app
 * comes to the foreground or goes to the background, it tells the hybrid web activity if that
 * activity is current.
 */
package cc.prinoza.starcrowd.base;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;

public class ApplicationObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The current activity comes from the weak reference that ActivityTracker sets on each
        // resume, so it may be null.
        Activity activity = CustomApplication.getCurrentActivity();
        if (activity instanceof SoulTalkHyWebActivity) {
            ((SoulTalkHyWebActivity) activity).onAppForeground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Activity activity = CustomApplication.getCurrentActivity();
        if (activity instanceof SoulTalkHyWebActivity) {
            ((SoulTalkHyWebActivity) activity).onAppBackground();
        }
    }
}
