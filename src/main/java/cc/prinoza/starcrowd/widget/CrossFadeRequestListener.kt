/*
 * Handles the result of a Glide preload, which has no view target, so this listener sets the image
 * itself. It reports to the optional callback, then applies the drawable only while the model
 * still equals the view's lastUrl. When isFitTop is true and the view already has a drawable, it
 * cross-fades from that drawable.
 */
package cc.prinoza.starcrowd.widget

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.common.net.RecyclingImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CrossFadeRequestListener (
    private val callback: RecyclingImageView.BindCallback?,
    private val view: ExtendRoundRecyclingImageView,
    private val isFitTop: Boolean?
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        logDebugMessage(this, "onResourceReady model:${model}")
        // The callback hears of success before the lastUrl check, so a superseded URL still
        // reports success.
        callback?.onSuccess(resource, view)
        // Read before any replacement so it can serve as the starting layer of the fade.
        val curDrawable = view.drawable
        // 1.加载的url已变化，不替换image
        // 2.curDrawable为空或isFitTop不为true时，直接设置图片，不做crossFade动画
      if (model == view.lastUrl && resource != null) {
          if (curDrawable != null && isFitTop == true) {
                val transitionDrawable = TransitionDrawable(
                    arrayOf(
                        curDrawable,
                        resource
                    )
                )
                transitionDrawable.isCrossFadeEnabled = true
                view.setImageDrawable(transitionDrawable)
                // Fades from the old layer to the new one over 300 ms.
                transitionDrawable.startTransition(300)
            } else {
                view.setImageDrawable(resource)
            }
        }
        // True marks the result as handled, so Glide does not pass it on to its own target.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        logDebugMessage(this, "onLoadFailed model:${model}")
        // Failures reach the callback with no lastUrl check, including those for superseded URLs.
        callback?.onError(view)
        return true
    }

}
