/*
 * Each time a drawable is set, resizes the view's width to keep the drawable's aspect ratio at the
 * current view height. It also sets an imageMatrix that scales the drawable by the same factor on
 * both axes.
 */
package cc.prinoza.starcrowd.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.syronix.design.widget.RoundRecyclingImageView

open class FitHorizontalRoundRecyclingImageView : RoundRecyclingImageView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun handleScaleMatrix(drawableWidth: Int, drawableHeight: Int) {
        // 计算宽高缩放比例
        val scale =
            drawableWidth.let { height.times(1f).div(drawableHeight.toFloat()) }
        // For example, a view height of 200 and a 300×150 drawable give scale 200/150 ≈ 1.33 and
        // width ceil(400) = 400.
        val adjustWidth: Int = kotlin.math.ceil((drawableWidth * scale).toDouble()).toInt()
        val layoutParams = layoutParams
        // This needs existing layout params and a measured height; a height of 0 gives scale 0 and
        // width 0.
        layoutParams.width = adjustWidth
        layoutParams.height = height

        setLayoutParams(layoutParams)

        // 通过设置imageMatrix对图片进行缩放
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        imageMatrix = matrix
    }

    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.let {
            handleScaleMatrix(it.intrinsicWidth, it.intrinsicHeight)
        }
        super.setImageDrawable(drawable)
    }
}
