package analytics;

import stats.StatsTracker;

/**
 * Debug event log: an event id with optional key/value pairs, recorded by the statistics sink.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static boolean isEnabled() {
        return StatsTracker.instance.isEnabled();
    }

    public static void log(String eventId, String... params) {
        StatsTracker.instance.trackEvent(eventId, params);
    }
}
