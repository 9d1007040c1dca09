package statistics;

import stats.StatsTracker;

/**
 * Reports an event with key/value pairs to the statistics sink.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void report(String eventId, String... params) {
        StatsTracker.instance.trackEvent(eventId, params);
    }
}
