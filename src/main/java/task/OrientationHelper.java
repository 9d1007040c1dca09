/*
 * Runs each callback's compute on one named background thread in the order the callbacks were
 * submitted, then posts the result to the main thread for accept. The executor is a static field
 * shared by all callers.
 */
package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.thread.NamedThreadFactory;
import util.thread.ThreadUtils;

/**
 * 方向变化的计算放到后台单线程按顺序执行，结果回到主线程交给回调
 */
public class OrientationHelper {

    private static final ExecutorService executor =
            Executors.newSingleThreadExecutor(new NamedThreadFactory("orientation"));

    public static <T> void observe(final Callback<T> callback) {
        executor.execute(() -> {
            final T result = callback.compute();
            ThreadUtils.runOnMainThread(() -> callback.accept(result));
        });
    }

    public interface Callback<T> {
        /** 在后台线程计算 */
        T compute();

        /** 在主线程接收结果 */
        void accept(T result);
    }
}
