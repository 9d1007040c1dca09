/*
 * Samples process CPU time against wall time, per-core frequency ratios read from sysfs, and Java
 * heap in use. getAppCpuUsage keeps the previous sample in two fields, so each call measures only
 * the interval since the last call.
 */
package com.dradenor.zms.utils;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Desc: 应用 CPU 占用、CPU 频率比例与内存占用
 */
public class CpuMonitor {

    private final Context context;
    /**
     * Baselines are taken at construction, so the first getAppCpuUsage covers the time since the
     * monitor was created.
     */
    private long lastCpuMs = Process.getElapsedCpuTime();
    private long lastWallMs = SystemClock.elapsedRealtime();

    public CpuMonitor(Context context) {
        this.context = context;
    }

    /** Share of one core used by this process since the last call, 0..cores. */
    public synchronized float getAppCpuUsage() {
        long cpu = Process.getElapsedCpuTime();
        long wall = SystemClock.elapsedRealtime();
        // Both clocks count milliseconds, so 1500 ms of CPU over 1000 ms of wall time gives 1.5;
        // equal timestamps yield 0 instead of dividing by zero.
        float usage = wall > lastWallMs ? (cpu - lastCpuMs) / (float) (wall - lastWallMs) : 0f;
        lastCpuMs = cpu;
        lastWallMs = wall;
        return usage;
    }

    /** Mean over cores of current / maximum frequency, 0 when unreadable. */
    public double getFrequencyScaleAverage() {
        int cores = Runtime.getRuntime().availableProcessors();
        double sum = 0;
        int read = 0;
        for (int i = 0; i < cores; i++) {
            long cur = readLong("/sys/devices/system/cpu/cpu" + i + "/cpufreq/scaling_cur_freq");
            long max = readLong("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            // Cores with unreadable or zero values are skipped, so the mean covers only readable
            // cores: ratios 0.5 and 1.0 give 0.75.
            if (cur > 0 && max > 0) {
                sum += cur / (double) max;
                read++;
            }
        }
        return read == 0 ? 0 : sum / read;
    }

    /** Java heap in use by this process, in bytes. */
    public long getMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    private static long readLong(String path) {
        File file = new File(path);
        if (!file.canRead()) {
            return 0;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
