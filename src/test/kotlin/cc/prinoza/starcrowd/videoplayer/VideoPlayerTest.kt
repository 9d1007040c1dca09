package cc.prinoza.starcrowd.videoplayer

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec
import cc.prinoza.starcrowd.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import router.RouteNavigator
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

/** A character's start video opens in the player screen, plays to its end and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VideoPlayerTest {

    /** A Matroska element: id, 8-byte size, body. */
    private fun el(id: Int, vararg body: ByteArray): ByteArray {
        val data = ByteArrayOutputStream().apply { body.forEach { write(it) } }.toByteArray()
        val idBytes = ByteBuffer.allocate(4).putInt(id).array().dropWhile { it == 0.toByte() }.toByteArray()
        return idBytes + byteArrayOf(1) + ByteBuffer.allocate(8).putLong(data.size.toLong()).array().copyOfRange(1, 8) + data
    }

    private fun uint(v: Int) = byteArrayOf((v shr 8).toByte(), v.toByte())

    /** Two seconds of 16x16 VP8 video, one block every 100 ms. */
    private fun video(): ByteArray {
        val blocks = (0 until 20).map { el(0xA3, byteArrayOf(0x81.toByte()) + uint(it * 100) + byteArrayOf(0x80.toByte()) + ByteArray(64)) }
        return el(0x1A45DFA3, el(0x4282, "webm".toByteArray())) + el(0x18538067,
            el(0x1549A966, el(0x2AD7B1, byteArrayOf(0x0F, 0x42, 0x40)), el(0x4489, ByteBuffer.allocate(8).putDouble(2000.0).array())),
            el(0x1654AE6B, el(0xAE, el(0xD7, byteArrayOf(1)), el(0x73C5, byteArrayOf(1)), el(0x83, byteArrayOf(1)),
                el(0x86, "V_VP8".toByteArray()), el(0xE0, el(0xB0, byteArrayOf(16)), el(0xBA, byteArrayOf(16))))),
            el(0x1F43B675, el(0xE7, byteArrayOf(0)), *blocks.toTypedArray()))
    }

    @Test
    fun videoPlaysInThePlayerScreen() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val file = File(app.cacheDir, "start.webm").apply { writeBytes(video()) }
        val start = SoulTalkIndexRec.StartAnimation().apply { videoUrl = Uri.fromFile(file).toString() }
        RouteNavigator.getInstance().build("/video/aifriendplayer").withSerializable("KEY_START_ANIMATION", start)
            .withLong("KEY_SCENE_ID", 101L).navigation(app)

        val screen = Robolectric.buildActivity(SoulTalkExoVideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        assertTrue(idleUntil { screen.binding!!.videoPlayer.isPlaying() })
        assertTrue(idleUntil { screen.binding!!.videoPlayer.getCurrentPosition() >= 1000 })
        assertTrue(idleUntil { screen.isFinishing })
    }
}
