package cc.prinoza.starcrowd

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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

/** A finger drawn along a list from one height on it to another, as fractions of its height: down at its top it pulls the refresh header, up at its end the load-more footer. */
fun swipe(list: View, from: Float, to: Float) {
    val at = IntArray(2).also { list.getLocationOnScreen(it) }
    val x = at[0] + list.width / 2f
    val y0 = at[1] + list.height * from
    val y1 = at[1] + list.height * to
    val t = SystemClock.uptimeMillis()
    val screen = list.rootView
    screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0))
    for (i in 1..10) screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0))
    screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 176L, MotionEvent.ACTION_UP, x, y1, 0))
}

/** Swipes up the list, as a user at its end does to load more, until done() holds; answers whether it came to. */
fun swipeUpUntil(list: View, done: () -> Boolean): Boolean = idleUntil(20_000) {
    if (!done()) {
        swipe(list, 0.8f, 0.1f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
    done()
}

/** What an adapter tells its lists from now on, in order: "inserted 20+5" (start+count), "changed 20+5", "changed all". */
fun notices(adapter: RecyclerView.Adapter<*>): List<String> = mutableListOf<String>().also { seen ->
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { seen += "changed all" }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { seen += "changed $positionStart+$itemCount" }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { seen += "inserted $positionStart+$itemCount" }
    })
}

/** Swipes the list up until it holds total rows, then scrolls to its end; answers what its adapter reported meanwhile and the names of the rows shown there. */
fun loadToEnd(list: RecyclerView, total: Int): Pair<List<String>, List<String>> {
    val seen = notices(list.adapter!!)
    assertTrue(swipeUpUntil(list) { list.adapter!!.itemCount == total })
    list.scrollToPosition(total - 1)
    shadowOf(Looper.getMainLooper()).idle()
    return seen to (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
}
