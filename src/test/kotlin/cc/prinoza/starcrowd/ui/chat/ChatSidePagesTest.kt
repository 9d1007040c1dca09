/*
 * Drives two pages that open from a chat: the memory page, reached through the chat's more menu,
 * and the mods page, built directly from a ChatViewModel. show hosts a bare fragment in a plain
 * AppCompatActivity, so the mods page runs without a chat screen. Each test waits with idleUntil
 * for the loads, then checks the result on the server or in the view model.
 */
package cc.prinoza.starcrowd.ui.chat

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatInputDialogBinding
import app.ui.binding.PageDetailBinding
import app.ui.binding.ProfileCardBinding3
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.tapThrottled
import cc.prinoza.starcrowd.ui.chat.menu.SoulTalkChatMenuTabItemView
import cc.prinoza.starcrowd.ui.homechat.chatPage
import cc.prinoza.starcrowd.ui.homechat.openChat
import cc.prinoza.starcrowd.ui.homechat.shows
import cc.prinoza.starcrowd.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The memory and mods pages of a chat, opened as the chat opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatSidePagesTest {

    /**
     * commitNow attaches the fragment synchronously, so its view exists when show returns.
     */
    private fun show(page: Fragment): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host
    }

    /**
     * First RecyclerView in the tree under v, or null when v has no view yet.
     */
    private fun find(v: View?): RecyclerView? = v?.let { views(it).filterIsInstance<RecyclerView>().firstOrNull() }

    @Test
    fun memoryEditedFromTheChatMenuIsSaved() {
        val chat = openChat("103")
        assertTrue(shows(chat, "Oh, hello again"))
        // The more button opens a menu whose tabs include the memory entry; its items appear after
        // the menu loads.
        chatPage(chat).binding!!.inputBinding.moreButton.performClick()
        var item: SoulTalkChatMenuTabItemView? = null
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            item = views(chat.window.decorView).filterIsInstance<SoulTalkChatMenuTabItemView>()
                .firstOrNull { it.menuText.text == chat.getString(R.string.soul_talk_chat_memory) }
            item != null
        })
        tapThrottled(item!!)
        var memory: SoulTalkChatMemoryFragment? = null
        assertTrue(idleUntil {
            // Waits for a memory fragment whose view has been created, not one that is merely
            // added.
            memory = chat.supportFragmentManager.fragments.filterIsInstance<SoulTalkChatMemoryFragment>().firstOrNull { it.view != null }
            memory != null
        })
        // The page layout is the first child of the fragment's FrameLayout, so the binding is
        // built on that child.
        val page = PageDetailBinding.bind((memory!!.requireView() as FrameLayout).getChildAt(0))
        page.sectionThree.performClick()
        idleUntil { memory!!.childFragmentManager.fragments.any { it.view != null } }
        // The name dialog is whichever of the memory fragment's child fragments has a view.
        val nameDialog = ChatInputDialogBinding.bind(memory!!.childFragmentManager.fragments.first { it.view != null }.requireView())
        nameDialog.inputField.setText("Robin")
        // The test expects the typed name to survive this cancelButton click; the countText click
        // then saves it, and the server's chat 103 must report memoryName Robin.
        nameDialog.cancelButton.performClick()
        page.countText.performClick()
        assertTrue(idleUntil { StandInServerApp.server.chat(103)["memoryName"] == "Robin" })
    }

    @Test
    fun modeIsListedAndChosen() {
        // A view model set up by hand with scene 105 and its init data, in place of a chat
        // screen's state.
        val chat = ChatViewModel().apply {
            sceneId = 105
            chatInitLiveData.value = SoulTalkChatInit().apply { sceneId = 105; sceneName = "Inspector Hale" }
        }
        val page = SoulTalkChatModelFragment.create(chat)
        val host = show(page)
        var row: ProfileCardBinding3? = null
        // Searches the page's item fragments for a RecyclerView with at least one row, then binds
        // the first row.
        idleUntil {
            val list = page.childFragmentManager.fragments.filterIsInstance<SoulTalkChatModelItemFragment>()
                .firstNotNullOfOrNull { find(it.view)?.takeIf { r -> r.childCount > 0 } }
            row = list?.getChildAt(0)?.let { ProfileCardBinding3.bind(it) }
            row != null
        }
        // The first row's statusView must show the scene name from the init data.
        assertEquals("Inspector Hale", row!!.statusView.text.toString())
        row!!.tagsLayout.performClick()
        // Tapping the row's tags area must set 1051 as the selected mod in the view model.
        assertTrue(idleUntil { chat.selectedModIdLiveData.value == 1051L })
        // The mode lists go with the page that holds them.
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        // Removing the page must also remove its item fragments, which holds only if they were
        // added as its child fragments.
        assertTrue(host.supportFragmentManager.fragments.none { it is SoulTalkChatModelItemFragment })
    }
}
