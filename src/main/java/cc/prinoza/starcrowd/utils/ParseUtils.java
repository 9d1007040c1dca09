/*
 * Parses decimal strings into int or long values and returns the caller's default for null or
 * unparseable input instead of throwing.
 */
package cc.prinoza.starcrowd.utils;

import kotlin.text.StringsKt;

public final class ParseUtils {
    public static final int parseIntOrDefault(String str, int defaultValue) {
        if (str != null) {
            try {
                // toIntOrNull returns null rather than throwing for bad or out-of-range text, so
                // 2147483648 falls back to the default.
                Integer n = StringsKt.toIntOrNull(str);
                return n != null ? n : defaultValue;
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    // Default-argument bridge: bit 0 of mask selects 0 as the default value.
    public static int parseIntOrDefault$default(String str, int defaultValue, int mask, Object unused) {
        return parseIntOrDefault(str, (mask & 1) != 0 ? 0 : defaultValue);
    }

    public static final long parseLongOrDefault(String str, long defaultValue) {
        if (str != null) {
            try {
                // Long.parseLong throws NumberFormatException for malformed or overflowing text,
                // and that exception is caught below; a leading sign is accepted.
                return Long.parseLong(str);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
