/*
 * Hands a Glide-loaded Drawable to the given callback once it is ready; clearing the load does
 * nothing, so the callback keeps the drawable.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

/**
 * 回调式的图片加载
 */
class DrawableCallbackTarget(
    private val callback: (Drawable) -> Unit
) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        callback(resource)
    }
    /**
     * Left empty, so nothing is done with the placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
