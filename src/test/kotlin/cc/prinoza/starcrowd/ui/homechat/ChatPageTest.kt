package cc.prinoza.starcrowd.ui.homechat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ChatInputDialogBinding
import app.ui.binding.RelativeProfileBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ServerUser
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.hybrid.answer
import cc.prinoza.starcrowd.hybrid.sendAction
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.tapThrottled
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMemoryNameEditDialogFragment
import cc.prinoza.starcrowd.ui.chat.menu.SoulTalkChatMenuTabItemView
import java.net.URL
import java.time.Duration
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAudioRecord

/** The chat page, opened as a character card on the main screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatPageTest {

    @Test
    fun openingShowsOpeningLineAndEarlierMessages() {
        // One seeded exchange in 101: the screen must show the opening line, the seeded user text
        // and the server's last reply.
        val chat = openChat("101") { serverCall("/melvaza/conversation/getresultsv2", "sceneId" to "101", "speechText" to "Take us to Orion") }
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, "Welcome aboard"))
        assertTrue(shows(chat, "Take us to Orion"))
        assertTrue(shows(chat, lastReply("101")))
    }

    @Test
    fun theHeaderShowsTheNameWhichOpensTheProfile() {
        val chat = openChat("101")
        val name = chatPage(chat).binding!!.listItemBinding.textView
        // Each poll advances 100 ms; the header name must be visible and read "Mira Vale".
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); name.isShown && name.text.toString() == "Mira Vale" })
        tapThrottled(name)
        var profile: View? = null
        // The profile is the fragment in the activity's insertLayout. Its FrameLayout root's first
        // child binds as RelativeProfileBinding.
        assertTrue(idleUntil { profile = chat.supportFragmentManager.findFragmentById(R.id.insertLayout)?.view; profile?.isShown == true })
        assertEquals("Mira Vale", RelativeProfileBinding.bind((profile as FrameLayout).getChildAt(0)).countText.text.toString())
    }

    @Test
    fun sendingShowsTheMessageAndTheStreamedReply() {
        val chat = openChat("102")
        assertTrue(shows(chat, "Pull up a chair"))
        send(chat, "Tell me about the lighthouse map")
        assertTrue(shows(chat, "Tell me about the lighthouse map"))
        // The server's array must have more than one entry, and entry 1 must hold the sent text.
        assertTrue(idleUntil { serverMessages("102").let { it.length() > 1 && it.getJSONObject(1).getString("content") == "Tell me about the lighthouse map" } })
        val reply = lastReply("102")
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, reply))
    }

    @Test
    fun aSceneOpenedPastTheCacheShowsItsEarlierMessages() {
        // History is seeded for scene 102 while 101 is the one opened. The jump to 102 with
        // ignoreCache set must still show that seeded message.
        val chat = openChat("101") { serverCall("/melvaza/conversation/getresultsv2", "sceneId" to "102", "speechText" to "Where does the lighthouse map lead") }
        assertTrue(shows(chat, "Welcome aboard"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        chatPage(chat).handleJumpIntent(SoulTalkHomeChatPageActivity.createChatIntent(app, "102", 0L, "1").putExtra("ignoreCache", true))
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, "Where does the lighthouse map lead"))
    }

    @Test
    fun callHearsTheRecordingPlaysAReplyAndHangsUpWithTheRecordInTheChat() {
        // The microphone permission is granted before the call starts.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val pcm = spokenPcm("tell me a story")
        var heard = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // The sleep follows the request size: 1600 samples wait 100 ms. Every read returns
                // the full size, zero-filled, so silence follows once pcm runs out.
                Thread.sleep(size / 16L) // a microphone hands 16 samples a millisecond: the words, then silence
                val n = minOf(size, pcm.size - heard)
                data.fill(0, offset, offset + size)
                // heard counts only the speech samples copied in, not the padding.
                if (n > 0) pcm.copyInto(data, offset, heard, heard + n).also { heard += n }
                return size
            }
        })
        val chat = openChat("101") {
            // Logs in a user and seeds "Call me" in scene 101 with that user's session before the
            // page opens.
            ServerUser.login("caller@example.com").call("/melvaza/conversation/getresultsv2", "sceneId" to 101, "speechText" to "Call me")
        }
        assertTrue(shows(chat, "Call me"))
        // closeButton on the input row starts the call. The started web activity is then built by
        // hand from that intent.
        tapThrottled(chatPage(chat).binding!!.inputBinding.closeButton)
        var started: Intent? = null
        assertTrue(idleUntil { started = shadowOf(chat).nextStartedActivity; started?.component?.className == SoulTalkHyWebActivity::class.java.name })
        val call = Robolectric.buildActivity(SoulTalkHyWebActivity::class.java, started).setup().get()
        val web = shadowOf(call.webView.view)

        call.sendAction("startAudioRecord")
        // Recording counts as started once the page has been sent an audioRecordListener( call.
        assertTrue(idleUntil { web.lastEvaluatedJavascript?.contains("audioRecordListener(") == true })
        assertTrue(idleUntil { heard >= pcm.size })
        // The condition is never true, so this only lets time pass with the looper idling; its
        // result is ignored.
        idleUntil(500) { false }
        // The stop reply must have code 0, a transcript containing "story", and an audioUrl ending
        // in one of the server's stored file names.
        val stopped = JSONObject(call.answer(call.sendAction("stopAudioRecord", "{\"needTransText\":1,\"sceneId\":101}"), 40_000)!!)
        assertEquals(0, stopped.getInt("code"))
        assertTrue(stopped.getString("msg"), stopped.getString("msg").lowercase().contains("story"))
        val audioUrl = stopped.getString("audioUrl")
        assertTrue(StandInServerApp.server.storedFiles().any { audioUrl.endsWith(it) })

        // A real TTS result for "Hello" is fetched, and its audio is sent as one base64 chunk that
        // both starts and ends the stream.
        val reply = URL(StandInServerApp.server.baseUrl() + "/melvaza/dialogue/tts?text=Hello").readText()
        val wav = URL(JSONObject(reply).getJSONObject("data").getString("audioUrl")).readBytes()
        call.sendAction("playTTSStream", JSONObject().put("isStart", 1).put("isEnd", 1)
            .put("audioData", Base64.getEncoder().encodeToString(wav)).toString())
        assertTrue(idleUntil { web.lastEvaluatedJavascript?.contains("updateTTSAudioState(") == true })

        // Hanging up with the recording's URL as the message must finish the call and show that
        // URL in the chat.
        call.sendAction("audioChatHangUp", JSONObject().put("sceneId", 101).put("message", audioUrl).toString())
        assertTrue(idleUntil { call.isFinishing })
        assertTrue(shows(chat, audioUrl))
    }

    @Test
    fun callAllowedAfterTheScreenTurnedDuringTheMicrophoneQuestionOpensTheCallPage() {
        // The controller is kept so the same activity can be given a configuration change later.
        val screen = openChatScreen("101") { ServerUser.login("caller@example.com") }
        assertTrue(loaded(screen.get()))
        tapThrottled(chatPage(screen.get()).binding!!.inputBinding.closeButton)
        var asked: Intent? = null
        // The permission question appears as an activity started for result; its intent is what
        // receiveResult answers.
        assertTrue(idleUntil { asked = shadowOf(screen.get()).nextStartedActivityForResult?.intent; asked != null })
        // the phone turns while the system asks for the microphone, and the new screen gets the answer
        screen.configurationChange(Configuration(screen.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // The grant and the result go to screen.get(), the activity as it is after the rotation.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(screen.get()).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.RECORD_AUDIO))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        assertTrue(started(screen.get(), SoulTalkHyWebActivity::class.java) != null)
    }

    @Test
    fun trialCardRenamesTheCharacter() {
        val chat = openChat("106")
        var use: View? = null
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The trial card's use button is a visible Button with the id action.
            use = views(chat.window.decorView).firstOrNull { it is Button && it.id == R.id.action && it.isShown }
            use != null
        })
        tapThrottled(use!!)
        var dialog: View? = null
        assertTrue(idleUntil {
            // The rename dialog is looked up among the current chat fragment's child fragments.
            dialog = chatPage(chat).currentFragment!!.childFragmentManager.fragments.filterIsInstance<SoulTalkChatMemoryNameEditDialogFragment>().firstOrNull()?.view
            dialog != null
        })
        val name = ChatInputDialogBinding.bind(dialog!!)
        name.inputField.setText("Madame Nyx")
        name.cancelButton.performClick() // the dialog's save button
        // The new name must reach the server's chatbotName for 106 and the header text.
        assertTrue(idleUntil { serverCall("/melvaza/dialogue/chatlist", "sceneId" to "106").getJSONObject("data").getString("chatbotName") == "Madame Nyx" })
        assertTrue(texts(chat.window.decorView).toString(), idleUntil { chatPage(chat).binding!!.listItemBinding.textView.text.toString() == "Madame Nyx" })
    }

    private fun menuItems(v: View) = views(v).filterIsInstance<SoulTalkChatMenuTabItemView>()

    @Test
    fun menuNewChatClearsTheDialogue() {
        val chat = openChat("103")
        send(chat, "Where did you hide the letters?")
        // Passes once the server's last reply is something other than the sent text.
        assertTrue(idleUntil { lastReply("103") != "Where did you hide the letters?" })
        chatPage(chat).binding!!.inputBinding.moreButton.performClick()
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); menuItems(chat.window.decorView).isNotEmpty() })
        tapThrottled(menuItems(chat.window.decorView)[0]) // start a new chat
        assertTrue(idleUntil {
            // A new chat leaves the server holding exactly one message for scene 103.
            serverMessages("103").length() == 1
        })
    }

    @Test
    fun leavingReportsTheExitAndOpensThePayPage() {
        // The server's exit pay page settings are fixed before the chat opens.
        StandInServerApp.server.setExitPayPages(true, false)
        // one chat left before, elsewhere: this exit is the second, which shows the trial pay page
        val chat = openChat("104") { serverCall("/melvaza/dialogue/exit", "sceneId" to "101") }
        assertTrue(shows(chat, "Any song you'd like me to play?"))
        idleUntil(1_500) { false } // the exit flag asked at opening lands
        // Leaving must start a page whose url extra contains page/singlepay and pageType=2. The
        // server must also record an exit report for scene 104.
        chat.onBackPressed()
        var next: Intent? = null
        assertTrue(idleUntil { next = shadowOf(chat).nextStartedActivity; next != null })
        assertTrue(next!!.getStringExtra("url").orEmpty().let { it.contains("page/singlepay") && it.contains("pageType=2") })
        assertTrue(idleUntil { StandInServerApp.server.reports().any { it["path"] == "/melvaza/dialogue/exit" && it["sceneId"] == "104" } })
    }
}
