/*
 * Static logging facade that writes debug and error messages through one shared Logger tagged
 * HYBRID_SDK. Each method passes its format string, arguments and optional Throwable unchanged to
 * the matching Logger call.
 */
package com.syronix.router;

import log.Logger;
import log.LoggerFactory;

public class HybridLogcat {

    private static final String TAG = Constants.TAG;

    private static final Logger sLogger = LoggerFactory.getLogger(TAG);

    public static void d(String format, Object... args) {
        sLogger.debug(format, args);
    }

    public static void e(String format, Object... args) {
        sLogger.error(format, args);
    }

    public static void d(Throwable throwable, String format, Object... args) {
        sLogger.debug(throwable, format, args);
    }

    public static void e(Throwable throwable, String format, Object... args) {
        sLogger.error(throwable, format, args);
    }
}
