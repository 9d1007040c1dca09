package cc.prinoza.starcrowd.hybrid

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL
import java.util.Base64
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The voice actions of a page: speech synthesis to an uploaded file; the call page's recording, reply playback and hang-up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VoiceActionsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun textToSpeechMakesAudioAndUploadsIt() {
        val page = openPage(app)
        val ssml = "<speak version='1.0' xml:lang='en-US'>Good evening, how was your day?</speak>"
        val fn = page.sendAction("textToSpeech", JSONObject().put("sdkOptions", JSONObject().put("speechSSML", ssml)).toString())
        val answer = JSONObject(page.answer(fn)!!)
        assertTrue(answer.getInt("duration") > 500)
        val name = answer.getString("url")
        assertTrue(idleUntil(20_000) { StandInServerApp.server.storedFiles().any { it.endsWith("/$name.mp3") } })
    }

    @Test
    fun callPageRecordsUploadsPlaysAReplyAndHangsUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = openPage(app, "zyb://fe-melvaza-base/page/aichat/index.html?sceneId=101")
        val web = shadowOf(page.webView.view)
        page.sendAction("startAudioRecord")
        assertTrue(idleUntil { web.lastEvaluatedJavascript?.contains("audioRecordListener(") == true })
        idleUntil(1000) { false }
        val stopped = JSONObject(page.answer(page.sendAction("stopAudioRecord", "{\"needTransText\":1,\"sceneId\":101}"))!!)
        assertEquals(0, stopped.getInt("code"))
        val audioUrl = stopped.getString("audioUrl")
        assertTrue(StandInServerApp.server.storedFiles().any { audioUrl.endsWith(it) })

        val reply = URL(StandInServerApp.server.baseUrl() + "/melvaza/dialogue/tts?text=Hello").readText()
        val wav = URL(JSONObject(reply).getJSONObject("data").getString("audioUrl")).readBytes()
        page.sendAction("playTTSStream", JSONObject().put("isStart", 1).put("isEnd", 1)
            .put("audioData", Base64.getEncoder().encodeToString(wav)).toString())
        assertTrue(idleUntil { web.lastEvaluatedJavascript?.contains("updateTTSAudioState(") == true })

        page.sendAction("audioChatHangUp", JSONObject().put("sceneId", 101).put("message", audioUrl).toString())
        assertTrue(idleUntil { page.isFinishing })
    }
}
