package cc.prinoza.starcrowd.videoplayer

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.ClassesDexFile
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec
import cc.prinoza.starcrowd.idleUntil
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import router.RouteNavigator
import java.io.File
import java.time.Duration

/** The player screen, opened by its route as the character profile opens it, plays a video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, shadows = [ClassesDexFile::class])
@LooperMode(LooperMode.Mode.PAUSED)
class VideoPlayerTest {

    @Test
    fun playsTheVideo() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val video = File(app.cacheDir, "intro.mov")
        SequenceEncoder.createSequenceEncoder(video, 25).apply {
            repeat(25) { encodeNativeFrame(Picture.create(64, 64, ColorSpace.RGB)) }
            finish()
        }
        val intro = SoulTalkIndexRec.StartAnimation().apply { videoUrl = Uri.fromFile(video).toString() }
        RouteNavigator.getInstance().build("/video/aifriendplayer")
            .withSerializable("KEY_START_ANIMATION", intro).withLong("KEY_SCENE_ID", 101L).navigation(app)
        val screen = Robolectric.buildActivity(SoulTalkExoVideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the player's clock moves on
            screen.binding?.videoPlayer?.isPlaying() == true
        })
        assertTrue(screen.binding!!.videoPlayer.getDuration() in 900..1100)
    }
}
