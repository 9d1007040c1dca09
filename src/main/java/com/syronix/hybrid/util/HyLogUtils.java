/*
 * Writes log lines under one shared tag through the static logger. d and i format their arguments
 * with String.format first; f and c log a message or a throwable as given.
 */
package com.syronix.hybrid.util;

import android.util.Log;

/**
 * Formatted log lines of the hybrid cache layer.
 */
public class HyLogUtils {

    public static final Logger logger = new Logger("HyCache");

    public static class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void f(String message) {
            // String.valueOf logs a null message as the text "null" rather than throwing.
            Log.i(tag, String.valueOf(message));
        }

        public void c(Throwable throwable) {
            Log.e(tag, "", throwable);
        }

        public void d(String format, Object... args) {
            Log.d(tag, format(format, args));
        }

        public void i(String format, Object... args) {
            Log.i(tag, format(format, args));
        }

        /**
         * When the pattern and its arguments don't match, the raw pattern is logged instead of
         * failing the caller, because String.format throws a RuntimeException. For example,
         * format("%d", "x") yields "%d".
         */
        private static String format(String format, Object... args) {
            try {
                return String.format(format, args);
            } catch (RuntimeException e) {
                return format;
            }
        }
    }
}
