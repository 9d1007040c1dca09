package cc.prinoza.starcrowd

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (paused mode) until done() holds or the time runs out; answers done(). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return done()
}
