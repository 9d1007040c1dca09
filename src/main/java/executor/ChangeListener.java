package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool for short background jobs (downloads, waits on futures).
 */
public final class ChangeListener {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ChangeListener() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
