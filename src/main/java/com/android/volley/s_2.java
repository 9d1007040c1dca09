/*
 * Formats debug lines with Locale.US only when the "Volley" tag allows DEBUG; errors are always
 * logged.
 */
package com.android.volley;

import android.util.Log;

import java.util.Locale;

/**
 * Volley's log.
 */
public class s_2 {

    private static final String TAG = "Volley";

    public static void d(String format, Object... args) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
