package cc.prinoza.starcrowd.ui.homechat

import android.content.Intent
import android.app.Activity
import android.os.Environment
import android.os.Looper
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
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The launcher gets the device its session; then the card's intent opens the chat. */
fun openChat(sceneId: String, activityId: Long = 0L, beforeOpening: () -> Unit = {}): SoulTalkHomeChatPageActivity =
    openChatScreen(sceneId, activityId, beforeOpening).get()

/** As [openChat], answering the screen's controller, through which the phone pauses or rotates it. */
fun openChatScreen(sceneId: String, activityId: Long = 0L, beforeOpening: () -> Unit = {}): ActivityController<SoulTalkHomeChatPageActivity> {
    val init = Robolectric.buildActivity(SoulTalkInitActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    idleUntil { shadowOf(init.get()).nextStartedActivity != null }
    beforeOpening()
    return chatScreenController(sceneId, activityId)
}

/** The chat screen a character card (or an event's task) opens. */
fun chatScreen(sceneId: String, activityId: Long = 0L): SoulTalkHomeChatPageActivity = chatScreenController(sceneId, activityId).get()

/** As [chatScreen], answering the screen's controller, through which the phone pauses or rotates it. */
fun chatScreenController(sceneId: String, activityId: Long = 0L): ActivityController<SoulTalkHomeChatPageActivity> {
    // a phone has its screenshots folder, which the chat page watches
    File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_PICTURES}/Screenshots").mkdirs()
    val app = ApplicationProvider.getApplicationContext<android.content.Context>()
    val intent = if (activityId > 0) SoulTalkHomeChatPageActivity.createActivityIntent(app, sceneId, 0L, "11", 1, activityId, 0L, 1, false)
    else SoulTalkHomeChatPageActivity.createChatIntent(app, sceneId, 0L, "1")
    return Robolectric.buildActivity(SoulTalkHomeChatPageActivity::class.java, intent).setup()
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

/** Whether the text comes to show; the clock runs on, as a new chat reveals its first lines one by one. */
fun shows(chat: SoulTalkHomeChatPageActivity, text: String) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); texts(chat.window.decorView).any { it.contains(text) } }

fun chatPage(chat: SoulTalkHomeChatPageActivity) =
    chat.supportFragmentManager.findFragmentByTag("CHAT_FRAGMENT") as SoulTalkHomeChatPageFragment

/** Whether the page comes to have revealed its messages, as a user waits for before typing (before that, the page refuses a message). */
fun loaded(chat: SoulTalkHomeChatPageActivity) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); chatPage(chat).currentFragment?.messageListPresenter?.isListLoaded() == true }

fun send(chat: SoulTalkHomeChatPageActivity, text: String) {
    loaded(chat)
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

/** What espeak-ng says, as the 16 kHz samples a phone's microphone would read. */
fun spokenPcm(words: String): ShortArray {
    val wav = File.createTempFile("spoken", ".wav")
    ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "120", "-w", wav.path, words).start().waitFor()
    val b = ByteBuffer.wrap(wav.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
    val rate = b.getInt(24)
    val n = (b.limit() - 44) / 2
    return ShortArray((n.toLong() * 16000 / rate).toInt()) { i ->
        val x = i.toDouble() * rate / 16000
        val j = x.toInt()
        val a = b.getShort(44 + 2 * j).toInt()
        val c = if (j + 1 < n) b.getShort(44 + 2 * (j + 1)).toInt() else a
        (a + (c - a) * (x - j)).toInt().toShort()
    }
}
