/*
 * Forwards NetImg bind results to an optional RecyclingImageView.BindCallback, always naming the
 * wrapped view instead of the ImageView the loader passes, and does nothing when the callback is
 * null.
 */
package cc.prinoza.starcrowd.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.baidu.homework.common.net.RecyclingImageView
import com.baidu.homework.common.net.img.NetImg

class BindCallbackAdapter(
    private val callback: RecyclingImageView.BindCallback?,
    private val view: ExtendRoundRecyclingImageView
) : NetImg.BindCallback {
    override fun onSuccess(drawable: Drawable, imageView: ImageView) {
        callback?.onSuccess(drawable, this.view)
    }

    override fun onError(imageView: ImageView) {
        callback?.onError(this.view)
    }


}
