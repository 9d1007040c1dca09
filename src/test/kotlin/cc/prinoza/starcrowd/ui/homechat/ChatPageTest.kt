package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The chat page, opened as a character card on the main screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatPageTest {

    /** The same user talking from elsewhere: a plain request to the server with this device's id. */
    private fun serverCall(path: String, vararg params: Pair<String, String>): JSONObject {
        val body = (params.toList() + ("cuid" to CustomApplication.getCuid()))
            .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val c = URL(StandInServerApp.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    private fun shows(chat: SoulTalkHomeChatPageActivity, text: String) =
        idleUntil { texts(chat.window.decorView).any { it.contains(text) } }

    private fun lastReply(sceneId: String): String {
        val list = serverCall("/melvaza/dialogue/chatlist", "sceneId" to sceneId).getJSONObject("data").getJSONArray("msgList")
        return list.getJSONObject(list.length() - 1).getString("content")
    }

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
