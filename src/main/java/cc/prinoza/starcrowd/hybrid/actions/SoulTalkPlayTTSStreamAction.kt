/*
 * Plays TTS audio that the web page pushes itself through repeated "playTTSStream" calls, each
 * carrying one Base64 chunk plus isStart and isEnd flags. Playback state lives in top-level vars
 * shared by every instance and by ttsPlayListener, and the action reads them through private
 * companion accessors. A call that starts a new stream resets the state, stops current playback
 * and reports the start; later chunks are appended to AudioPlayerManager. Once isEnd arrives,
 * finish is reported at once if the player has already completed, or otherwise later by
 * ttsPlayListener.onComplete. reportPlayState sends each stage to statistics and the APM log.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.util.Base64
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.hybrid.BaseWebAction
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.AudioPlayerManager
import cc.prinoza.starcrowd.ui.homechat.Call
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import media.audio.PlayerManager
import org.json.JSONObject
import java.lang.ref.WeakReference
import cc.prinoza.starcrowd.utils.CpuAbiUtils

// 是否为 x86 设备（模拟器）
val isX86: Boolean by lazy {
    // Evaluated once per process, on first access.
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

/**
 * Action that receives the finish and error updates from ttsPlayListener; cleared when finish is
 * reported.
 */
var currentActionRef: SoulTalkPlayTTSStreamAction? = null

/**
 * Weak, so the listener does not keep the activity alive.
 */
var weakRefActivity: WeakReference<Activity>? = null

// 记录当前播放的消息
var message: String = ""

/**
 * Holds the isStart flag of the latest call.
 */
var count: Int = 0

