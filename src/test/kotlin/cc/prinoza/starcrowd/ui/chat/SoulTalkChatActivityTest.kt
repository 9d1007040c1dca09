package cc.prinoza.starcrowd.ui.chat

import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.ChatInputBinding
import app.ui.binding.ProfileDetailBinding
import app.ui.binding.RelativeProfileBinding
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.tapThrottled
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatDialogShareView
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageDialogView
import cc.prinoza.starcrowd.ui.homechat.spokenPcm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

/** The older chat screen opens a character and sends a message, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SoulTalkChatActivityTest {

    /**
     * The scene id goes into the intent as a string, and the fragment is found by the tag
     * "CHAT_FRAGMENT", so a changed tag fails at the cast. The wait for chatInitLiveData to become
     * non-null is asserted, so a chat that never initialises fails here instead of inside a later
     * helper.
     */
    private fun openChat(sceneId: Long): SoulTalkChatFragment {
        val intent = SoulTalkChatActivity.createIntent(ApplicationProvider.getApplicationContext(), "$sceneId", 0L, "test")
        val activity = Robolectric.buildActivity(SoulTalkChatActivity::class.java, intent).setup().get()
        val chat = activity.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkChatFragment
        assertTrue(idleUntil { chat.chatViewModel.chatInitLiveData.value != null })
        return chat
    }

    /**
     * Reads the server's stored list for the scene on every call, so callers can compare sizes
     * taken before and after an action.
     */
    private fun texts(sceneId: Long) = StandInServerApp.server.chat(sceneId)["texts"] as List<*>

    /**
     * Waits for two new entries: the sent text plus one more. With 3 entries before, it waits
     * until the list holds 5 or more.
     */
    private fun send(chat: SoulTalkChatFragment, text: String) {
        val before = texts(chat.sceneNo).size
        // The input row is bound from the first child of secondFooterView, so this depends on that
        // child being the ChatInputBinding root.
        val input = ChatInputBinding.bind(chat.binding!!.secondFooterView.getChildAt(0))
        input.messageInput.setText(text)
        tapThrottled(input.sendIcon)
        assertTrue(idleUntil { texts(chat.sceneNo).size >= before + 2 })
    }

    /**
     * Returns the first view of type T in the order views() walks the tree, or null when there is
     * none; callers force it with !!.
     */
    private inline fun <reified T : View> find(v: View): T? = views(v).filterIsInstance<T>().firstOrNull()

    /** The character card opened from the header. */
    private fun openCard(chat: SoulTalkChatFragment): ProfileDetailBinding {
        // Tapping the header's author area is what opens the character card as a dialog.
        tapThrottled(chat.headerView!!.chatHeaderAuthorArea())
        // The wait's result is not asserted; if no dialog shows, the !! on the next line fails
        // instead.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The card's first child is the root that ProfileDetailBinding binds.
        val card = find<SoulTalkChatMessageDialogView>(ShadowDialog.getLatestDialog().window!!.decorView)!!
        return ProfileDetailBinding.bind(card.getChildAt(0))
    }

    @Test
    fun opensCharacterAndSendsMessage() {
        val chat = openChat(104)
        // The server's list must contain the exact sent string.
        send(chat, "Play something about music")
        assertTrue(texts(104).contains("Play something about music"))
    }

    @Test
    fun cardNewChatClearsDialogueAndShareCopiesShortLink() {
        val chat = openChat(102)
        send(chat, "Tell me about the map")
        // The card's scoreText acts as "new chat": afterwards the server's texts for scene 102
        // must drop to exactly one entry, whatever send added.
        tapThrottled(openCard(chat).scoreText)
        assertTrue(idleUntil { texts(102).size == 1 })

        // The card is opened again for levelText, which leads to the share dialog.
        tapThrottled(openCard(chat).levelText)
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find<SoulTalkChatDialogShareView>(it) } != null }
        val share = find<SoulTalkChatDialogShareView>(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The confirm button sits in the ButtonPanelBinding bound from the share view's first
        // child.
        tapThrottled(ButtonPanelBinding.bind(share.getChildAt(0)).confirmButton)
        val clipboard = chat.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(idleUntil { clipboard.primaryClip != null })
        // Only the prefix is checked: the server's base URL followed by "/s/".
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(StandInServerApp.server.baseUrl() + "/s/"))
    }

    @Test
    fun profileShowsCharacterAndFollowToggles() {
        val chat = openChat(106)
        val card = openCard(chat)
        // Tapping bannerLayout follows the character; the server's follower count for scene 106
        // must reach 1.
        tapThrottled(card.bannerLayout)
        assertTrue(idleUntil { StandInServerApp.server.chat(106)["followers"] == 1 })
        // followCountText opens a child fragment tagged "profile". Its root is a FrameLayout whose
        // first child binds as RelativeProfileBinding, and countText must show the name "Nyx".
        tapThrottled(card.followCountText)
        idleUntil { chat.childFragmentManager.findFragmentByTag("profile")?.view != null }
        val profile = chat.childFragmentManager.findFragmentByTag("profile")!!
        assertEquals("Nyx", RelativeProfileBinding.bind((profile.requireView() as FrameLayout).getChildAt(0)).countText.text.toString())
    }

    /**
     * Sends one event straight to the view at its on-screen top-left corner, with zero times and
     * meta state. A DOWN followed later by an UP reads as a press held between them.
     */
    private fun touch(view: View, action: Int) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0].toFloat(), at[1].toFloat(), 0))
    }

    @Test
    fun speechRecordedOnTheRecordButtonIsSentAsTheMessage() {
        // The source hands out pcm in chunks of at most the requested size, with heard counting
        // what has been delivered. With 1000 samples and requests of 640, it returns 640, then
        // 360, then 0 after a 10 ms sleep on each further read.
        val pcm = spokenPcm("tell me a story")
        var heard = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                val n = minOf(sizeInShorts, pcm.size - heard)
                if (n <= 0) return 0.also { Thread.sleep(10) }
                pcm.copyInto(audioData, offsetInShorts, heard, heard + n)
                heard += n
                return n
            }
        })
        // The audio source must be set before the chat opens and before the button is pressed.
        val chat = openChat(105)
        val before = texts(105).size
        val button = ChatInputBinding.bind(chat.binding!!.secondFooterView.getChildAt(0)).recordButton
        // The press is held until every sample has been read, and only then released.
        touch(button, MotionEvent.ACTION_DOWN)
        assertTrue(idleUntil { heard >= pcm.size })
        touch(button, MotionEvent.ACTION_UP)
        // The transcript and the reply must both arrive, as two new entries.
        assertTrue(idleUntil(40_000) { texts(105).size >= before + 2 })
        // The first new entry, at index before, must contain "story" in any case; the whole list
        // is the failure message.
        assertTrue(texts(105).toString(), texts(105)[before].toString().lowercase().contains("story"))
    }
}
