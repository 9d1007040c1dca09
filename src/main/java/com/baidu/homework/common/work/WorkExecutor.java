/*
 * Runs work on TaskUtils' background pool; for a Task, the value from work() is then handed to
 * post() on the main thread through TaskUtils' main handler.
 */
package com.baidu.homework.common.work;

/**
 * Desc: 后台执行一段工作，带结果的 Task 在主线程收到结果
 */
public class WorkExecutor {

    public abstract static class Task<T> {
        public abstract T work();

        public abstract void post(T result);
    }

    public static void execute(Worker worker) {
        TaskUtils.execute(worker);
    }

    public static <T> void execute(final Task<T> task) {
        TaskUtils.execute(new Worker() {
            @Override
            public void work() {
                // If work() throws, post() is never called.
                final T result = task.work();
                TaskUtils.mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        task.post(result);
                    }
                });
            }
        });
    }
}
