/*
 * Two Activity extensions for edge-to-edge screens: the first lets the window draw under clear
 * status and navigation bars, and the second pads the content view by the bar sizes so content
 * isn't covered by them.
 */
package systembar

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** 状态栏和导航栏透明，内容画到系统栏下面 */
fun Activity.enableTransparentSystemBar() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

/** 内容区按系统栏的高度留出上下内边距 */
fun Activity.applyWindowInsetsForSystemBar() {
    val content = findViewById<View>(android.R.id.content) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}
