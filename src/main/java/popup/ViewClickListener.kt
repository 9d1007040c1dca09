package popup

import android.view.View

/**
 * Click on a row of a popup list, and the popup's dismissal.
 */
interface ViewClickListener {
    fun onClick(view: View, position: Int)

    fun dismiss()
}
