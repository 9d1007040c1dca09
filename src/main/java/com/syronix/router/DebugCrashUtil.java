/*
 * Posts a task that rethrows the given Throwable, wrapped in a RuntimeException, so it goes
 * uncaught on the main thread.
 */
package com.syronix.router;

import util.thread.ThreadUtils;

public class DebugCrashUtil {
    
    public static void crash(final Throwable e) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                throw new RuntimeException("Throwable to Process!!!", e);
            }
        });
    }
}
