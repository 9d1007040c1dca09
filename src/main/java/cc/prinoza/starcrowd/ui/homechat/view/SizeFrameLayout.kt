/*
 * A FrameLayout that passes its measured width and height to an optional callback at the end of
 * every measure pass, even when the size is unchanged.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 每次测量完成后 把测量得到的宽高通知给 sizeChangedListener
 */
class SizeFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var sizeChangedListener: ((width: Int, height: Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring through super first makes the values read on the next line current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        sizeChangedListener?.invoke(measuredWidth, measuredHeight)
    }
}
