package cc.prinoza.starcrowd.hybrid

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The voice actions of a page: speech synthesis to an uploaded file. */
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
}
