/*
 * Exercises the actions on a chat's last reply. The server is seeded through serverCall before the
 * page opens, so a reply already exists. chatWithReply opens a scene and waits for that reply.
 * onReply long-presses the reply's contentLayout and clicks a menu item by id. shown finds visible
 * views and fails with the screen's texts when none match. Each check reads the server back
 * (lastReply, serverMessages, feedbackinfo) and then the screen. later() advances the paused main
 * looper so menus and dialogs settle between taps.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.tapThrottled
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the chat page offers on the last reply: regenerate, the long-press menu's copy, edit, delete and feedback, translate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatActionsTest {

    /**
     * Advances the main looper clock, 600 ms by default, running every task that falls due.
     */
    private fun later(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A chat whose last exchange the server already holds, opened from the card; answers the page once the reply shows. */
    private fun chatWithReply(sceneId: String, said: String, first: () -> Unit = {}): SoulTalkHomeChatPageActivity {
        // The seeding lambda runs first() before the exchange, so a setting such as the reply
        // language applies to that reply.
        val chat = openChat(sceneId) {
            first()
            serverCall("/melvaza/conversation/getresultsv2", "sceneId" to sceneId, "speechText" to said)
        }
        assertTrue(shows(chat, lastReply(sceneId)))
        later()
        return chat
    }

    /** The shown view with this id, holding the text if one is given. */
    private fun shown(chat: SoulTalkHomeChatPageActivity, id: Int, text: String = ""): View =
        views(chat.window.decorView).firstOrNull { it.id == id && it.isShown && (text == "" || texts(it).any { t -> t.contains(text) }) }
            ?: throw AssertionError(texts(chat.window.decorView).toString())

    /** Long-presses the reply and taps one item of the menu that opens over it. */
    private fun onReply(chat: SoulTalkHomeChatPageActivity, sceneId: String, item: Int) {
        shown(chat, R.id.contentLayout, lastReply(sceneId)).performLongClick()
        later()
        shown(chat, item).performClick()
        later()
    }

    @Test
    fun regenerateReplacesTheLastReply() {
        val chat = chatWithReply("103", "Where does the old road lead")
        // The reply is read from the server before regenerating; the wait passes once the server
        // holds a different one.
        val before = lastReply("103")
        tapThrottled(shown(chat, R.id.regenerate_button))
        assertTrue(idleUntil { lastReply("103") != before })
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, lastReply("103")))
    }

    @Test
    fun longPressCopiesEditsAndDeletesAReply() {
        val chat = chatWithReply("104", "Sing me the harbour song")
        // second_item copies: the clipboard must hold exactly the server's last reply.
        onReply(chat, "104", R.id.second_item)
        val clip = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals(lastReply("104"), clip?.getItemAt(0)?.text.toString())

        // fourth_item opens the edit dialog, taken as the latest dialog. The saved text must
        // become the server's last reply word for word.
        onReply(chat, "104", R.id.fourth_item)
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.et_input_view).setText("Aye, the harbour song it is")
        edit.findViewById<View>(R.id.bt_save).performClick()
        assertTrue(idleUntil { lastReply("104") == "Aye, the harbour song it is" })
        assertTrue(shows(chat, "Aye, the harbour song it is"))

        // third_item, then the delete view's negativeButton, removes the message. The question and
        // the edited reply both contain "harbour", so these waits need both gone from the server
        // and from the screen.
        onReply(chat, "104", R.id.third_item)
        tapThrottled(chatPage(chat).binding!!.messageDeleteView.binding.negativeButton)
        assertTrue(idleUntil { !serverMessages("104").toString().contains("harbour") })
        assertTrue(idleUntil { texts(chat.window.decorView).none { it.contains("harbour") } })
    }

    @Test
    fun aReplyIsTranslatedAndGetsFeedback() {
        // the character answers in Chinese, which is not the user's language
        val chat = chatWithReply("105", "What do the stars say tonight") {
            // aiLanguage "0" is set before the exchange, so the seeded reply is in that language.
            serverCall("/melvaza/conversation/setailanguage", "sceneId" to "105", "aiLanguage" to "0")
        }
        val reply = lastReply("105")
        // The translate control is the translate_button_layout inside the visible
        // chat_more_item_message view.
        tapThrottled(views(shown(chat, R.id.chat_more_item_message)).first { it.id == R.id.translate_button_layout })
        later()
        // The translated text must appear exactly as "[2] " followed by the reply.
        assertTrue(texts(chat.window.decorView).toString(), shows(chat, "[2] $reply"))

        onReply(chat, "105", R.id.fifth_item)
        // The started intent is used to build the feedback activity by hand.
        val intent = started(chat, SoulTalkChatMessageFeedbackActivity::class.java)
        val feedback = Robolectric.buildActivity(SoulTalkChatMessageFeedbackActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { texts(feedback.window.decorView).contains("In character") })
        feedback.findViewById<EditText>(R.id.et_input_view).setText("Spot on")
        feedback.findViewById<View>(R.id.bt_save).performClick()
        // Entry 0 of serverMessages supplies the msgId and selectId used for the feedback lookup.
        val last = serverMessages("105").getJSONObject(0)
        assertTrue(idleUntil {
            serverCall("/melvaza/dialogue/feedbackinfo", "msgId" to last.getString("msgId"), "selectId" to last.getString("selectId"))
                .getJSONObject("data").getString("feedbackContent") == "Spot on"
        })
    }
}
