/*
 * Runs a once-per-second countdown on a java.util.Timer thread and posts every callback through a
 * main-looper Handler, so listeners run on the UI thread. Callbacks are set through chained
 * setters before start, and start resets the count and replaces any running timer.
 */
package login

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

class CountdownTimer {

    private var timer = Timer()

    private var handler = Handler(Looper.getMainLooper())

    private var onStart: (() -> Unit)? = null

    private var onFinish: (() -> Unit)? = null

    private var onTick: ((Int) -> Unit)? = null

    private var remaining = AtomicInteger(0)

    private var running = false

    fun cancel() {
        timer.cancel()
    }

    fun setOnFinish(onFinish: (() -> Unit)?): CountdownTimer {
        this.onFinish = onFinish
        return this
    }

    fun setOnStart(onStart: (() -> Unit)?): CountdownTimer {
        this.onStart = onStart
        return this
    }

    fun setOnTick(onTick: ((Int) -> Unit)?): CountdownTimer {
        this.onTick = onTick
        return this
    }

    fun start(millis: Int) {
        remaining.set(millis)
        // A cancelled Timer cannot accept new tasks, so each start builds a fresh one, and
        // cancelling first stops any earlier countdown.
        timer.cancel()
        timer = Timer()
        timer.schedule(tickTask(), 0, 1000)
        handler.post { onStart?.invoke() }
        running = true
    }

    private fun tickTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // The count drops by one per tick, not by elapsed milliseconds: start(3) posts
                // ticks 3, 2 and 1 at 0, 1 and 2 seconds, then at 3 seconds a tick of 0 followed
                // by onFinish.
                if (remaining.get() == 0) {
                    handler.post { onTick?.invoke(remaining.get()) }
                    handler.post { onFinish?.invoke() }
                    timer.cancel()
                    running = false
                } else {
                    // Reads and decrements in one step, so each tick shows the value
                    // before it drops.
                    val value = remaining.getAndDecrement()
                    handler.post {
                        onTick?.invoke(value)
                    }
                }
            }
        }
    }
}
