package cc.prinoza.starcrowd

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (paused mode) until done() holds or the time runs out; answers done()'s last answer. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}
