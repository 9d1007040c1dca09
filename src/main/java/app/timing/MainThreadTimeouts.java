/*
 * Holds a short and a long delay value in static fields behind a singleton, so a value set through
 * INSTANCE is seen by every caller in the process. The Handler is built once at class load against
 * the main Looper.
 */
package app.timing;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

/**
 * 短/长两档延时配置。
 */
public final class MainThreadTimeouts {
    @NotNull
    public static final MainThreadTimeouts INSTANCE = new MainThreadTimeouts();

    @NotNull
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Default values, can be overridden
    private static long shortDelay = 3000L;
    private static long longDelay = 10000L;

    private MainThreadTimeouts() {}

    public final long getLongDelay() {
        return longDelay;
    }

    public final long getShortDelay() {
        return shortDelay;
    }

    public final void setLongDelay(long delay) {
        longDelay = delay;
    }

    /**
     * Both setters store the value exactly as given; zero and negative values are not rejected.
     */
    public final void setShortDelay(long delay) {
        shortDelay = delay;
    }
}
