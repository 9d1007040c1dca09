package crashreport;

import android.util.Log;

import stats.StatsTracker;

/**
 * Records caught exceptions: the stack trace to logcat and an "exception" event to statistics.
 */
public final class ExceptionReporter {
    private static final String TAG = "ExceptionReporter";

    private ExceptionReporter() {
    }

    public static void report(Throwable throwable) {
        report(throwable, "");
    }

    public static void report(Throwable throwable, String event) {
        Log.e(TAG, event, throwable);
        StatsTracker.instance.trackEvent("exception", "event", event,
                "type", throwable == null ? "" : throwable.getClass().getName(),
                "message", throwable == null ? "" : String.valueOf(throwable.getMessage()));
    }
}
