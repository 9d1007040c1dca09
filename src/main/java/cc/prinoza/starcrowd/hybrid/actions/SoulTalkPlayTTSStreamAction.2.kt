package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.ui.chat.util.AudioPlayerManager
import cc.prinoza.starcrowd.utils.CpuAbiUtils
import java.lang.ref.WeakReference

// 是否为 x86 设备（模拟器）
val isX86: Boolean by lazy {
    CpuAbiUtils.isX86()
}
// 语音id
var streamId: String = ""
// 是否已经在播放标志
var isPlaying: Boolean = false
// 播放是否完成
var isCompleted: Boolean = false
// 记录的时间戳
var lastTime: Long = System.currentTimeMillis()
// 播放状态
var state: Int = 0
// 是否正在播放标志，播放完成或出错时置为false
var isBusy: Boolean = false

var currentActionRef: SoulTalkPlayTTSStreamAction? = null

var weakRefActivity: WeakReference<Activity>? = null

// 记录当前播放的消息
var message: String = ""

var count: Int = 0

/**
 * One shared listener for every TTS stream action. Its progress and result live in the top-level
 * variables above, so only one playback is tracked at a time.
 */
val ttsPlayListener = object : AudioPlayerManager.PlayerListener {
    override fun onProgress() {
        // tts 播放，不需要 udpdate UI , 忽略

    }

    override fun onComplete() {
        isBusy = false
        isCompleted = true
        DebugLog.logError("__call__", "PlayTTSStreamAction: onComplete")
        weakRefActivity?.get()?.runOnUiThread {
            // Completion is reported only while state is 1. The current action is then released
            // and message cleared, so a repeated onComplete reaches no page.
            if (state == 1) {
                // 播放完成
                SoulTalkPlayTTSStreamAction.reportPlayState(3, "播放完成")
                // 通知前端播放完成
                currentActionRef?.updatePlayState(0, "tts stream play finished")
                currentActionRef = null
                message = ""
            }
        }
        // On x86 the player keeps running with this listener attached. Elsewhere the listener is
        // cleared before stopping, so this object hears nothing more from the player.
        if (!isX86 && state == 1) {
            // 移除监听并停止播放
            AudioPlayerManager.getInstance().setListener(null)
            AudioPlayerManager.getInstance().stopPlayback()
        }

    }

    override fun onError() {
        isBusy = false
        DebugLog.logError("__call__", "PlayTTSStreamAction: onError")
        // Unlike onComplete, errors are reported whatever the state, and isCompleted is left
        // unchanged.
        currentActionRef?.updatePlayState(3, "ERROR: params is null")

        if (!isX86) {
            // 不再接受消息
            AudioPlayerManager.getInstance().setListener(null)
            AudioPlayerManager.getInstance().stopPlayback()
        }

        // 播放失败
        SoulTalkPlayTTSStreamAction.reportPlayState(5, "播放器播放失败")
    }

}
