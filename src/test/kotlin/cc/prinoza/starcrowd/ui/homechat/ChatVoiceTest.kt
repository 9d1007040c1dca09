/*
 * Drives the chat page's voice features against the server of StandInServerApp, with the main
 * looper paused so every wait moves the clock on explicitly. Each test opens a chat with openChat,
 * waits until its lines show or its list is loaded, taps a control through tapThrottled, then
 * polls with idleUntil until the server's stored files or its chat list change.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.views
import cc.prinoza.starcrowd.tapThrottled
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The chat page's voice: a reply read out, spoken input, an inspiration reply; against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatVoiceTest {

    /**
     * Starts from the top of the given view's hierarchy, so any view in the window can be passed;
     * only views with the id that are currently shown are kept.
     */
    private fun shown(root: View, id: Int): List<View> = views(root.rootView).filter { it.id == id && it.isShown }

    @Test
    fun playingAReplyFetchesItsVoiceAndStartsThePlayer() {
        // the phone's player reads any audio it is given; this one lasts two seconds
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(2000, 0) }
        val chat = openChat("102")
        assertTrue(shows(chat, "Pull up a chair"))
        // The server's file count before the tap; a rise afterwards shows that the reply's voice
        // was fetched and stored.
        val before = StandInServerApp.server.storedFiles().size
        assertTrue(idleUntil { shown(chat.window.decorView, R.id.media_container_layout).isNotEmpty() })
        // The last shown media control is tapped, the one nearest the end of the chat.
        tapThrottled(shown(chat.window.decorView, R.id.media_container_layout).last())
        // A bound of 20_000 is passed to idleUntil because the voice has to be requested and
        // stored before this can hold.
        assertTrue(idleUntil(20_000) { StandInServerApp.server.storedFiles().size > before })
        assertTrue(idleUntil(20_000) { shown(chat.window.decorView, R.id.audio_playing_container).isNotEmpty() })
    }

    @Test
    fun aPickedInspirationReplyIsSent() {
        val chat = openChat("103")
        val page = chatPage(chat)
        // The inspiration button is checked only after loaded, since before then the page refuses
        // a message.
        assertTrue(loaded(chat) && page.binding!!.inputBinding.lottieView.isShown)
        tapThrottled(page.binding!!.inputBinding.lottieView)
        val replies = page.binding!!.inspirationReplyView!!.findViewById<RecyclerView>(R.id.reply_list)!!
        assertTrue(idleUntil(20_000) { replies.isShown && replies.childCount > 0 && texts(replies.getChildAt(0)).any { it.isNotBlank() } })
        // The first non-blank text of the first row, trimmed, is looked for afterwards in the
        // server's chat list and then on screen.
        val pick = texts(replies.getChildAt(0)).first { it.isNotBlank() }.trim()
        replies.getChildAt(0).performClick()
        // The whole JSON answer is searched as text, so the pick counts wherever it appears in it.
        assertTrue(idleUntil(20_000) { serverCall("/melvaza/dialogue/chatlist", "sceneId" to "103").toString().contains(pick) })
        assertTrue(shows(chat, pick))
    }
}
