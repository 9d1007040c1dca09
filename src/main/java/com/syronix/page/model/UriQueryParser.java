/*
 * Reads typed query parameters from an android.net.Uri and falls back to a caller-supplied default
 * when the key is missing, empty or unparseable, or when the Uri refuses query access. Each getter
 * fetches the raw string, catches UnsupportedOperationException (thrown for opaque Uris), and
 * checks the value before parsing it. The two-argument overloads delegate with false, 0 or the
 * empty string as the default.
 */
package com.syronix.page.model;

import android.net.Uri;
import android.text.TextUtils;

class UriQueryParser {

    public static boolean getBooleanQueryParam(Uri uri, String key, boolean defaultValue) {
        try {
            // The parameter is reused as the result, so the caller's default survives when the
            // call throws.
            defaultValue = uri.getBooleanQueryParameter(key, defaultValue);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static boolean getBooleanQueryParam(Uri uri, String key) {
        return getBooleanQueryParam(uri, key, false);
    }

    public static float getFloatQueryParam(Uri uri, String key, float defaultValue) {
        String value = "";
        try {
            value = uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        // getQueryParameter yields null for an absent key, and TextUtils.isEmpty treats null and
        // "" alike, so both cases return the default.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException e) {
                // Ignore, no float
            }
        }
        return defaultValue;
    }

    public static int getIntQueryParam(Uri uri, String key, int defaultValue) {
        String value = "";
        try {
            value = uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        // isDigitsOnly rejects a sign, so "-5" returns the default. "99999999999" passes the digit
        // check but overflows parseInt, so it also returns the default.
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // Too large for an int
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static String getStringQueryParam(Uri uri, String key, String defaultValue) {
        String value = "";
        try {
            value = uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defaultValue;
    }

    public static int getIntQueryParam(Uri uri, String key) {
        return getIntQueryParam(uri, key, 0);
    }

    public static String getStringQueryParam(Uri uri, String key) {
        return getStringQueryParam(uri, key, "");
    }

}
