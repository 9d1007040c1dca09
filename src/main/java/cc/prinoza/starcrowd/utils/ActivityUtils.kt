package cc.prinoza.starcrowd.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keyboard height listeners, one per activity. The height is the part of the window the keyboard
 * covers, in px; 0 means it is closed.
 */
object ActivityUtils {
    // The watcher holds its activity, so the map holds it weakly; the decor view's observer keeps it alive.
    private val watchers = WeakHashMap<Activity, WeakReference<KeyboardWatcher>>()

    private class KeyboardWatcher(
        private val activity: Activity,
        private val listener: (Int) -> Unit,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastHeight = -1

        override fun onGlobalLayout() {
            notify(false)
        }

        fun notify(force: Boolean) {
            val height = keyboardHeight(activity)
            // Layout passes fire often; listeners hear only changes unless forced.
            if (force || height != lastHeight) {
                lastHeight = height
                listener(height)
            }
        }
    }

    /** A covered part under a quarter of the window is a navigation bar, not a keyboard. */
    private fun keyboardHeight(activity: Activity): Int {
        val decorView = activity.window.decorView
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        val covered = decorView.height - frame.bottom
        return if (covered > decorView.height / 4) covered else 0
    }

    /** Replaces the activity's listener, if it had one. */
    @JvmStatic
    fun registerKeyboardListener(activity: Activity, listener: (Int) -> Unit) {
        unregisterKeyboardListener(activity)
        val watcher = KeyboardWatcher(activity, listener)
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(watcher)
        watchers[activity] = WeakReference(watcher)
    }

    @JvmStatic
    fun unregisterKeyboardListener(activity: Activity) {
        val watcher = watchers.remove(activity)?.get() ?: return
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(watcher)
    }

    /** Measures again and tells the activity's listener the height, changed or not. */
    @JvmStatic
    fun refresh(activity: Activity) {
        watchers[activity]?.get()?.notify(true)
    }
}
