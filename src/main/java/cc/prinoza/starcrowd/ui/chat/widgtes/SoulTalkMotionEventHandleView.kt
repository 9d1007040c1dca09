package cc.prinoza.starcrowd.ui.chat.widgtes

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.Window
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Sits in a popup and, while attached, hands every touch of its whole window to the listener
 * before the views get it, so the popup can tell a touch or drag outside itself and close. The
 * touch itself then goes on as usual.
 */
class SoulTalkMotionEventHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface DispatchTouchEventListener {
        fun onDispatchTouchEvent(ev: MotionEvent?)
    }

    private var listener: DispatchTouchEventListener? = null
    private var window: Window? = null
    private var original: Window.Callback? = null
    private var hook: Window.Callback? = null

    fun setDispatchTouchEventListener(listener: DispatchTouchEventListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = findActivity(context)?.window ?: return
        val original = window.callback ?: return
        val hook = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(Window.Callback::class.java)
        ) { _, method, args ->
            // A hook left behind another wrapper after detach only passes events on.
            if (method.name == "dispatchTouchEvent" && this.hook != null) {
                listener?.onDispatchTouchEvent(args?.get(0) as? MotionEvent)
            }
            try {
                method.invoke(original, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as Window.Callback
        window.callback = hook
        this.window = window
        this.original = original
        this.hook = hook
    }

    override fun onDetachedFromWindow() {
        // Put the window's own callback back unless something wrapped it after this view did.
        if (window?.callback === hook) {
            window?.callback = original
        }
        window = null
        original = null
        hook = null
        super.onDetachedFromWindow()
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
