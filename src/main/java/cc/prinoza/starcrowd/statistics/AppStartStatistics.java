/*
 * Process-wide holder of app start-up timestamps and flags. Callers set the times as milestones
 * happen. reportAppToHome logs and sends the launch-to-home duration once. All state is static, so
 * every caller shares the same values through INSTANCE.
 */
package cc.prinoza.starcrowd.statistics;

import cc.prinoza.starcrowd.ext.DebugLogKt;

import org.jetbrains.annotations.NotNull;

public final class AppStartStatistics {
    @NotNull
    public static final AppStartStatistics INSTANCE = new AppStartStatistics();

    private static long appCreateTime;

    /**
     * Set at class load, so unless setAppStartTime overrides it, the start counts from the first
     * touch of this class.
     */
    private static long appStartTime = System.currentTimeMillis();

    private static long homeTime;

    private static long adLoadTime;

    private static long firstFrameTime;

    private static boolean adShown;
    private static boolean fromBackground;

    public final long getAppCreateTime() {
        return appCreateTime;
    }

    public final void setAppCreateTime(long time) {
        appCreateTime = time;
    }

    public final long getAppStartTime() {
        return appStartTime;
    }

    public final void setAppStartTime(long time) {
        appStartTime = time;
    }

    public final long getHomeTime() {
        return homeTime;
    }

    public final void setHomeTime(long time) {
        homeTime = time;
    }

    public final long getAdLoadTime() {
        return adLoadTime;
    }

    public final void setAdLoadTime(long time) {
        adLoadTime = time;
    }

    public final long getFirstFrameTime() {
        return firstFrameTime;
    }

    public final void setFirstFrameTime(long time) {
        firstFrameTime = time;
    }

    public final boolean getAdShown() {
        return adShown;
    }

    public final void setAdShown(boolean adShown) {
        AppStartStatistics.adShown = adShown;
    }

    public final boolean getFromBackground() { return fromBackground; }

    public final void setFromBackground(boolean fromBg) { fromBackground = fromBg; }

    /**
     * Static flag limiting reportAppToHome to one report per process. Later calls do nothing, even
     * if the times change.
     */
    private static boolean reported = false;

    public final void reportAppToHome() {
        if (!reported) {
            reported = true;
            // Computed from whatever the fields hold at the first call, so setHomeTime must come
            // before it. For example, start 1000 and home 3500 give 2500. If homeTime was never
            // set it is 0 and the cost comes out negative.
            var cost = homeTime - appStartTime;
            DebugLogKt.logDebugMessage(this, "appToHomeInitcost:" + cost);
            CommonStatistics.I8J_023
                    .send("time_in_millisecond", String.valueOf(cost));
        }
    }

    private AppStartStatistics() {
    }
}
