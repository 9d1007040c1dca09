/*
 * Keeps a bounded trail of step names shared by all callers, and sends it to ExceptionReporter
 * under an event name as the message of a RuntimeException that wraps any given cause.
 */
package com.syronix.router

import crashreport.ExceptionReporter
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

object HybridStorageStep {
    internal val maxSize = 40
    internal val logSb = CopyOnWriteArrayList<String>()

    /** Records a step; when full, the older half of the trail is dropped. */
   @JvmStatic
   fun step(method: String) {
        if (logSb.size >= maxSize) {
            // With 40 entries the first 20 are cleared, so after the add the trail holds 21.
            logSb.subList(0, maxSize / 2).clear()
        }
        logSb.add(method)
    }

    @JvmStatic
    fun report(e: Throwable? = null, event: String) {
        if (e != null) {
            ExceptionReporter.report(RuntimeException(Arrays.toString(logSb.toArray()), e), event)
        } else {
            ExceptionReporter.report(RuntimeException(Arrays.toString(logSb.toArray())), event)
        }
    }
}
