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
