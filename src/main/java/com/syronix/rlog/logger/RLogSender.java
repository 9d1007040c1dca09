/*
 * Filters log events before sending them. A disabled sender or a null event returns at once;
 * otherwise requireInit receives null and throws IllegalStateException. The private enabled flag
 * starts false, and nothing here changes it.
 */
package com.syronix.rlog.logger;

public class RLogSender {

    private static boolean enabled = false;

    public static void send(BaseEvent message) {
        if (!enabled) {
            return;
        }
        if (message == null) {
            return;
        }
        // No logger instance is held, so this always throws
        requireInit(null);
        if (message.sendImmediately()) {
            throw null;
        }
        throw null;
    }

    private static void requireInit(Object value) {
        if (value == null) {
            throw new IllegalStateException("RLog must be init before using");
        }
    }

}
