/*
 * A ConstraintLayout that hands its measured width and height to an optional callback after every
 * measure pass, even when the size stays the same.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 每次测量完成后 把测量得到的宽高通知给 sizeChangedListener
 */
class SizeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var sizeChangedListener: ((width: Int, height: Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so measuredWidth and measuredHeight hold this pass's result when the
        // listener reads them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        sizeChangedListener?.invoke(measuredWidth, measuredHeight)
    }
}
