package util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet closing of streams in finally blocks.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /** Closes c if it is not null; a failure to close is ignored. */
    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
