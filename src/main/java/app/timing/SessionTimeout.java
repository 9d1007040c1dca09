/*
 * Singleton around one static idle timeout, default 120000, which setIdleTimeout overwrites
 * without any range check.
 */
package app.timing;

import org.jetbrains.annotations.NotNull;

public final class SessionTimeout {
    @NotNull
    public static final SessionTimeout INSTANCE = new SessionTimeout();

    private static long idleTimeout = 120000L;

    private SessionTimeout() {}

    public final void setIdleTimeout(long timeout) {
        idleTimeout = timeout;
    }
}
