package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import android.os.Looper
import java.time.Duration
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
}
