/*
 * Exercises the Messages tab's long-press menu against StandInServerApp's server. The test seeds
 * five chats and pins two over the API. It then pins a third with a real touch on the menu, tries
 * to pin a fourth, which is expected to open the pay page, hides one chat and deletes another.
 * pinned reads the server's dialogue list after each step, so the assertions check what the server
 * stored rather than what the rows show.
 */
package cc.prinoza.starcrowd.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.pay.PayActivitySoulTalk
import cc.prinoza.starcrowd.showTab
import cc.prinoza.starcrowd.views
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The Messages tab: a long press and a touch on its menu pins a chat (past the limit the pay page opens), hides one and deletes one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatListTest {

    /**
     * Set by the test before any helper runs; pinned and row read them.
     */
    private lateinit var user: ServerUser
    private lateinit var main: Activity

    /**
     * Maps each listed chat's sceneId to its isTop value; a chat absent from the map has been
     * hidden or deleted.
     */
    private fun pinned(): Map<Long, Int> =
        user.call("/melvaza/dialogue/list")["list"].asJsonArray.associate { it.asJsonObject["sceneId"].asLong to it.asJsonObject["isTop"].asInt }

    private fun row(name: String): View {
        val list = main.findViewById<RecyclerView>(R.id.chat_list_view)
        var row: View? = null
        idleUntil {
            // Only the current children are searched, since RecyclerView holds views only for
            // laid-out rows.
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> v.findViewById<TextView>(R.id.item_name)?.text == name }
            // as a user would, scrolls down to a chat below the screen's edge
            if (row == null) list.scrollBy(0, list.height / 2)
            row != null
        }
        return row!!
    }

    private fun menu(name: String, item: Int) {
        row(name).performLongClick()
        // The menu appears after the long press is handled, so this waits for the item's id before
        // clicking.
        idleUntil { main.window.decorView.findViewById<View>(item) != null }
        main.window.decorView.findViewById<View>(item).performClick()
        // Runs the work the click posted, so its request is sent before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A long press, then the menu shows inside the screen, and a finger on the pin entry's centre is lifted a moment later. */
    private fun touchPin(name: String) {
        row(name).performLongClick()
        val decor = main.window.decorView
        var card: View? = null
        // The popup menu is taken to be the first shown CardView in the window.
        idleUntil { card = views(decor).firstOrNull { it is CardView && it.isShown }; card != null }
        val at = IntArray(2).also { card!!.getLocationOnScreen(it) }
        // The whole card must lie inside the decor view; for example, a menu opened from a row
        // near the bottom must not hang past the edge. The coordinates are the failure message.
        assertTrue(at.toList().toString(), at[0] >= 0 && at[1] >= 0 && at[0] + card!!.width <= decor.width && at[1] + card!!.height <= decor.height)
        val pin = decor.findViewById<View>(R.id.best_menu)
        pin.getLocationOnScreen(at)
        val x = at[0] + pin.width / 2f
        val y = at[1] + pin.height / 2f
        val down = SystemClock.uptimeMillis()
        // DOWN and UP share one downTime, with 100 ms of clock between them, so the entry receives
        // one short tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun pinsHidesAndDeletes() {
        user = ServerUser.guest()
        // Sending a line to each of scenes 101 to 105 gives the user five chats to list.
        for (id in 101L..105L) user.call("/melvaza/conversation/getresultsv2", "sceneId" to id, "speechText" to "hello")
        // With 101 and 102 pinned, the touch pins 103 as a third, and the menu pin after it is
        // expected to open the pay page instead.
        user.call("/melvaza/conversation/settop", "sceneId" to 101, "isTop" to 1)
        user.call("/melvaza/conversation/settop", "sceneId" to 102, "isTop" to 1)
        main = showTab(SoulTalkChatListFragment())

        touchPin("Lina Rosewood")
        idleUntil { pinned()[103L] == 1 }
        assertEquals(1, pinned()[103L])

        menu("Adrian Cole", R.id.best_menu)
        var next: Intent? = null
        idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(PayActivitySoulTalk::class.java.name, next?.component?.className)

        menu("Adrian Cole", R.id.hide_menu)
        confirm()
        menu("Inspector Hale", R.id.delete_menu)
        confirm()
        // The hidden chat and the deleted chat must both leave the server's list; rows are found
        // by name but checked here by id.
        idleUntil { 104L !in pinned() && 105L !in pinned() }
        // Only the three pinned chats may remain.
        assertEquals(setOf(101L, 102L, 103L), pinned().keys)
    }
}
