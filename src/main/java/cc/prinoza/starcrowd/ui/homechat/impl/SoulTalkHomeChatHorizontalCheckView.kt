/*
 * Wraps a ViewPager2 child and turns taps into single- and double-click callbacks and wide
 * horizontal drags into left or right swipe callbacks. onViewAdded records the pager, and every
 * event passes through the gesture detector first. While the pager's user input is disabled,
 * dispatchTouchEvent runs the swipe check itself and may consume the event before children see it;
 * otherwise onInterceptTouchEvent runs it. Both paths share initialX and initialY as the drag
 * origin.
 */
package cc.prinoza.starcrowd.ui.homechat.impl

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class SoulTalkHomeChatHorizontalCheckView : FrameLayout {
    var viewPage: ViewPager2? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var onHorizontalScrollListener: (isRight: Boolean) -> Unit = {}
    var onSingClickListener: (() -> Unit)? = {}
    var onDoubleClickListener: (() -> Unit)? = {}

    var initialX = 0f
    var initialY = 0f
    var touchSlop = 2 * ViewConfiguration.get(context).scaledTouchSlop

    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingClickListener?.invoke()
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleClickListener?.invoke()
            return false
        }
    })


    private fun handleInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y

                // With the pager's input disabled, a down event is consumed here, so children
                // never receive it.
                if (viewPage?.isUserInputEnabled?.not() == true) {
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY

                // Horizontal movement is weighted at half to favour vertical scrolling
                val xDiff = abs(dx) * 0.5f
                val yDiff = abs(dy) * 1

                // Fires only when the halved horizontal distance beats the slop, the vertical
                // distance and 100, so raw dx must exceed 200 px: dx=250 and dy=40 give 125
                // against 40, firing with isRight true.
                if ((xDiff > touchSlop || yDiff > touchSlop) && xDiff > yDiff && xDiff > 100) {
                    onHorizontalScrollListener.invoke(dx > 0)
                    // Resetting the origin lets one long drag fire again after each further
                    // stretch past the threshold.
                    initialX = ev.x
                    initialY = ev.y

                    return true
                }
            }
        }

        return false
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (null != ev){
            // Fed before anything below can consume the event, so taps are still detected when
            // this view keeps it.
            gestureDetector.onTouchEvent(ev)
        }
        if (viewPage?.isUserInputEnabled?.not() == true) {
            if (null != ev && handleInterceptTouchEvent(ev)) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (handleInterceptTouchEvent(ev)) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        if (child is ViewPager2) {
            // If several pagers are added, the latest one is used.
            viewPage = child
        }
    }
}
