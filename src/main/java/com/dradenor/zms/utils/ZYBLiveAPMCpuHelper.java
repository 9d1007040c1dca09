package com.dradenor.zms.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ZYBLiveAPMCpuHelper {
    /**
     * Set once when the class loads. Becomes 0 if counting fails, replacing the default of 1.
     */
    public static int mCores = 1;
    private static final int BUFFER_SIZE = 0x200;
    static {
        // calculate device cores num
        mCores = getNumberOfCPUCores();
    }

    /**
     * Gets the number of cores available in this device, across all processors. Requires: Ability to
     * peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, or 0 if failed to get result
     */
    public static int getNumberOfCPUCores() {
        int cores = 0;
        try {
            // If the directory can't be listed, listFiles returns null. The NullPointerException
            // from reading its length is caught, and 0 is returned.
            File cpuInfo = new File("/sys/devices/system/cpu/");
            File[] cpuFiles = cpuInfo.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    String path = pathname.getName();
                    // Counts only names of "cpu" followed by digits, such as cpu0 or cpu7, so
                    // cpufreq and cpuidle are skipped.
                    if (path.startsWith("cpu")) {
                        for (int i = 3; i < path.length(); i++) {
                            if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            cores = cpuFiles.length;
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return cores;
    }

    /**
     * Gets the maximum CPU frequency of specified core.
     *
     * @return The frequency, or 0 if failed to get result
     */
    public static String getMaxCpuFrequence(int core) {
        // Returns the sysfs text unparsed, in kHz. Returns "0" when the file is missing,
        // unreadable or empty.
        String result = "0";
        BufferedReader mReader = null;
        try {
            mReader = new BufferedReader(
                    new FileReader("/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq"));
            String readLine = mReader.readLine();
            if (!TextUtils.isEmpty(readLine)) {
                result = readLine;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (mReader != null) {
                try {
                    mReader.close();
                } catch (IOException e) {
                   e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Gets the minimal CPU frequency of specified core.
     *
     * @return The frequency, or 0 if failed to get result
     */
    public static String getMinCpuFrequency(int core) {
        // Same contract as the maximum: raw kHz text, or "0" on failure or an empty line.
        String result = "0";
        BufferedReader mReader = null;
        try {
            mReader = new BufferedReader(
                    new FileReader("/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_min_freq"));
            String readLine = mReader.readLine();
            if (!TextUtils.isEmpty(readLine)) {
                result = readLine;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (mReader != null) {
                try {
                    mReader.close();
                } catch (IOException e) {
                   e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Gets the current CPU frequency of specified core.
     *
     * @return The frequency, or 0 if failed to get result
     */
    public static String getCurrentCpuFrequency(int core) {
        BufferedReader mReader = null;
        // scaling_cur_freq changes with load. Stays "0" if the file can't be opened.
        String result = "0";
        try {
            mReader = new BufferedReader(
                    new FileReader("/sys/devices/system/cpu/cpu" + core + "/cpufreq/scaling_cur_freq"));
            // Trimmed here, unlike min and max. An empty line yields "" rather than "0".
            result = mReader.readLine().trim();

        } catch (FileNotFoundException e) {
           e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (mReader != null) {
                try {
                    mReader.close();
                } catch (IOException e) {
                   e.printStackTrace();
                }
            }
        }
        return result;
    }
}
