package cc.prinoza.starcrowd

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shows one tab's fragment full-screen in a plain activity, as the main screen's pager would. */
fun showTab(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

/** The view and every view under it, parents before their children. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

private var lastTap = 0L

/**
 * Taps a view the app throttles: its ClickThrottle keeps the last tap's time across screens, so the clock moves past it first.
 * A user taps only what shows: the view must be shown and have a size.
 */
fun tapThrottled(view: View) {
    assertTrue("not shown or without a size: $view", view.isShown && view.width > 0 && view.height > 0)
    val wait = lastTap + 2_000 - SystemClock.uptimeMillis()
    if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
    view.performClick()
    lastTap = SystemClock.uptimeMillis()
}
