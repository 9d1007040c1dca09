package log;

import android.util.Log;

/**
 * Logcat logging with String.format-style messages; the static calls take a tag, an instance
 * (from LoggerFactory) has its own.
 */
public class Logger {
    private static final String DEFAULT_TAG = "Logger";

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    /** The format filled with args; a format that doesn't fit them is shown with the args after it. */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format + " " + java.util.Arrays.toString(args);
        }
    }

    public void debug(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public void debug(Throwable throwable, String format, Object... args) {
        Log.d(tag, format(format, args), throwable);
    }

    public void error(Throwable throwable, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }
}
