package app.ads.support

import android.content.Context
import com.chartboost.sdk.impl.z
import java.io.File

/**
 * Android Context-backed implementation of CacheDirectoryProvider.
 *
 * Directories that are not passed in are resolved from the context once, at construction time.
 */
class CacheDirectories(
    context: Context,
    override val precacheDirectory: File = z.m(context),
    override val precacheQueueDirectory: File = z.n(context),
    override val precachingInternalDirectory: File = File(precacheDirectory, "exoplayer-cache"),
) : CacheDirectoryProvider {

    /**
     * The id is used as the file name as given, always resolved under precacheDirectory.
     */
    override fun fileFor(id: String): File = File(precacheDirectory, id)
}
