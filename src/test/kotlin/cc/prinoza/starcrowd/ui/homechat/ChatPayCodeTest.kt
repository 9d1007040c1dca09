package cc.prinoza.starcrowd.ui.homechat

import android.view.View
import android.webkit.WebView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.pay.PayActivitySoulTalk
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** A chat answer whose error code asks for payment opens the half-screen pay page (a class of its own: the user is left with no chats today). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatPayCodeTest {

    @Test
    fun aChatOverTheDailyLimitOpensThePayPage() {
        val chat = openChat("106") { // the unpaid user has had all of today's chats
            repeat(100) { serverCall("/melvaza/conversation/getresultsv2", "sceneId" to "106", "speechText" to "Hello again $it") }
        }
        assertTrue(shows(chat, "Hello again 99"))
        send(chat, "One more time")
        val intent = started(chat, PayActivitySoulTalk::class.java)
        assertNotNull(intent)
        val pay = Robolectric.buildActivity(PayActivitySoulTalk::class.java, intent).setup().get()
        val page = pay.findViewById<View>(R.id.container)
        assertTrue(page.isShown && views(page).any { it is WebView })
    }
}
