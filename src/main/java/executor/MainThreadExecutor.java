package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/**
 * Delivers the result of a Future on the main thread once it completes; a failed or cancelled
 * Future delivers nothing.
 */
public final class MainThreadExecutor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    public <T> void addCallback(Future<T> future, Consumer<T> callback) {
        ChangeListener.getExecutor().execute(() -> {
            try {
                T result = future.get();
                handler.post(() -> callback.accept(result));
            } catch (ExecutionException | InterruptedException | RuntimeException e) {
                // No result to deliver.
            }
        });
    }
}
