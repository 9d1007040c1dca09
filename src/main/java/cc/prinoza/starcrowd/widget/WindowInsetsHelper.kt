/*
 * Watches keyboard (IME) insets on an activity's decor view and reports changes in visibility or
 * height to a single listener. The insets listener installed in init remembers the last reported
 * pair and calls back only when either value differs. setVisibilityListener wraps a lambda in
 * ListenerAdapter and replaces any listener set before.
 */
package cc.prinoza.starcrowd.widget

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class WindowInsetsHelper(activity: Activity?) {

    interface OnInsetsChangedListener {
        fun onInsetsChanged(imeVisible: Boolean, imeHeight: Int)
    }

    interface InsetsHeightProvider {
        fun getHeight(): Int
    }

    private var listener: OnInsetsChangedListener? = null

    private var imeVisible: Boolean = false
    private var imeHeight: Int = 0

    init {
        // When the activity, window or decor view is null, nothing is installed and no callback
        // ever fires.
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val newImeHeight = systemInsets.bottom
                val newImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

                // Because the pair starts at false and 0, a first dispatch with the keyboard
                // hidden at height 0 reports nothing.
                if (imeVisible != newImeVisible || imeHeight != newImeHeight) {
                    imeVisible = newImeVisible
                    imeHeight = newImeHeight

                    listener?.onInsetsChanged(imeVisible, imeHeight)
                }

                // The insets are returned unchanged, so they are not consumed here.
                insets
            }
        }
    }

    fun setListener(listener: OnInsetsChangedListener?) {
        this.listener = listener
    }

    fun setVisibilityListener(callback: ((visible: Boolean, height: Int) -> Unit)?) {
        setListener(ListenerAdapter(callback))
    }

    class ListenerAdapter(
        private val callback: ((visible: Boolean, height: Int) -> Unit)?
    ) : OnInsetsChangedListener {
        override fun onInsetsChanged(imeVisible: Boolean, imeHeight: Int) {
            callback?.invoke(imeVisible, imeHeight)
        }
    }
}
