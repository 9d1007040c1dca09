/*
 * A wrapper for one root view that maps a boolean to VISIBLE or GONE, and subclasses can override
 * it.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.view.View

open class VisibilityView(val root: View) {

    open fun setVisible(isShow: Boolean) {
        if (isShow) {
            root.visibility = View.VISIBLE
        } else {
            root.visibility = View.GONE
        }
    }
}
