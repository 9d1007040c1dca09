package com.syronix.hybrid.util;

import android.util.Log;

/**
 * Log lines of the hybrid container.
 */
public class HybridLogUtils {

    private static final String TAG = "HybridWebView";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
