package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps a scrollable child of the chat list: while a touch starts on it, the parents are asked
 * not to intercept, so the child keeps the gesture.
 */
class SoulTalkNestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var allScrollDisabled = false
    private var onTouchWhileDisabled: (() -> Unit)? = null

    /** While disabled, the host takes every touch itself and tells onTouch on touch-down. */
    fun setDisAllScroll(disabled: Boolean, onTouch: () -> Unit) {
        allScrollDisabled = disabled
        onTouchWhileDisabled = if (disabled) onTouch else null
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (allScrollDisabled) {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) onTouchWhileDisabled?.invoke()
            return true
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (e.action == MotionEvent.ACTION_DOWN && child != null &&
            (child.canScrollHorizontally(1) || child.canScrollHorizontally(-1) ||
                child.canScrollVertically(1) || child.canScrollVertically(-1))
        ) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(e)
    }
}
