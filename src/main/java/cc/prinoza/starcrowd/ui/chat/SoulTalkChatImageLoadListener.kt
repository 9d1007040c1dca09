/*
 * A Glide request listener that runs the optional callback once the image is ready.
 */
package cc.prinoza.starcrowd.ui.chat

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class SoulTalkChatImageLoadListener(private val function: (() -> Unit)?) : RequestListener<Drawable> {
  override fun onResourceReady(
    resource: Drawable?,
    model: Any?,
    target: Target<Drawable>?,
    dataSource: DataSource?,
    isFirstResource: Boolean
  ): Boolean {
        function?.invoke()
        // Returning true tells Glide the result is handled, so Glide does not set the drawable on
        // the target itself; the failure path also returns true but runs no callback.
        return true
    }

    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>?,
      isFirstResource: Boolean
    ): Boolean = true
}
