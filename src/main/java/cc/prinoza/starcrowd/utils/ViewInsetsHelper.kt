package cc.prinoza.starcrowd.utils

import android.view.View

/**
 * Keeps views clear of the status and navigation bars, and reads a view's position on screen.
 * A null view is ignored.
 */
object ViewInsetsHelper {

    // Index 0 is x, index 1 is y, in screen pixels
    fun getLocationOnScreen(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    // Top padding becomes the status bar height; the other paddings stay
    fun applyTopInset(view: View?, topInsetPx: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, topInsetPx, view.paddingRight, view.paddingBottom)
    }

    // Bottom padding becomes the navigation bar height; the other paddings stay
    fun applyBottomInset(view: View?, bottomInsetPx: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInsetPx)
    }

    // The view is a spacer as tall as the status bar
    fun applyStatusBarHeight(view: View?, statusBarHeightPx: Int) {
        val params = view?.layoutParams ?: return
        params.height = statusBarHeightPx
        view.layoutParams = params
    }
}
