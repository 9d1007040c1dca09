/*
 * Drives a page's textToSpeech action through its bridge with openPage, sendAction and answer,
 * then checks both what the page callback got and the audio file that reaches the server. The
 * answer names the file and gives its duration; the test waits until the server holds that name
 * with an .mp3 ending.
 */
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

    /**
     * Robolectric's application, shared by every test in the class.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun textToSpeechMakesAudioAndUploadsIt() {
        val page = openPage(app)
        val ssml = "<speak version='1.0' xml:lang='en-US'>Good evening, how was your day?</speak>"
        // sendAction returns the callback name, which answer then watches for in the evaluated
        // scripts.
        val fn = page.sendAction("textToSpeech", JSONObject().put("sdkOptions", JSONObject().put("speechSSML", ssml)).toString())
        // answer returns null once its wait runs out, and the !! then fails the test.
        val answer = JSONObject(page.answer(fn)!!)
        // The synthesized sentence must be longer than 500 in the duration the page gets.
        assertTrue(answer.getInt("duration") > 500)
        val name = answer.getString("url")
        // The upload can trail the answer, so the wait is long and the file is matched by its name
        // plus .mp3.
        assertTrue(idleUntil(20_000) { StandInServerApp.server.storedFiles().any { it.endsWith("/$name.mp3") } })
    }
}
