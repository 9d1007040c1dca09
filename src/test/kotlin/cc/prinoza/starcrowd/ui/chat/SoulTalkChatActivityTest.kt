package cc.prinoza.starcrowd.ui.chat

import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ChatInputBinding
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The older chat screen opens a character and sends a message, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SoulTalkChatActivityTest {

    private fun openChat(sceneId: Long): SoulTalkChatFragment {
        val intent = SoulTalkChatActivity.createIntent(ApplicationProvider.getApplicationContext(), "$sceneId", 0L, "test")
        val activity = Robolectric.buildActivity(SoulTalkChatActivity::class.java, intent).setup().get()
        val chat = activity.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkChatFragment
        assertTrue(idleUntil { chat.chatViewModel.chatInitLiveData.value != null })
        return chat
    }

    private fun texts(sceneId: Long) = StandInServerApp.server.chat(sceneId)["texts"] as List<*>

    private fun send(chat: SoulTalkChatFragment, text: String) {
        val before = texts(chat.sceneNo).size
        val input = ChatInputBinding.bind(chat.binding!!.secondFooterView.getChildAt(0))
        input.messageInput.setText(text)
        input.sendIcon.performClick()
        assertTrue(idleUntil { texts(chat.sceneNo).size >= before + 2 })
    }

    @Test
    fun opensCharacterAndSendsMessage() {
        val chat = openChat(104)
        send(chat, "Play something about music")
        assertTrue(texts(104).contains("Play something about music"))
    }
}
