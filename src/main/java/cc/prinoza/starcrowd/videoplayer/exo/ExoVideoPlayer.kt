/*
 * Plays one URL in a view that stacks a SurfaceView beneath inflated status images and relays
 * player events to a VideoPlayerListener. init stores the listener, then builds and prepares a
 * player that has this view registered as its listener. Buffering and idle show a spinning image,
 * ready hides it, and ended sets isComplete. While the player reports playing, a main-thread
 * coroutine sends the position once a second. release cancels that job, stops the animation and
 * frees the player.
 */
package cc.prinoza.starcrowd.videoplayer.exo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import cc.prinoza.starcrowd.videoplayer.AbsVideoView
import cc.prinoza.starcrowd.videoplayer.model.InitPropsModel
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.Player
import app.ui.binding.StatusImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.VideoPlayerListener

class ExoVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsVideoView(context, attrs, defStyleAttr), Player.Listener {

    /**
     * This is set in init before the player exists. Every listener callback dereferences it, so no
     * player event can arrive before it is assigned.
     */
    private lateinit var callback: VideoPlayerListener
    private var initProps: InitPropsModel? = null
    private var mAnimator: ObjectAnimator? = null
    private var player: ExoPlayer? = null
    private var progressJob: Job? = null
    /**
     * This is true only between the ended state and the next play() call or buffering state.
     */
    var isComplete: Boolean = false
    var canPlay: Boolean = false
    val binding: StatusImageBinding = StatusImageBinding.inflate(LayoutInflater.from(context)
        , this)

    private fun initLoadingView(){
        binding.frameImage.visibility = View.VISIBLE
        // Ending the old animator first keeps repeated buffering or idle states from stacking
        // endless rotations.
        mAnimator?.end()
        mAnimator = ObjectAnimator.ofFloat(binding.frameImage, "rotation", 0f, 720f)
        mAnimator?.run {
            // 720 degrees per 1800 ms is two turns, or 400 degrees a second, and it restarts until
            // stopAnimator ends it.
            duration = 1800
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }
        mAnimator?.start()
    }

    private fun startProgressJob() {
        // Cancelling the previous job means a second start does not leave two loops reporting.
        progressJob?.let {
            it.cancel()
        }
        progressJob = CoroutineScope(Dispatchers.Main).launch {
            // The first position is reported at once, then one each second. The loop also ends by
            // itself once isPlaying turns false.
            while (isPlaying()) {
                callback.onProgress(getCurrentPosition())
                delay(1000)
            }
        }
    }


    private fun stopProgressJob() {
        progressJob?.let {
            it.cancel()
        }
    }

    private fun stopAnimator(){
        // Hides the cover image as well, so once the ready state arrives both status images are
        // gone.
        binding.photoImage.visibility = View.GONE
        binding.frameImage.visibility = View.GONE
        mAnimator?.end()
        mAnimator = null
    }

    override fun init(initProps: InitPropsModel, callback: VideoPlayerListener) {
        this.initProps = initProps
        this.callback = callback
        initPlayer()
    }

    override fun setMuteMode(muteMode: Boolean) {}

    override fun setPlaySpeed(speed: Float) {}

    override fun setScreenBrightness(brightness: Int) {}

    override fun setVolume(volume: Int) {}

    override fun setVideoScalingMode(mode: AICourseVideoScaleMode) {}

    override fun replay() {
        // Seeking first moves the player off the end position, so play() restarts from the
        // beginning even after playback ended.
        seekTo(0L)
        player?.play()
    }

    override fun play() {
        binding.photoImage.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        // A caller sees false here as soon as playback is requested.
        isComplete = false
        player?.play()
    }

    override fun resume() {
        binding.iconImage.visibility = View.GONE
        player?.play()
    }

    override fun pause() {
        player?.pause()
        binding.iconImage.visibility = View.VISIBLE
        binding.shadowView.visibility = View.GONE
        // The pause icon pops in at 1.5x and shrinks to normal size over 300 ms on both axes
        // together.
        val scaleX = ObjectAnimator.ofFloat(binding.iconImage, "scaleX", 1.5f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.iconImage, "scaleY", 1.5f, 1f)
        scaleX.duration = 300
        scaleY.duration = 300
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        progressJob?.cancel()
        stopAnimator()
        // The listener is removed before release, so no state change reaches the callback during
        // teardown.
        player?.removeListener(this@ExoVideoPlayer)
        player?.release()
    }

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    override fun getBufferLen(): Long {
        return player?.totalBufferedDuration ?: 0
    }

    override fun getDuration(): Long {
        // This gives 0 only when no player exists. Before the media's length is known, the library
        // reports its unset marker instead.
        return player?.duration ?: 0
    }

    override fun getNetworkSpeed(): Float {
        return 0F
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun switchBitRate(bitRate: Long, url: String) {}

    private fun initPlayer() {
        // The picture goes to a surface behind the status views; the media is prepared at once and
        // the ready state tells the listener.
        val surface = SurfaceView(context)
        addView(surface, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        player = ExoPlayer.Builder(context).build().apply {
            addListener(this@ExoVideoPlayer)
            setVideoSurfaceView(surface)
            setMediaItem(MediaItem.fromUri(initProps?.url ?: ""))
            prepare()
        }
    }


    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The listener hears the change before the progress loop is started or stopped.
        callback.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            startProgressJob()
        } else {
            stopProgressJob()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // buffering
            2 -> {
                initLoadingView()
                // A seek back from the end passes through buffering, which clears the completed
                // flag.
                isComplete = false
                callback.onBuffering()
            }
            // ready
            3 -> {
                stopAnimator()
                callback.onReady()
            }
            // ended
            4 -> {
                isComplete = true
                callback.onCompleted()
            }
            // idle
            1 -> {
                // Idle also shows the spinner, which stays until the ready state hides it.
                initLoadingView()
            }

        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
    }

    override fun onPlayerError(error: PlaybackException) {
        val code = error.errorCode
        val message = error.message
        // The listener always gets the error code, plus the message or an empty string when the
        // message is null, before the type checks below.
        callback.onError(code, message ?: "")
        when (error) {
            is ExoPlaybackException -> {
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    val cause = error.sourceException
                    if (cause is HttpDataSource.HttpDataSourceException) {
                        if (cause is HttpDataSource.InvalidResponseCodeException) {
                        }
                    }
                }
            }
            else -> {
            }
        }
    }


    companion object {
        const val TAG = "AICourseVideoPlayerZybPlayer"
    }
}
