/*
 * Wraps a GestureDetector and records whether a single tap has happened.
 */
package app.ads.support

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(context: Context) : GestureDetector.SimpleOnGestureListener() {
        /**
         * The detector reports back to this listener, so only events passed through onTouch can
         * set the flag.
         */
        private val gestureDetector: GestureDetector = GestureDetector(context, this)
        /**
         * The flag stays true across later touches until resetTap clears it.
         */
        var tapDetected: Boolean = false
            private set

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            tapDetected = true
            return super.onSingleTapUp(e)
        }

        fun onTouch(event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }

        fun resetTap() {
            tapDetected = false
        }
    }
