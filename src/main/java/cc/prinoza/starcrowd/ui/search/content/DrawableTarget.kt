/*
 * Adapts Glide's CustomTarget to a plain callback: every loaded drawable goes straight to onReady,
 * and clearing the load does nothing.
 */
package cc.prinoza.starcrowd.ui.search.content

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget(
    private val onReady: (Drawable) -> Unit
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onReady(resource)
    }
    override fun onLoadCleared(placeholder: Drawable?) {}
}
