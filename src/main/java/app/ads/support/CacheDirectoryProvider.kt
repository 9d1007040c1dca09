package app.ads.support

import java.io.File

/**
 * Where ad media is cached.
 */
interface CacheDirectoryProvider {
    val precacheDirectory: File
    val precacheQueueDirectory: File
    val precachingInternalDirectory: File

    fun fileFor(id: String): File
}
