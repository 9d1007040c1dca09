package listener

import android.view.View

/**
 * Click on a row of a list dialog. Only the position is required; a click that comes with its
 * view reports the position, and dismissal is ignored unless overridden.
 */
fun interface ViewClickListener {
    fun onItemClick(position: Int)

    fun onItemClick(view: View, position: Int) {
        onItemClick(position)
    }

    fun dismiss() {
    }
}
