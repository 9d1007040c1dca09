/*
 * Defines the abstract contract for a video view that is also a ConstraintLayout, so a concrete
 * player can sit in a layout and be driven through one set of calls. Subclasses set it up through
 * init with an InitPropsModel and a VideoPlayerListener, then take playback, seek, audio,
 * brightness, speed and scaling commands and answer position, duration, buffer and network
 * queries. Play status and position are pushed out as shared flows.
 */
package cc.prinoza.starcrowd.videoplayer

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import cc.prinoza.starcrowd.videoplayer.model.InitPropsModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import listener.VideoPlayerListener

abstract class AbsVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {
    //播放状态
    val _playStatusSource = MutableSharedFlow<VideoPlayStatus>()
    val playStatusSource = _playStatusSource.asSharedFlow()
    //播放进度
    val _progressProcessor =MutableSharedFlow<Long>()
    val progressProcessor = _progressProcessor.asSharedFlow()

    /**
     * Keep stops the shrinker from removing or renaming this enum.
     */
    @Keep
    enum class AICourseVideoScaleMode() {
        SCALE_TO_FIT, //不裁剪，等比缩放至屏幕
        SCALE_TO_CROPPING //裁剪并居中显示
    }

    abstract fun init(model: InitPropsModel, listener: VideoPlayerListener)
    abstract fun switchBitRate(bitRate: Long, recoveryExec: String)
    abstract fun play()
    abstract fun pause()
    abstract fun resume()
    abstract fun replay()
    abstract fun release()
    abstract fun stop()
    abstract fun seekTo(timeMs: Long)
    abstract fun setVolume(volumeLevel: Int) //调节视频声音
    abstract fun setScreenBrightness(brightness: Int) //调节屏幕亮度
    abstract fun setMuteMode(isMute: Boolean)
    abstract fun setPlaySpeed(speed: Float)
    abstract fun setVideoScalingMode(videoScaleMode: AICourseVideoScaleMode) //缩放位置
    abstract fun getDuration(): Long
    abstract fun getCurrentPosition(): Long
    abstract fun getBufferLen(): Long
    abstract fun isPlaying(): Boolean
    abstract fun getNetworkSpeed(): Float
}
