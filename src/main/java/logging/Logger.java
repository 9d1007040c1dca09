/*
 * Writes to logcat in two ways. The static calls take an explicit tag, or fall back to "Logger"
 * when none is given. An instance carries a fixed tag, and each instance call goes through line().
 * line() may prefix the message with the current thread's name. forTag, getLog and getLogger all
 * build instances without that prefix. Only the public constructor can turn the prefix on.
 */
package logging;

import android.util.Log;

/**
 * Logcat logging: static calls with an explicit tag, or an instance bound to one tag
 * (Logger.forTag / getLog / getLogger) that can prefix each line with the calling thread.
 */
public class Logger {
    private static final String DEFAULT_TAG = "Logger";

    private final String tag;
    /**
     * When true, line() prefixes each message. For example, info("Api", "sent") on the main thread
     * logs "[main] Api: sent".
     */
    private final boolean withThread;

    public Logger(String tag, boolean withThread) {
        this.tag = tag;
        this.withThread = withThread;
    }

    public static Logger forTag(String tag) {
        return new Logger(tag, false);
    }

    public static Logger getLog(String tag) {
        return forTag(tag);
    }

    public static Logger getLogger(String tag) {
        return forTag(tag);
    }

    /**
     * Uses the fixed "Logger" tag, at debug level.
     */
    public static void log(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    private String line(String msg) {
        // A null msg becomes "null" in both branches, either through String.valueOf or through
        // string concatenation.
        return withThread ? "[" + Thread.currentThread().getName() + "] " + msg : String.valueOf(msg);
    }

    public void d(String msg) {
        Log.d(tag, line(msg));
    }

    public void debug(String msg) {
        Log.d(tag, line(msg));
    }

    public void info(String msg) {
        Log.i(tag, line(msg));
    }

    /**
     * The source and message are joined as "source: msg" before the thread prefix is added.
     */
    public void info(String source, String msg) {
        Log.i(tag, line(source + ": " + msg));
    }

    public void error(String msg) {
        Log.e(tag, line(msg));
    }

    public void error(String source, String msg) {
        Log.e(tag, line(source + ": " + msg));
    }
}
