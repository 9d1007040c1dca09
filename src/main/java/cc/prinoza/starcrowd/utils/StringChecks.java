/*
 * Null-or-empty string checks on one shared instance. isNotEmpty is the exact opposite of
 * isNullOrEmpty, and a string of only spaces counts as not empty.
 */
package cc.prinoza.starcrowd.utils;

import org.jetbrains.annotations.NotNull;

public final class StringChecks {
    @NotNull
    public static final StringChecks INSTANCE = new StringChecks();

    private StringChecks() {
    }

    public final boolean isNullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public final boolean isNotEmpty(String string) {
        if (string == null) {
            return false;
        } else {
            return string.length() > 0;
        }
    }
}
