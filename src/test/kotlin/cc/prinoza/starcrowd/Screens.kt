package cc.prinoza.starcrowd

import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shows one tab's fragment full-screen in a plain activity, as the main screen's pager would. */
fun showTab(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

private var lastTap = 0L

/** Taps a view the app throttles: its ClickThrottle keeps the last tap's time across screens, so the clock moves past it first. */
fun tapThrottled(view: View) {
    val wait = lastTap + 2_000 - SystemClock.uptimeMillis()
    if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
    view.performClick()
    lastTap = SystemClock.uptimeMillis()
}
