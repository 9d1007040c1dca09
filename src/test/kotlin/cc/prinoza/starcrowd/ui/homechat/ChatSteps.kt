package cc.prinoza.starcrowd.ui.homechat

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

// Steps the chat tests share: opening a character's chat, sending a message.

/** The launcher gets the device its session; then the card's intent opens the chat. */
fun openChat(sceneId: String, beforeOpening: () -> Unit = {}): SoulTalkHomeChatPageActivity {
    val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    idleUntil { shadowOf(init.get()).nextStartedActivity != null }
    beforeOpening()
    return chatScreen(sceneId)
}

/** The chat screen a character card opens. */
fun chatScreen(sceneId: String): SoulTalkHomeChatPageActivity {
    // a phone has its screenshots folder, which the chat page watches
    File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_PICTURES}/Screenshots").mkdirs()
    val intent = SoulTalkHomeChatPageActivity.createChatIntent(ApplicationProvider.getApplicationContext(), sceneId, 0L, "1")
    return Robolectric.buildActivity(SoulTalkHomeChatPageActivity::class.java, intent).setup().get()
}

fun chatPage(chat: SoulTalkHomeChatPageActivity) =
    chat.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkHomeChatPageFragment

/** The texts shown on screen under [v]. */
fun texts(v: View): List<String> =
    if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

fun send(chat: SoulTalkHomeChatPageActivity, text: String) {
    val page = chatPage(chat)
    page.binding!!.inputBinding.inputField.setText(text)
    page.binding!!.inputBinding.sendButton.performClick()
}