/**
 * Single listener installed on AudioPlayerManager for every stream.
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
            // State 1 means the page has sent its last chunk. If the player drains earlier, only
            // isCompleted is set, and onAction reports the finish when isEnd arrives.
            if (state == 1) {
                // 播放完成
                SoulTalkPlayTTSStreamAction.reportPlayState(3, "播放完成")
                // 通知前端播放完成
                currentActionRef?.updatePlayState(0, "tts stream play finished")
                currentActionRef = null
                message = ""
            }
        }
        if (!isX86 && state == 1) {
            // 移除监听并停止播放
            AudioPlayerManager.getInstance().setListener(null)
            AudioPlayerManager.getInstance().stopPlayback()
        }

    }

    override fun onError() {
        isBusy = false
        DebugLog.logError("__call__", "PlayTTSStreamAction: onError")
        // Reports code 3 with a fixed message for any player error.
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

@FeAction(name = "playTTSStream")
class SoulTalkPlayTTSStreamAction : BaseWebAction() {


    companion object {
        // 常量定义
        private const val INPUT_AUDIODATA = "audioData"
        private const val INPUT_IS_END = "isEnd"
        private const val INPUT_IS_START = "isStart"

        const val CODE_FINISH = 0
        private const val CODE_START = 1
        private const val CODE_STOP = 2
        const val CODE_ERROR = 3

        // Accessors over the file-level playback state above, under the names the action calls.
        private fun isBusy() = isBusy
        private fun setBusy(busy: Boolean) { isBusy = busy }
        private fun getLastPlayTime() = lastTime
        private fun setLastPlayTime(time: Long) { lastTime = time }
        private fun getRetryCount() = count
        private fun setRetryCount(value: Int) { count = value }
        private fun getPlayState() = state
        private fun setPlayState(value: Int) { state = value }
        private fun setCurrentAction(action: SoulTalkPlayTTSStreamAction?) { currentActionRef = action }
        private fun setActivityRef(ref: WeakReference<Activity>?) { weakRefActivity = ref }
        private fun getStreamId() = streamId
        private fun setStreamId(id: String) { streamId = id }
        private fun getCurrentText() = message
        private fun setCurrentText(text: String) { message = text }
        private fun isPlaying() = isPlaying
        private fun setPlaying(playing: Boolean) { isPlaying = playing }
        private fun isCompleted() = isCompleted
        private fun setCompleted(completed: Boolean) { isCompleted = completed }
        private fun getTtsListener() = ttsPlayListener
        private fun isX86Device() = isX86

        /**
         * State 4 is dropped while not busy. ttsStreamId is the stream's start timestamp and
         * taktTime is the milliseconds since then, e.g. start 1000 and now 3500 gives "2500".
         * isStart and isEnd carry count and state, and the same fields go to ApmLogger with empty
         * metrics.
         */
        fun reportPlayState(state: Int, msg: String) {
            if (!isBusy() && state == 4) return
            CommonStatistics.RD_CHAT_PLAY_TTS_STREAM.send(
                "chatId", Call.chatId.toString(),
                "ttsStreamId", getLastPlayTime().toString(),
                "state", state.toString(),
                "osType", "Android",
                "taktTime", (System.currentTimeMillis() - getLastPlayTime()).toString(),
                "msg", msg,
                "isStart", getRetryCount().toString(),
                "isEnd", getPlayState().toString(),
            )

            val mapInfo: MutableMap<String, String> = mutableMapOf()
            mapInfo["chatId"] = "${Call.chatId}"
            mapInfo["ttsStreamId"] = "${getLastPlayTime()}"
            mapInfo["state"] = "$state"
            mapInfo["taktTime"] = "${System.currentTimeMillis() - getLastPlayTime()}"
            mapInfo["msg"] = msg
            mapInfo["isStart"] = "${getRetryCount()}"
            mapInfo["isEnd"] = "${getPlayState()}"

            val metricsInfo = mutableMapOf<String, Double>()
            ApmLogger.logServiceWithMetrics(
                CommonStatistics.RD_CHAT_PLAY_TTS_STREAM.toLowercase(), mapInfo, metricsInfo
            )
        }
    }

    private var activity: Activity? = null
    init {
        // On non-x86 devices, prepares the player before the first chunk.
        if (!isX86Device() && !AudioPlayerManager.getInstance().isPlayerReady()) {
            AudioPlayerManager.getInstance().ensurePlayer()
        }
    }

    /**
     * Detaches the shared listener before stopping, then stops the URL player too.
     */
    fun stop() {
        if (!isX86Device()) {
            AudioPlayerManager.getInstance().listener = null
            AudioPlayerManager.getInstance().stopPlayback()
        }
        PlayerManager.getInstance().stop2()
    }

    fun updatePlayState(code: Int,msg: String){
        // Unlike the other action, the code is unquoted, e.g. {"code":0, "msg":"..."}.
        DebugLog.logError("__call__","callback: {\"code\":" + code + ", \"msg\":\"" + msg + "\"}   call = $Call")
        callNativeCallback("updateTTSAudioState","{\"code\":" + code + ", \"msg\":\"" + msg + "\"}")
    }

    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        super.onAction(activity, params, returnCallback)
        if (activity == null || activity.isFinishing) return
        // The action becomes current and the activity is stored before params are checked.
        setCurrentAction(this)
        setActivityRef(WeakReference<Activity>(activity))

        if (params == null) {
            updatePlayState(CODE_ERROR, "ERROR: params is null")
            return
        }

        // Missing flags read as 0.
        setPlayState(params.optInt(INPUT_IS_END))
        val audioData = params.optString(INPUT_AUDIODATA)
        setRetryCount(params.optInt(INPUT_IS_START))
        DebugLog.logError(
            "__call__",
            "PlayTTSStreamAction   isStart = ${getRetryCount()}  isEnd = ${getPlayState()}   audioDataSize = ${audioData.length}"
        )
        // A new stream is one with isStart 1 or a call from another activity than the one stored
        // in streamId. It resets busy and text, stops recording and playback, and takes a new
        // timestamp.
        if (getRetryCount() == 1 || getStreamId() != activity.toString()) {
            setBusy(true)
            setCurrentText("")
            Call.stopRecord(0L, false)
            stop()
            setPlaying(false)
            setLastPlayTime(System.currentTimeMillis())
            reportPlayState(CODE_START, "开始播放")
        }
        // Playback starts once per stream; isPlaying stays true until the isEnd call below.
        if (!isPlaying()) {
            setStreamId(activity.toString())
            AudioPlayerManager.getInstance().startPlayback()
            setPlaying(true)
            updatePlayState(CODE_START,"stream play started")
            if(!isX86Device()){
                AudioPlayerManager.getInstance().listener = getTtsListener()
            }
        }
        // Records the latest chunk and clears isCompleted because new audio is queued.
        if (audioData.isNotEmpty()) {
            setCurrentText(audioData)
            setCompleted(false)
            val bytes = Base64.decode(audioData,Base64.DEFAULT)
            if (!isX86Device()) {
                AudioPlayerManager.getInstance().appendAudioData(bytes)
            }
        }
        // Finishes now if the player already drained or no chunk was stored. With a pending chunk
        // it waits for ttsPlayListener.onComplete, which also checks state 1.
        if (getPlayState() == 1 && (isCompleted() || getCurrentText().isNullOrEmpty())) {
            setBusy(false)
            reportPlayState(3, "播放完成")
            updatePlayState(CODE_FINISH,"tts stream play finished")
            setCurrentAction(null)
            setCurrentText("")
            if(!isX86Device()){
                AudioPlayerManager.getInstance().listener = null
                AudioPlayerManager.getInstance().stopPlayback()
            }
        }
        // After the last chunk, isPlaying is cleared so the next call starts playback again.
        if (getPlayState() == 1) {
            reportPlayState(CODE_STOP, "fe吐数据完成")
            setPlaying(false)
        }
    }
}
