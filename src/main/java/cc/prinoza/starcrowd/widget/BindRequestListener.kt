/*
 * Reports Glide load success or failure to an optional RecyclingImageView.BindCallback, naming the
 * wrapped view as the source.
 */
package cc.prinoza.starcrowd.widget

import android.graphics.drawable.Drawable
import com.baidu.homework.common.net.RecyclingImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BindRequestListener(
    private val callback: RecyclingImageView.BindCallback?,
    private val view: ExtendRoundRecyclingImageView
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onSuccess(resource, view)
        // Returning false leaves Glide to set the loaded drawable on its target as usual; the
        // callback only observes.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onError(view)
        // Returning false here also lets Glide apply its error drawable to the target.
        return false
    }

}
