package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The chat page, opened as a character card on the main screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatPageTest {

    @Test
    fun openingShowsOpeningLineAndEarlierMessages() {
        val chat = openChat("101") { serverCall("/melvaza/conversation/getresultsv2", "sceneId" to "101", "speechText" to "Take us to Orion") }
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, "Welcome aboard"))
        assertTrue(shows(chat, "Take us to Orion"))
        assertTrue(shows(chat, lastReply("101")))
    }

    @Test
    fun sendingShowsTheMessageAndTheStreamedReply() {
        val chat = openChat("102")
        assertTrue(shows(chat, "Pull up a chair"))
        send(chat, "Tell me about the lighthouse map")
        assertTrue(shows(chat, "Tell me about the lighthouse map"))
        idleUntil { lastReply("102") != "Tell me about the lighthouse map" }
        val reply = lastReply("102")
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, reply))
    }
}
