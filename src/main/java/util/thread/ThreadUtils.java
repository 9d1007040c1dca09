/*
 * Static helpers for running work on the Android main thread through one shared main-looper
 * handler that is created on first use. The run helpers execute at once when already on the main
 * thread and post otherwise, while the post helpers always queue. The call helpers wrap a Callable
 * in a FutureTask, run or post it, then block for the result.
 */
package util.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 各种线程能力的工具类
 */
public class ThreadUtils {

    private static Handler mainHandler;
    private static final Object handlerLock = new Object();

    public static Handler getMainHandler() {
        // The lock makes the lazy handler get created once even when several threads call this
        // first.
        synchronized (handlerLock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }

            return mainHandler;
        }
    }

    public static <T> FutureTask<T> runFutureOnMain(@NonNull FutureTask<T> future) {
        if (isMainThread()) {
            future.run();
        } else {
            postFuture(future);
        }

        return future;
    }

    public static void runOnMainThread(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }

    }

    public static <T> T callOnMain(@NonNull Callable<T> callable) throws ExecutionException {
        FutureTask<T> future = new FutureTask<>(callable);
        runFutureOnMain(future);

        try {
            // Blocks until the main thread has run the task. On the main thread itself the task
            // has already run, so this returns at once.
            return future.get();
        } catch (InterruptedException e) {
            // Interruption is rethrown wrapped in an unchecked exception.
            throw new RuntimeException("Interrupted waiting for callable", e);
        }
    }

    public static <T> T callOnMainSafe(@NonNull Callable<T> callable) {
        try {
            return callOnMain(callable);
        } catch (ExecutionException e) {
            // A failure inside the callable comes back wrapped twice: a RuntimeException around an
            // ExecutionException around the original.
            throw new RuntimeException("Error occurred waiting for callable", e);
        }
    }

    public static <T> FutureTask<T> postFuture(@NonNull FutureTask<T> future) {
        getMainHandler().post(future);
        return future;
    }

    public static void post2(@NonNull Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void postDelayed2(@NonNull Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    //判断当前是否为主线程
    public static boolean isMainThread() {
        // Compares against the looper of the shared handler, which creates that handler on first
        // use.
        return getMainHandler().getLooper() == Looper.myLooper();
    }

}
