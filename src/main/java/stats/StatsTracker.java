package stats;

import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dradenor.doraemon.common.constant.EventType;

import java.util.Map;
import java.util.WeakHashMap;

import event.EventCallback;
import tracker.EventTracker;

/**
 * The app's statistics sink. Events are "id" plus key/value pairs; once DebugLog.init has run they
 * go to logcat and to the callback that DebugLog.setCallback registered. Page times are measured
 * from a fragment's resume to its pause.
 */
public final class StatsTracker {
    public static final StatsTracker instance = new StatsTracker();

    private static final String TAG = "StatsTracker";

    private volatile boolean enabled;
    private volatile DebugLogCallback callback;
    private final Map<Fragment, Long> resumeTimes = new WeakHashMap<>();

    private StatsTracker() {
    }

    void enable() {
        enabled = true;
    }

    void setCallback(DebugLogCallback callback) {
        this.callback = callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void log(String message) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, String.valueOf(message));
        DebugLogCallback cb = callback;
        if (cb != null) {
            cb.onMessage(TAG, message);
        }
    }

    /** An odd last key gets "" as its value. */
    public void trackEvent(String eventId, String... params) {
        if (!enabled) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; params != null && i < params.length; i += 2) {
            sb.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(i + 1 < params.length ? params[i + 1] : "");
        }
        Log.i(TAG, eventId + " " + sb);
        DebugLogCallback cb = callback;
        if (cb != null) {
            cb.onReport(eventId, sb.toString(), true);
        }
    }

    public void logEvent(String key, String... optional) {
        trackEvent(key, optional);
    }

    /** A page view: also reported to the tracker's event callback, with the page class as path. */
    public void onFragmentResume(Fragment fragment) {
        synchronized (resumeTimes) {
            resumeTimes.put(fragment, SystemClock.elapsedRealtime());
        }
        EventCallback cb = EventTracker.getEventCallback();
        if (cb != null) {
            cb.onEvent(fragment.getClass().getName(), EventType.PRESET);
        }
    }

    public void onFragmentPause(Fragment fragment) {
        Long start;
        synchronized (resumeTimes) {
            start = resumeTimes.remove(fragment);
        }
        if (start != null) {
            trackEvent("page_duration", "page", fragment.getClass().getSimpleName(),
                    "ms", String.valueOf(SystemClock.elapsedRealtime() - start));
        }
    }
}
