/*
 * Each time a drawable is set, sets an imageMatrix that scales the drawable uniformly so its width
 * equals the view's current width. The matrix has no translation, so the drawable's top-left
 * corner stays at the view's origin.
 */
package cc.prinoza.starcrowd.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.syronix.design.widget.RoundRecyclingImageView

open class FitTopRoundRecyclingImageView : RoundRecyclingImageView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun handleScaleMatrix(drawableWidth: Int) {
        // 计算宽度缩放比例
        val scale =
            drawableWidth.let { width.times(1f).div(drawableWidth.toFloat()) }
        // 通过设置imageMatrix对图片进行缩放
        val matrix = Matrix()
        // For example, a 1080 px wide view and a 540 px wide drawable give a scale of 2.0 on both
        // axes.
        matrix.postScale(scale, scale)
        imageMatrix = matrix
    }

    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.let {
            handleScaleMatrix(it.intrinsicWidth)
        }
        super.setImageDrawable(drawable)
    }
}
