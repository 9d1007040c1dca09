package task

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs the job on the main thread after the jobs already queued there.
 */
fun taskAll(job: PhotoConfig) {
    mainHandler.post { job.run() }
}

/**
 * Runs the job on the main thread after delayMillis.
 */
fun taskMain(job: PhotoConfig, delayMillis: Long) {
    mainHandler.postDelayed({ job.run() }, delayMillis)
}
