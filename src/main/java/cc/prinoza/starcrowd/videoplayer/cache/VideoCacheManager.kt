package cc.prinoza.starcrowd.videoplayer.cache

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.h3_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.r1_2
import com.google.android.exoplayer2.source.x_2
import com.google.android.exoplayer2.upstream.c_2
import com.google.android.exoplayer2.upstream.cache.a_2
import com.google.android.exoplayer2.upstream.cache.h_2
import com.google.android.exoplayer2.upstream.d_2
import evictor.MaxSizeCacheEvictor
import java.io.File
import app.network.AppHelper

class VideoCacheManager {

    companion object {
        /**
         * Always returns the same manager, built once when SingletonHolder is first loaded.
         */
        fun getInstance(): VideoCacheManager {
            return SingletonHolder.instance.getManager()
        }
    }

    private class SingletonHolder {
        companion object {
            val instance = SingletonHolder()
        }

        private val manager = VideoCacheManager()
        fun getManager(): VideoCacheManager {
            return manager
        }

    }
    
    /**
     * Created on first use, so the "media" directory under the app cache dir is only touched once
     * a player is built. Every player from this manager shares this one cache.
     */
    private val simpleCache: h_2 by lazy {
        val cacheDir = File(AppHelper.getApplication().applicationContext.cacheDir, "media")
        // 最大缓存大小为 100 MB
        val maxCacheSize: Long = (100 * 1024 * 1024).toLong()
        val cacheEvictor = MaxSizeCacheEvictor(maxCacheSize)
        h_2(cacheDir, cacheEvictor)
    }
    private val loadControl: k_2 by lazy {
        k_2.a_2()
            .d(true)
            .c(1000, 5000, 700, 1000)
            .a()
    }

    private val httpDataSourceFactory: d_2.b_2 by lazy {
        d_2.b_2()
            .e("aifriend_exo_player")
            .c(5000)
            .d(5000)
            .b(true)
    }

    private fun createCacheDataSourceFactory(context: Context): a_2.c_2 {
        val dataSourceFactory = c_2(context, null, getHttpDataSourceFactory())
        return a_2.c_2()
            .e(getSimpleCache())
            .h(dataSourceFactory)
            // cache data source flags
            .g(2)
    }

    private fun getSimpleCache(): h_2 {
        return simpleCache
    }
    
    private fun createMediaSource2(cacheFactory: a_2.c_2, videoUri: String): x_2 {
        return x_2.b_2(cacheFactory).a(
            r1_2.d(
                Uri.parse(
                    videoUri
                )
            )
        )
    }

    private fun getHttpDataSourceFactory(): d_2.b_2 {
        return httpDataSourceFactory
    }

    private fun getLoadControl(): k_2 {
        return loadControl
    }

    fun createPlayer(context: Context, videoUrl: String): h3_2 {
        // A new cache data source factory is built per player, but all of them share simpleCache
        // and httpDataSourceFactory.
        val mediaSource = createMediaSource2(createCacheDataSourceFactory(context), videoUrl)
        return h3_2.a_2(context)
            .b(getLoadControl())
            .a().apply {
                D(mediaSource)
            }
    }
    
}
