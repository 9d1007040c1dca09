/*
 * Lazily creates one shared instance that holds the application context and reports available and
 * total device RAM in megabytes via ActivityManager.
 */
package com.dradenor.zms.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Desc: 设备内存报告（MB）
 */
public class ZYBLiveAPMEyeOfMemory {

    public static class MemoryReport {
        public float memoryOfFree;
        public float memoryOfTotal;
    }

    private static volatile ZYBLiveAPMEyeOfMemory instance;
    private final Context context;

    private ZYBLiveAPMEyeOfMemory(Context context) {
        // Only the application context is kept, so the singleton holds no caller activity; the
        // first caller's context wins and later ones are ignored.
        this.context = context.getApplicationContext();
    }

    public static ZYBLiveAPMEyeOfMemory getInstance(Context context) {
        if (instance == null) {
            synchronized (ZYBLiveAPMEyeOfMemory.class) {
                if (instance == null) {
                    instance = new ZYBLiveAPMEyeOfMemory(context);
                }
            }
        }
        return instance;
    }

    public MemoryReport getMemoryReport() {
        MemoryReport report = new MemoryReport();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Bytes divided by 1024*1024, so 2147483648 bytes becomes 2048.0; if the service is
            // null both fields stay 0.
            report.memoryOfFree = info.availMem / (1024f * 1024f);
            report.memoryOfTotal = info.totalMem / (1024f * 1024f);
        }
        return report;
    }
}
