/*
 * Turns raw touch events into a press-and-slide gesture for recording audio, reporting each step
 * to one listener. onTouchEvent maps a down to a press and a move to an inside or outside
 * transition. An up, or a system cancel, maps to confirm or cancel, chosen by whether the raw
 * screen point lies within the view's on-screen bounds. buttonState keeps each transition from
 * firing twice in a row. currentEvent marks a started press, so a release without one is ignored.
 * Finishing disables the view, so it must be re-enabled before the next press.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class SoulTalkAudioRecordButton : AppCompatTextView {
    enum class ButtonState {
        None,
        Pressed,
        Outside,
        Inside,
        Cancel,
        Confirm,
    }

    interface AudioRecordListener {
        fun onPress()
        fun onMoveInside2()
        fun onMoveOutside2()
        fun onCancel2()
        fun onConfirm2()
    }

    private var listener: AudioRecordListener? = null
    var buttonState: ButtonState = ButtonState.None

    /**
     * Set to the press time on press and cleared on finish; while empty, onCancel and onConfirm do
     * nothing.
     */
    private var currentEvent: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    )

    fun setListener(listener: AudioRecordListener?) {
        this.listener = listener
    }

    /**
     * Compares screen coordinates with the view's on-screen rectangle, edges included: with left
     * 100 and width 200, x of both 100 and 300 counts as inside.
     */
    private fun isInsideButton(x: Float, y: Float): Boolean {
        val arr = IntArray(2)
        getLocationOnScreen(arr)
        val left = arr[0]
        val top = arr[1]
        val right = left + width
        val bottom = top + height
        return x in left.toFloat()..right.toFloat() && y in top.toFloat()..bottom.toFloat()
    }

    private fun onInsidePress() {
        if (!isEnabled) return
        if (buttonState == ButtonState.Pressed) return

        currentEvent = "${System.currentTimeMillis()}"
        isPressed = true
        buttonState = ButtonState.Pressed
        listener?.onPress()
    }

    private fun onMoveInside() {
        if (!isEnabled) return
        if (buttonState == ButtonState.Inside) return

        // Repeated moves within the bounds report once; the first move after a press always
        // reports, because the state is still Pressed.
        buttonState = ButtonState.Inside
        listener?.onMoveInside2()
    }

    private fun onMoveOutside() {
        if (!isEnabled) return
        if (buttonState == ButtonState.Outside) return

        buttonState = ButtonState.Outside
        listener?.onMoveOutside2()
    }

    private fun onCancel() {
        if (!isEnabled) return
        if (buttonState == ButtonState.Cancel) return

        if (TextUtils.isEmpty(currentEvent)) return

        currentEvent = ""
        // The view stays disabled afterwards, so every handler here returns early until the owner
        // sets isEnabled back to true.
        isEnabled = false
        isPressed = false
        buttonState = ButtonState.Cancel
        listener?.onCancel2()
        // The listener sees Cancel during its callback, then the state returns to None.
        buttonState = ButtonState.None
    }

    private fun onConfirm() {
        if (!isEnabled) return
        if (buttonState == ButtonState.Confirm) return

        if (TextUtils.isEmpty(currentEvent)) return

        currentEvent = ""
        isEnabled = false
        isPressed = false
        buttonState = ButtonState.Confirm
        listener?.onConfirm2()
        buttonState = ButtonState.None
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        val touchInsideButton = isInsideButton(event.rawX, event.rawY)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onInsidePress()
                result = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchInsideButton) onMoveInside()
                else onMoveOutside()
                result = true
            }

            MotionEvent.ACTION_UP -> {
                if (touchInsideButton) onConfirm()
                else onCancel()
                result = true
            }

            MotionEvent.ACTION_CANCEL -> {
                //系统回收事件
                onCancel()
                result = true
            }

            else -> {
                result = false
            }
        }
        return result
    }
}
