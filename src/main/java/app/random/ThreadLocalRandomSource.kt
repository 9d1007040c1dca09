/*
 * Adapts kotlin.random to ThreadLocalRandom: the overridden bounded draws and impl delegate to the
 * current thread's generator. The suppression lets the class extend the internal
 * AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * current() is fetched on each call because the instance belongs to the calling thread; until
     * stays exclusive.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    // Resolved on every access so each thread gets its own generator
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
