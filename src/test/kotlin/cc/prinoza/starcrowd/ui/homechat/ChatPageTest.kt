package cc.prinoza.starcrowd.ui.homechat

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.tapThrottled
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import cc.prinoza.starcrowd.ui.chat.menu.SoulTalkChatMenuTabItemView
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The chat page, opened as a character card on the main screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatPageTest {

    /** The launcher gets the device its session; then the card's intent opens the chat. */
    private fun openChat(sceneId: String, beforeOpening: () -> Unit = {}): SoulTalkHomeChatPageActivity {
        val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        idleUntil { shadowOf(init.get()).nextStartedActivity != null }
        beforeOpening()
        // a phone has its screenshots folder, which the chat page watches
        File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_PICTURES}/Screenshots").mkdirs()
        val intent = SoulTalkHomeChatPageActivity.createChatIntent(ApplicationProvider.getApplicationContext(), sceneId, 0L, "1")
        return Robolectric.buildActivity(SoulTalkHomeChatPageActivity::class.java, intent).setup().get()
    }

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

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    private fun shows(chat: SoulTalkHomeChatPageActivity, text: String) =
        idleUntil { texts(chat.window.decorView).any { it.contains(text) } }

    private fun send(chat: SoulTalkHomeChatPageActivity, text: String) {
        val page = chat.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkHomeChatPageFragment
        page.binding!!.inputBinding.inputField.setText(text)
        page.binding!!.inputBinding.sendButton.performClick()
    }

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

    private fun menuItems(v: View): List<SoulTalkChatMenuTabItemView> =
        if (v is SoulTalkChatMenuTabItemView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { menuItems(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun menuNewChatClearsTheDialogue() {
        val chat = openChat("103")
        send(chat, "Where did you hide the letters?")
        assertTrue(idleUntil { lastReply("103") != "Where did you hide the letters?" })
        val page = chat.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkHomeChatPageFragment
        page.binding!!.inputBinding.moreButton.performClick()
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); menuItems(chat.window.decorView).isNotEmpty() })
        tapThrottled(menuItems(chat.window.decorView)[0]) // start a new chat
        assertTrue(idleUntil {
            serverCall("/melvaza/dialogue/chatlist", "sceneId" to "103").getJSONObject("data").getJSONArray("msgList").length() == 1
        })
    }

    @Test
    fun leavingReportsTheExitAndOpensThePayPage() {
        StandInServerApp.server.setExitPayPages(true, false)
        // one chat left before, elsewhere: this exit is the second, which shows the trial pay page
        val chat = openChat("104") { serverCall("/melvaza/dialogue/exit", "sceneId" to "101") }
        assertTrue(shows(chat, "Any song you'd like me to play?"))
        idleUntil(1_500) { false } // the exit flag asked at opening lands
        chat.onBackPressed()
        var next: Intent? = null
        assertTrue(idleUntil { next = shadowOf(chat).nextStartedActivity; next != null })
        assertTrue(next!!.getStringExtra("url").orEmpty().let { it.contains("page/singlepay") && it.contains("pageType=2") })
        assertTrue(idleUntil { StandInServerApp.server.reports().any { it["path"] == "/melvaza/dialogue/exit" && it["sceneId"] == "104" } })
    }
}
