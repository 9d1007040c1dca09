/*
 * Finds the name of the current process once and keeps it in a static field, so later calls return
 * the same string without asking the system again. The lookup tries three sources in order: the
 * platform call on Android 9 and later, the running process list matched by pid, and the process
 * command line file.
 */
package support;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The name of the process this code runs in ("pkg" for the main process, "pkg:name" for others).
 */
public final class ProcessHelper {

    private static String processName;

    private ProcessHelper() {
    }

    public static String getProcessName(Context context) {
        // A null result is not kept, so a later call runs the lookup again.
        if (processName == null) {
            processName = readProcessName(context);
        }
        return processName;
    }

    private static String readProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When no entry matches this pid, or the list is null, the lookup falls through to the
        // command line file.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // /proc/self/cmdline holds the name followed by NUL bytes.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // Reads until the 256-byte buffer is full or the stream ends, so a longer command line
            // is cut at 256 bytes.
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            // Stops at the first NUL: for "pkg:x" followed by NUL, end is 5 and only "pkg:x" is
            // kept; with no NUL the whole read length is used.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The package name is the main process's name, so an unreadable file reads as the main
            // process.
            return context.getPackageName();
        }
    }
}
