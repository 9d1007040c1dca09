/*
 * Reports total device RAM in megabytes. The value is computed once and cached in a static field,
 * where -1 means not yet computed.
 */
package cc.prinoza.starcrowd.utils;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtils {
    private static int cachedTotalMemoryMb = -1;

    public static int getTotalMemoryMb(Context context) {
        if (cachedTotalMemoryMb != -1) {
            return cachedTotalMemoryMb;
        }

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                // A missing service caches 0, and later calls return that 0 without trying again.
                cachedTotalMemoryMb = 0;
                return cachedTotalMemoryMb;
            }

            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // Bytes become megabytes by two integer divisions; 4,294,967,296 bytes gives 4096.
            cachedTotalMemoryMb = (int)(mi.totalMem / 1024 / 1024);
        } catch (Throwable ignore) {
            // Any failure also caches 0 for good.
            cachedTotalMemoryMb = 0;
        }

        return cachedTotalMemoryMb;
    }
}
