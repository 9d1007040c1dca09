package cc.prinoza.starcrowd.ui.homechat

import android.content.Intent
import android.app.Activity
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The launcher gets the device its session; then the card's intent opens the chat. */
fun openChat(sceneId: String, activityId: Long = 0L, beforeOpening: () -> Unit = {}): SoulTalkHomeChatPageActivity {
    val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    idleUntil { shadowOf(init.get()).nextStartedActivity != null }
    beforeOpening()
    return chatScreen(sceneId, activityId)
}

/** The chat screen a character card (or an event's task) opens. */
fun chatScreen(sceneId: String, activityId: Long = 0L): SoulTalkHomeChatPageActivity {
    // a phone has its screenshots folder, which the chat page watches
    File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_PICTURES}/Screenshots").mkdirs()
    val app = ApplicationProvider.getApplicationContext<android.content.Context>()
    val intent = if (activityId > 0) SoulTalkHomeChatPageActivity.createActivityIntent(app, sceneId, 0L, "11", 1, activityId, 0L, 1, false)
    else SoulTalkHomeChatPageActivity.createChatIntent(app, sceneId, 0L, "1")
    return Robolectric.buildActivity(SoulTalkHomeChatPageActivity::class.java, intent).setup().get()
}

/** The same user talking from elsewhere: a plain request to the server with this device's id. */
fun serverCall(path: String, vararg params: Pair<String, String>): JSONObject {
    val body = (params.toList() + ("cuid" to CustomApplication.getCuid()))
        .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
    val c = URL(StandInServerApp.server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { it.write(body.toByteArray()) }
    return JSONObject(c.inputStream.bufferedReader().readText())
}

/** The texts shown on screen under [v]. */
fun texts(v: View): List<String> =
    if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

fun shows(chat: SoulTalkHomeChatPageActivity, text: String) =
    idleUntil { texts(chat.window.decorView).any { it.contains(text) } }

fun chatPage(chat: SoulTalkHomeChatPageActivity) =
    chat.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkHomeChatPageFragment

fun send(chat: SoulTalkHomeChatPageActivity, text: String) {
    chatPage(chat).binding!!.inputBinding.inputField.setText(text)
    chatPage(chat).binding!!.inputBinding.sendButton.performClick()
}

/** The chat's latest messages as the server keeps them, newest first. */
fun serverMessages(sceneId: String) =
    serverCall("/melvaza/dialogue/chatlist", "sceneId" to sceneId).getJSONObject("data").getJSONArray("msgList")

fun lastReply(sceneId: String): String = serverMessages(sceneId).getJSONObject(0).getString("content")

/** The screen of this class that the page starts next. */
fun started(page: Activity, screen: Class<*>): Intent? {
    var found: Intent? = null
    idleUntil { shadowOf(page).nextStartedActivity?.takeIf { it.component?.className == screen.name }?.also { found = it } != null }
    return found
}
