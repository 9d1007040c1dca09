/*
 * A Glide listener that invokes an optional callback when a drawable loads.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DrawableLoadListener(private val callback: (() -> Unit)?) : RequestListener<Drawable> {
    /**
     * Returning true consumes the failure, so Glide skips the target's onLoadFailed.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = true
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback?.invoke()
        // Returning true consumes the result, so Glide does not hand the drawable to the target
        // itself.
        return true
    }
}
