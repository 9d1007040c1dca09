package com.baidu.homework.common.work;

/**
 * Desc: 一段要执行的工作，由 TaskUtils / WorkExecutor 放到后台线程或主线程上运行
 */
public abstract class Worker implements Runnable {

    public abstract void work();

    @Override
    public final void run() {
        work();
    }
}
