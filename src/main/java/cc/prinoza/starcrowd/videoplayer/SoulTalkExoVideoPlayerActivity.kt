/*
 * Full-screen activity that plays one video named by injected route extras and closes itself when
 * playback completes, fails, the screen is paused or the cover is tapped. onCreate injects the
 * extras, checks the URL, inflates the binding and calls initPlayer, whose listener starts
 * playback once the player is ready. That listener also slides the content layout in and out as
 * playing toggles. It sends statistics events, using the playTimeReported flag so the first-second
 * event goes out once per instance.
 */
package cc.prinoza.starcrowd.videoplayer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import app.ui.binding.VideoPlayerBinding
import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec
import cc.prinoza.starcrowd.ext.dpToPx
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.videoplayer.model.InitPropsModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.FragmentActivity
import router.RouteNavigator
import util.ActivityHelper
import listener.VideoPlayerListenerAdapter

@Route(path = "/video/aifriendplayer")
class SoulTalkExoVideoPlayerActivity : FragmentActivity() {

    companion object {
    }

    /**
     * Null until inject runs in onCreate.
     */
    @Autowired(name = "KEY_START_ANIMATION")
    @JvmField var startAnimation: SoulTalkIndexRec.StartAnimation? = null

    /**
     * Sent as text in every event, so a null here is reported as "null".
     */
    @Autowired(name = "KEY_SCENE_ID")
    @JvmField var sceneId: Long? = -1L

    var binding: VideoPlayerBinding? = null
        private set

    private var playTimeReported = false

    /**
     * Kept so the show path can cancel a hide animation still running.
     */
    private var hideControlAnim: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero resources turn off the transition animation for this screen.
        overridePendingTransition(0, 0) //取消activity切换动画

        super.onCreate(savedInstanceState)

        // Must come before the check below, which reads the injected fields.
        RouteNavigator.getInstance().inject(this)

        // Only a missing startAnimation or an empty URL ends the screen here; a null videoUrl
        // still reaches initPlayer.
        if (startAnimation == null || startAnimation?.videoUrl?.isEmpty() == true) {
            finish()
            return
        }

        binding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        initPlayer()

        ActivityHelper.setup(this)

        binding?.coverImage?.setOnClickListener { finish() }
    }

    private fun initPlayer() {
        binding?.videoPlayer?.let {
            val initData = InitPropsModel()
            initData.url = startAnimation?.videoUrl
            initData.coverUrl = startAnimation?.coverImageUrl

            it.init(initData, object : VideoPlayerListenerAdapter() {
                // Playback is not started in initPlayer; it waits for this ready callback.
                override fun onReady() {
                    binding?.videoPlayer?.play()
                }

                override fun onBuffering() {
                    super.onBuffering()

                    // Reports the position where buffering happened, sending the scene id under
                    // both key spellings.
                    CommonStatistics.HS1_011.send(
                        "Scences", sceneId.toString(),
                        "Scenes", sceneId.toString(),
                        "videoPath", "2",
                        "lagDuration", binding?.videoPlayer?.getCurrentPosition().toString())
                }

                override fun onCompleted() {
                    sendSceneStatistics()

                    finish()
                }

                override fun onError(errCode: Int, errMsg: String) {
                    finish()
                }

                // When playing stops, the controls come back and the position reached is reported.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    updateControls(isPlaying)

                    if (!isPlaying) {
                        CommonStatistics.HS1_010.send(
                            "Scences", sceneId.toString(),
                            "Scenes", sceneId.toString(),
                            "videoPath", "2",
                            "VideoplayTime", binding?.videoPlayer?.getCurrentPosition().toString())
                    }
                }

                override fun onProgress(currentPosition: Long) {
                    reportPlayTime(currentPosition)
                }
            })
        }
    }

    /**
     * The event waits for progress to reach 1000 ms and then fires once. Progress at 500 sends
     * nothing. At 1200 it sends and sets the flag. Later calls send nothing. The value sent is
     * read from the player, not taken from the argument.
     */
    private fun reportPlayTime(currentPosition: Long) {
        if (currentPosition >= 1000 && !playTimeReported) {
            CommonStatistics.HS1_009.send(
                "Scences", sceneId.toString(),
                "Scenes", sceneId.toString(),
                "videoPath", "2",
                "VideoplayTime", binding?.videoPlayer?.getCurrentPosition().toString())
            playTimeReported = true
        }
    }

    private fun sendSceneStatistics() {
        CommonStatistics.HS1_012.send(
            "Scences", sceneId.toString(),
            "Scenes", sceneId.toString(),
            "videoPath", "2"
        )
    }

    /**
     * Playing slides the content layout up 100 dp over 300 ms and then hides it. Not playing
     * brings it back down from -100 dp to 0.
     */
    private fun updateControls(play: Boolean) {
        if (play) {
            val hideControlTransAnim = ObjectAnimator.ofFloat(binding?.contentLayout, "translationY", 0f, -100.dpToPx().toFloat()).apply {
                duration = 300
            }
            hideControlAnim = hideControlTransAnim
            hideControlTransAnim.start()

            // Added after start, but it is still called when the 300 ms animation ends.
            hideControlTransAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding?.contentLayout?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        } else {
            // Cancelling also calls onAnimationEnd, which sets GONE, so VISIBLE must be set after
            // this line.
            hideControlAnim?.cancel()
            binding?.contentLayout?.visibility = View.VISIBLE
            val showControlTransAnim = ObjectAnimator.ofFloat(binding?.contentLayout, "translationY", -100.dpToPx().toFloat(), 0f).apply {
                duration = 300
            }
            showControlTransAnim.start()
        }
    }

    override fun onDestroy() {
        releasePlayer()

        super.onDestroy()
    }

    /**
     * Leaving the foreground releases the player and closes the screen, so playback never resumes
     * here.
     */
    override fun onPause() {
        super.onPause()

        releasePlayer()
        finish()
    }

    /**
     * Runs from both onPause and onDestroy, so release can be called twice on one player.
     */
    private fun releasePlayer() {
        binding?.videoPlayer?.release()
    }
}
