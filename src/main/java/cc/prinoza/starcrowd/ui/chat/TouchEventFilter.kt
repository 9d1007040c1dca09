/*
 * Touch callback that lets events pass on to later handlers. ACTION_DOWN (action 0), every other
 * action and a null event all yield false.
 */
package cc.prinoza.starcrowd.ui.chat

import android.view.MotionEvent

// Never consumes the touch event
internal object TouchEventFilter : (MotionEvent?) -> Boolean {
    override fun invoke(event: MotionEvent?): Boolean = when (event?.action) {
        0 -> {

                false
        }

        else -> {
            false
        }
    }
}
