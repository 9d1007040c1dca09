/*
 * Checks the Explore tab against StandInServerApp's server: a guest's event list is shown inside
 * the main screen, and tapping the first row must start a screen whose intent carries activityId
 * 1.
 */
package cc.prinoza.starcrowd.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.showTab
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The Explore tab lists the server's events and a tap opens the event's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExploreTest {

    @Test
    fun eventOpensItsPage() {
        ServerUser.guest()
        val main = showTab(SoulTalkActivityListFragment())
        var list: RecyclerView? = null
        // Waits for both adapter items and laid-out children, because a click needs a real row
        // view.
        idleUntil { list = main.findViewById(R.id.recyclerView); (list?.adapter?.itemCount ?: 0) > 0 && list!!.childCount > 0 }
        list!!.getChildAt(0).performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        // The id may sit inside a nested, encoded URL, so either the encoded or the plain form
        // passes; the URI string is the failure message.
        assertTrue(next!!.toUri(0), next!!.toUri(0).contains("activityId%3D1") || next!!.toUri(0).contains("activityId=1"))
    }
}
