package cc.prinoza.starcrowd.ui.chat

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.ChatInputBinding
import app.ui.binding.ProfileDetailBinding
import app.ui.binding.RelativeProfileBinding
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatDialogShareView
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageDialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Parked: the older chat screen inflates layouts the home chat page work writes (DialogActionBinding 0x7f0d02a6,
 * soultalk_chat_content_layout, the message_* rows); move back to src/test/kotlin once those are merged.
 * The older chat screen and its character card (new chat, share, follow, profile), against the stand-in server. */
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

    private fun <T : View> find(v: View, type: Class<T>): T? =
        if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private inline fun <reified T : View> find(v: View): T? = find(v, T::class.java)

    /** The character card opened from the header. */
    private fun openCard(chat: SoulTalkChatFragment): ProfileDetailBinding {
        chat.headerView!!.chatHeaderAuthorArea().performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val card = find<SoulTalkChatMessageDialogView>(ShadowDialog.getLatestDialog().window!!.decorView)!!
        return ProfileDetailBinding.bind(card.getChildAt(0))
    }

    @Test
    fun opensCharacterAndSendsMessage() {
        val chat = openChat(104)
        send(chat, "Play something about music")
        assertTrue(texts(104).contains("Play something about music"))
    }
}
