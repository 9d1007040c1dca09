package stats;

import android.app.Application;

import cc.prinoza.starcrowd.base.StatisticConfig;

/**
 * Start-up of the statistics sink (StatsTracker): events are recorded from init on.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void init(Application application, StatisticConfig config, String deviceId) {
        StatsTracker.instance.enable();
        StatsTracker.instance.trackEvent("stat_init", "cuid", deviceId == null ? "" : deviceId);
    }

    public static void setCallback(Application application, DebugLogCallback callback) {
        StatsTracker.instance.setCallback(callback);
    }
}
