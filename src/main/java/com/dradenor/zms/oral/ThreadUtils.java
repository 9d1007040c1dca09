package com.dradenor.zms.oral;

/**
 * Desc: 线程工具
 */
public class ThreadUtils {

    /** Joins thread for up to timeoutMs, ignoring interrupts (re-set afterwards); true if it ended. */
    public static boolean joinUninterruptibly(Thread thread, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        long remaining = timeoutMs;
        boolean interrupted = false;
        while (remaining > 0) {
            try {
                thread.join(remaining);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
                remaining = deadline - System.currentTimeMillis();
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return !thread.isAlive();
    }
}
