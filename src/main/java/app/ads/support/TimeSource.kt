/*
 * A clock whose milliseconds fill the timestamp field of request bodies.
 */
package app.ads.support

interface TimeSource {
    fun currentTimeMillis(): Long
}
