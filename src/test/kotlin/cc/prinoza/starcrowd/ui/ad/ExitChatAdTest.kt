package cc.prinoza.starcrowd.ui.ad

import android.widget.TextView
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.newads.strategy.InterAdStrategy
import cc.prinoza.starcrowd.ui.homechat.chatPage
import cc.prinoza.starcrowd.ui.homechat.chatScreen
import cc.prinoza.starcrowd.views
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Leaving an event chat on the exit that the server flags for an interstitial: the ad can't show on the closing page, and the app goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExitChatAdTest {

    @Test
    fun leavingAnEventChatWhoseExitAdCannotShowReturnsToTheApp() {
        returningColdStart()
        val chat = chatScreen("105", activityId = 1)
        // the task's lines come in, an interstitial is cached, and the exit flag asked at opening lands
        assertTrue(runClock(500) { chatPage(chat).currentFragment?.messageListPresenter?.isListLoaded() == true && InterAdStrategy.isAvailable() })
        idleUntil(1_500) { false }
        chat.onBackPressed()
        val exit = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == "Exit" }
        exit.performClick()
        assertTrue(runClock { StandInServerApp.server.reports().any { it["path"] == "/melvaza/dialogue/exit" && it["sceneId"] == "105" } })
        idleUntil(1_000) { false } // the ad's failed show is answered on the main looper
        assertTrue(chat.isFinishing)
    }
}
