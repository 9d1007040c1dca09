/*
 * Measures a search from the shared searchStartTime to a given end time and reports the duration
 * as a tracked event.
 */
package performance;

import android.text.TextUtils;

import cc.prinoza.starcrowd.base.EventReporter;

public class PerformanceTimer {

    private static logging.Logger logger = logging.Logger.getLogger("PerformanceMonitors");

    public static long sessionStartTime;

    public static long searchStartTime;
    public static boolean isSearchRecorded = false;

    public static int counter = 0;
    
    /**
     * Skips an empty event id or a non-positive time. Otherwise it puts "du" and the duration
     * before the extra args; for example, start 1000, end 1250 and args "search","1" give
     * "du","250","search","1".
     */
    private static void reportDuration(String eid, long startTime, long endTime, String... args) {
        if (TextUtils.isEmpty(eid)) {
            return;
        }
        if (endTime <= 0 || startTime <= 0) {
            return;
        }
        final long duration = endTime - startTime;
        String[] allArgs;
        if (args != null) {
            allArgs = new String[args.length + 2];
            allArgs[0] = "du";
            allArgs[1] = String.valueOf(duration);
            System.arraycopy(args, 0, allArgs, 2, args.length);
        } else {
            allArgs = new String[]{"du", String.valueOf(duration)};
        }
        EventReporter.INSTANCE.trackEvent(eid, allArgs);
    }


    /**
     * Only auto searches are reported, with "0" when a search was already recorded and "1"
     * otherwise. Resetting the start to 0 means a second call without a new start is dropped by
     * reportDuration.
     */
    public static void finishSearch(long endTime, boolean isAutoSearch) {

        if (isAutoSearch) {
            reportDuration("F7V_001", searchStartTime, endTime,
                    "search", isSearchRecorded ? "0" : "1");
        }

        searchStartTime = 0L;
    }
}
