/*
 * A spacer view whose height matches the status bar height reported by a helper built on the
 * hosting Activity. When the context is not an Activity or no positive height is reported, it
 * falls back to 44dp.
 */
package cc.prinoza.starcrowd.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import cc.prinoza.starcrowd.utils.StatusBarHelper

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Built on first access; it is null when the context is not itself an Activity.
     */
    private val statusBarManager by lazy {
        (context as? Activity)?.let { StatusBarHelper(it) }
    }

    /**
     * Truncates the density-scaled value; for example, 44dp at density 3.0 gives 132.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 动态获取状态栏高度
        val statusBarHeight = statusBarManager?.getStatusBarHeightPx() ?: 0

        // 根据动态获取的高度或默认值动态设置测量高度
        val finalHeight = when {
            statusBarHeight > 0 -> statusBarHeight
            else -> dp2px(44)
        }

        // Replaces the parent's mode and size with EXACTLY, so in every mode the view takes this
        // height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY)
        )
    }
}
