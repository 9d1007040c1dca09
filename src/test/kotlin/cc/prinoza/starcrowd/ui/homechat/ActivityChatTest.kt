package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** An event's task chat, opened with its activity id, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ActivityChatTest {

    @Test
    fun activityChatShowsItsTaskAndEvaluates() {
        val chat = openChat("105", activityId = 1)
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, "one small clue at a time"))
        // the task's lines come in one by one (about a second each); the page takes input when all are in
        assertTrue(idleUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); chatPage(chat).currentFragment!!.messageListPresenter!!.isListLoaded() })
        send(chat, "Did you find out who took the key?")
        val item = (chat.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkHomeChatPageFragment).currentFragment!!
        assertTrue(idleUntil(20_000) { item.childFragmentManager.findFragmentByTag("TaskFeedbackDialog")?.view != null })
        assertTrue(texts(item.childFragmentManager.findFragmentByTag("TaskFeedbackDialog")!!.requireView()).contains("Task complete: find out who took the key"))
    }

    @Test
    fun completingAnEventsFirstTaskUnlocksTheNextScene() {
        // a window on screen, as on a device (Robolectric marks windows visible on request only): the unlock animations run
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val chat = openChat("102", activityId = 3)
        assertTrue(idleUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); chatPage(chat).currentFragment!!.messageListPresenter!!.isListLoaded() })
        send(chat, "Where is the lost map hidden?")
        val item = chatPage(chat).currentFragment!!
        // the unlock animations play (their assets), then the unlock dialog shows
        assertTrue(idleUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            item.childFragmentManager.findFragmentByTag("TaskUnlockDialog")?.view != null
        })
        val dialog = item.childFragmentManager.findFragmentByTag("TaskUnlockDialog")!!.requireView()
        assertTrue(texts(dialog).toString(), texts(dialog).contains("Now you can talk to Tobin Ashford"))
        // "enter chat" opens the unlocked character's chat, outside the event
        dialog.findViewById<View>(R.id.unlock_chat).performClick()
        val unlocked = started(chat, SoulTalkHomeChatPageActivity::class.java)!!
        assertEquals("102", unlocked.getStringExtra("sceneId"))
        assertEquals(0L, unlocked.getLongExtra("activityId", -1))
        // and the event's next scene now opens with its task
        val next = chatScreen("106", activityId = 3)
        assertTrue(texts(next.window.decorView).toString(), shows(next, "Reads cards by candlelight"))
    }
}
