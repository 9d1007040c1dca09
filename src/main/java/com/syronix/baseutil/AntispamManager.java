package com.syronix.baseutil;

import android.os.SystemClock;

/**
 * Desc: 反作弊模块入口：记录启动时刻，初始化后可用；事件通过 ReportListener 交给宿主上报
 */
public class AntispamManager {

    /** Receives antispam events: a type and its values. */
    public interface ReportListener {
        void onReport(String type, String... params);
    }

    private static volatile long startElapsed;
    private static volatile ReportListener listener;
    private static volatile boolean ready;

    /** The elapsed-realtime at which the app (re)started with a new host or version. */
    public static void setStartTime(long elapsedRealtime) {
        startElapsed = elapsedRealtime;
    }

    public static void setReportListener(ReportListener reportListener) {
        listener = reportListener;
    }

    /** Marks the module ready and reports "init" with the ms since the start time (0 if none). */
    public static void init() {
        ready = true;
        ReportListener l = listener;
        if (l != null) {
            long cost = startElapsed == 0 ? 0 : SystemClock.elapsedRealtime() - startElapsed;
            l.onReport("init", String.valueOf(cost));
        }
    }

    /** Forgets a previous init: not ready until init runs again. */
    public static void reset() {
        ready = false;
    }

    /** Whether init has run, so antispam values can be handed out. */
    public static boolean isReady() {
        return ready;
    }
}
