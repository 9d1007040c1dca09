/*
 * Preloads a drawable with Glide for an activity and passes the loaded drawable, or null, to an
 * optional callback.
 */
package cc.prinoza.starcrowd.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import com.baidu.homework.common.net.img.GlideApp
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

fun loadDrawable(activity: Activity?, url: String?, cacheKey: String?, callback: ((Drawable?) -> Unit)?) {
    // The callback gets null at once when both the URL and the cache key are empty, or when the
    // activity is missing, finishing or destroyed.
    if (url.isNullOrEmpty() && cacheKey.isNullOrEmpty() || activity == null || activity.isFinishing || activity.isDestroyed) {
        callback?.invoke(null)
        return
    }
    val requestBuilder = GlideApp.with(activity)
        .asDrawable()
    if (!cacheKey.isNullOrEmpty()) {
        // A non-empty cacheKey is loaded as a local file path and takes priority over url.
        requestBuilder.load(File(cacheKey))
    } else if (!url.isNullOrEmpty()){
        // A URL alone is served only from Glide's cache, so a cache miss ends in onLoadFailed with
        // null.
        requestBuilder.load(url).onlyRetrieveFromCache(true)
    }

    var req = requestBuilder
        .addListener(object : RequestListener<Drawable?> {
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                callback?.invoke(resource)
                // Returning true marks the event as handled, so Glide does not pass it on to the
                // target.
                return true
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                callback?.invoke(null)
                return true
            }
        })
    req.preload()

}
