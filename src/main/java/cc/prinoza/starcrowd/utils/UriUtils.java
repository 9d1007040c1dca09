/*
 * Turns a string into a Uri and returns null for null, empty or whitespace-only input.
 */
package cc.prinoza.starcrowd.utils;

import android.net.Uri;

import kotlin.text.StringsKt;

public final class UriUtils {
    public static final Uri parseUri(String str) {
        boolean isBlank;
        if (str != null && !StringsKt.isBlank(str)) {
            isBlank = false;
        } else {
            isBlank = true;
        }
        if (isBlank) {
            return null;
        }
        // Uri.parse does not validate its input, so any non-blank text yields a Uri.
        return Uri.parse(str);
    }
}
