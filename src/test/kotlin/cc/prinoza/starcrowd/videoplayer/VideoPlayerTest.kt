/*
 * Plays videos in the app's player under Robolectric with the main looper paused, so every wait
 * moves the clock on in small steps until the player reports that it is playing. The first test
 * encodes a short clip with jcodec, opens the player through its route and builds the activity
 * from the intent that starts. The second opens scene 104 twice through the chat helpers: the
 * first open plays the opening video by itself, while the second offers it only through a
 * clickable link in the intro, which the test taps and taps again after the video ends.
 */
package cc.prinoza.starcrowd.videoplayer

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.ClassesDexFile
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec
import cc.prinoza.starcrowd.idleUntil
import cc.prinoza.starcrowd.ui.homechat.chatPage
import cc.prinoza.starcrowd.ui.homechat.chatScreenController
import cc.prinoza.starcrowd.ui.homechat.openChat
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cc.prinoza.starcrowd.views
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        // 25 frames at 25 per second make a clip of about one second, which the 900..1100 duration
        // check expects.
        SequenceEncoder.createSequenceEncoder(video, 25).apply {
            repeat(25) { encodeNativeFrame(Picture.create(64, 64, ColorSpace.RGB)) }
            finish()
        }
        val intro = SoulTalkIndexRec.StartAnimation().apply { videoUrl = Uri.fromFile(video).toString() }
        // The route starts the activity from the application, so its intent is taken from the
        // application's shadow.
        RouteNavigator.getInstance().build("/video/aifriendplayer")
            .withSerializable("KEY_START_ANIMATION", intro).withLong("KEY_SCENE_ID", 101L).navigation(app)
        val screen = Robolectric.buildActivity(SoulTalkExoVideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the player's clock moves on
            screen.binding?.videoPlayer?.isPlaying() == true
        })
        // The range leaves room either side of the one-second clip.
        assertTrue(screen.binding!!.videoPlayer.getDuration() in 900..1100)
    }

    @Test
    fun openingVideoPlaysByItselfOnTheFirstOpenThenFromTheIntrosLink() {
        val first = openChat("104")
        assertTrue(idleUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            chatPage(first).currentFragment?.videoImpl?.player?.isPlaying() == true
        })
        // The first screen is finished so that the second open starts fresh.
        first.finish()
        // opened again, the chat shows its lines with no video; the intro's link icon plays it over the chat
        val screen = chatScreenController("104")
        val chat = screen.get()
        var link: TextView? = null
        assertTrue(idleUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The link is the first TextView with a ClickableSpan overlapping its first five
            // characters.
            link = views(chat.window.decorView).filterIsInstance<TextView>().firstOrNull { (it.text as? Spanned)?.getSpans(0, 5, ClickableSpan::class.java)?.isNotEmpty() == true }
            link != null
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the chat's first lines are all in
        val video = chatPage(chat).currentFragment!!.videoImpl!!
        // On the second open no player exists until the link is tapped.
        assertNull(video.player)
        (link!!.text as Spanned).getSpans(0, 5, ClickableSpan::class.java)[0].onClick(link!!)
        assertTrue(idleUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            video.player?.isPlaying() == true
        })
        // played to its end, it is played again; the screen, left a moment while it loads, shows no pause icon once it plays
        assertTrue(idleUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); video.player == null })
        (link!!.text as Spanned).getSpans(0, 5, ClickableSpan::class.java)[0].onClick(link!!)
        // Pausing and resuming while the replay loads; once it plays, the pause icon must be
        // hidden.
        screen.pause().resume()
        val again = video.player!!
        assertTrue(idleUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); again.isPlaying() })
        assertFalse(again.binding.iconImage.isShown)
    }
}
