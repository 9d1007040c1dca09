/*
 * Builds ExoPlayer instances for progressive video URLs whose bytes pass through one shared
 * on-disk cache. A single process-wide manager lazily creates and keeps the cache, HTTP factory
 * and load control. Each createPlayer call wraps these shared pieces in a fresh media source and a
 * new player.
 */
package cc.prinoza.starcrowd.videoplayer.cache

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import java.io.File
import app.network.AppHelper

class VideoCacheManager {

    companion object {
        fun getInstance(): VideoCacheManager {
            return SingletonHolder.instance.getManager()
        }
    }

    /**
     * The JVM initializes the holder's companion the first time it is touched, so the one manager
     * is created lazily and at most once, even across threads.
     */
    private class SingletonHolder {
        companion object {
            val instance = SingletonHolder()
        }

        private val manager = VideoCacheManager()
        fun getManager(): VideoCacheManager {
            return manager
        }

    }
    
    @get:JvmName("simpleCacheValue")
    private val simpleCache: SimpleCache by lazy {
        // Entries go to a "media" folder under the app cache directory, and keeping one manager
        // keeps one SimpleCache on that folder. The application from AppHelper must be available
        // by the first createPlayer call.
        val cacheDir = File(AppHelper.getApplication().applicationContext.cacheDir, "media")
        // 最大缓存大小为 100 MB
        val maxCacheSize: Long = (100 * 1024 * 1024).toLong()
        // Once the cached total passes 100 * 1024 * 1024 = 104,857,600 bytes, the least recently
        // used spans are evicted first.
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
        SimpleCache(cacheDir, cacheEvictor)
    }
    @get:JvmName("loadControlValue")
    private val loadControl: DefaultLoadControl by lazy {
        // The arguments are minimum buffer, maximum buffer, buffer needed to start and buffer
        // needed after a rebuffer, all in ms. Because time thresholds take priority over byte
        // limits, playback can start after 0.7 s of media.
        DefaultLoadControl.Builder()
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBufferDurationsMs(1000, 5000, 700, 1000)
            .build()
    }

    @get:JvmName("httpDataSourceFactoryValue")
    private val httpDataSourceFactory: DefaultHttpDataSource.Factory by lazy {
        DefaultHttpDataSource.Factory()
            .setUserAgent("aifriend_exo_player")
            .setConnectTimeoutMs(5000)
            .setReadTimeoutMs(5000)
            .setAllowCrossProtocolRedirects(true)
    }

    private fun createCacheDataSourceFactory(context: Context): CacheDataSource.Factory {
        // The default factory serves local and content URIs itself and hands http(s) to the shared
        // HTTP factory. On a cache miss, data is read from here and written into the cache.
        val dataSourceFactory = DefaultDataSourceFactory(context, null, getHttpDataSourceFactory())
        return CacheDataSource.Factory()
            .setCache(getSimpleCache())
            .setUpstreamDataSourceFactory(dataSourceFactory)
            // cache data source flags
            .setFlags(2)
    }

    private fun getSimpleCache(): SimpleCache {
        return simpleCache
    }
    
    private fun createMediaSource2(cacheFactory: CacheDataSource.Factory, videoUri: String): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(
            MediaItem.fromUri(
                Uri.parse(
                    videoUri
                )
            )
        )
    }

    private fun getHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        return httpDataSourceFactory
    }

    private fun getLoadControl(): DefaultLoadControl {
        return loadControl
    }

    fun createPlayer(context: Context, videoUrl: String): ExoPlayer {
        val mediaSource = createMediaSource2(createCacheDataSourceFactory(context), videoUrl)
        return ExoPlayer.Builder(context)
            .setLoadControl(getLoadControl())
            .build().apply {
                setMediaSource(mediaSource)
            }
    }
    
}
