package com.baidu.homework.common.work;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Desc: 后台线程池与主线程调度
 */
public class TaskUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "TaskUtils-" + count.incrementAndGet());
            t.setPriority(Thread.NORM_PRIORITY - 1);
            return t;
        }
    });

    /** Runs the worker on a background thread. */
    public static void execute(Worker worker) {
        POOL.execute(worker);
    }

    /** Runs background on a worker thread, then uiAfter on the main thread. */
    public static void execute(final Worker background, final Worker uiAfter) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    background.work();
                } finally {
                    if (uiAfter != null) {
                        MAIN.post(uiAfter);
                    }
                }
            }
        });
    }

    /** Posts the worker to the main thread. */
    public static void postWork(Worker worker) {
        MAIN.post(worker);
    }

    /** Posts the worker to the main thread after delayMillis. */
    public static void postWork(Worker worker, long delayMillis) {
        MAIN.postDelayed(worker, delayMillis);
    }

    /** Runs the worker at once when on the main thread, else posts it there. */
    public static void runWorkOnMain(Worker worker) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            worker.work();
        } else {
            MAIN.post(worker);
        }
    }

    static Handler mainHandler() {
        return MAIN;
    }
}
