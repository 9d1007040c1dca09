/*
 * Caps a ScrollView's height at a configurable maximum and leaves width measurement to ScrollView.
 * The cap comes from the maxHeight XML attribute in init and defaults to Int.MAX_VALUE, which
 * means no cap. setMaxHeight can replace it later, and onMeasure rewrites only the height spec
 * before delegating.
 */
package cc.prinoza.starcrowd.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import cc.prinoza.starcrowd.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var maxHeight = Int.MAX_VALUE

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight = typedArray.getDimensionPixelSize(
            R.styleable.MaxHeightScrollView_maxHeight,
            Int.MAX_VALUE
        )
        typedArray.recycle() // 别忘了释放 TypedArray
    }

    fun setMaxHeight(maxHeight: Int) {
        // The value is in pixels. Nothing requests a new layout here, so the new cap applies at
        // the next measure pass.
        this.maxHeight = maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height keeps the parent's mode and size, capped at maxHeight; an unspecified height is
        // measured as AT_MOST maxHeight.
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val constrainedHeightMeasureSpec = when (heightMode) {
            // For example, if the parent offers EXACTLY 800 and maxHeight is 500, the view is
            // measured at exactly 500.
            MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(minOf(heightSize, maxHeight), MeasureSpec.EXACTLY)
            MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(minOf(heightSize, maxHeight), MeasureSpec.AT_MOST)
            else -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, constrainedHeightMeasureSpec)
    }
}
