/*
 * Handles the web page's "playTTS" request. It checks the text, stops any playback already
 * running, and then either replays a cached audio URL through PlayerManager or requests streamed
 * TTS audio whose Base64 chunks are decoded and fed to AudioPlayerManager. The companion state
 * (isPlaying, lastKey, the URL cache and the in-flight request) is shared by every instance.
 * Because of that, repeating the same text, voice and language while audio plays stops it instead
 * of restarting it. Each state change is reported twice: as JSON through the return callback and
 * as a string through the "updateTTSAudioState" native callback.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.LruCache
import cc.prinoza.starcrowd.common.network.SoulTalkTimbreTTSByStream
import cc.prinoza.starcrowd.common.network.SoulTalkTimbreTTSByStream.AudioStream
import cc.prinoza.starcrowd.common.network.common.HWStreamRequest
import cc.prinoza.starcrowd.common.network.common.NetStream
import cc.prinoza.starcrowd.hybrid.BaseWebAction
import cc.prinoza.starcrowd.ui.chat.util.AudioPlayerManager
import cc.prinoza.starcrowd.utils.AudioFileUtils
import cc.prinoza.starcrowd.utils.CpuAbiUtils
import cc.prinoza.starcrowd.utils.Md5Utils
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import media.audio.PlayerManager
import org.json.JSONObject

@FeAction(name = "playTTS")
class SoulTalkPlayTTSAction  : BaseWebAction(){


    companion object {
        // 常量定义
        private const val INPUT_TTS_TEXT = "text"
        private const val INPUT_VOICE_NAME = "voiceName"
        private const val INPUT_LANGUAGE = "language"

        /**
         * Set true in onAction before playback begins and cleared only by callBack for finish,
         * stop or error; the stream and success listeners cancel the request once it is false.
         */
        var isPlaying: Boolean = false

        /**
         * Values sent in the "code" field of both callbacks.
         */
        private const val CODE_FINISH = 0
        private const val CODE_START = 1
        private const val CODE_STOP = 2
        private const val CODE_ERROR = 3

        private var lastTTSText: String? = null
        /**
         * md5 of text + voiceName + language for the latest accepted request; used to detect a
         * repeated request and as the cache key when the stream ends.
         */
        private var lastKey: String? = null
        /**
         * Holds at most 3 URLs and evicts the least recently used; keys are the md5 of the string
         * passed to the get/put helpers.
         */
        private val ttsMp3Url = LruCache<String, String>(3)
        /**
         * onAction passes an already hashed key, which is hashed again here; this matches
         * putCacheMp3(audioUrl, lastKey), which hashes lastKey the same way.
         */
        fun getCacheMp3(ttsText: String): String? = ttsMp3Url.get(Md5Utils.md5(ttsText))
        fun putCacheMp3(mp3Url: String, ttsText: String) {
            ttsMp3Url.put(Md5Utils.md5(ttsText), mp3Url)
        }

        /**
         * Each playTTS call cancels the previous request and replaces it.
         */
        var hwStreamRequest: HWStreamRequest<String, AudioStream>? = null
    }

    /**
     * Replaced on every onAction; while it is null, callBack only updates isPlaying.
     */
    private var returnCallback: HybridWebView.ReturnCallback? = null
    var activity: Activity? = null

    private val isX86 by lazy {
        CpuAbiUtils.isX86()
    }

    /**
     * On non-x86 devices, prepares the streaming player before any chunk can arrive.
     */
    init {
        if (!isX86 && !AudioPlayerManager.getInstance().isPlayerReady()) {
            AudioPlayerManager.getInstance().ensurePlayer()
        }
    }

    /**
     * Prefers a local file named after the URL's last path segment, e.g. ".../x/y.mp3" looks up
     * "y.mp3" through AudioFileUtils; if no such file exists, it plays the URL itself.
     */
    private fun playUrl(url: String, activity: Activity) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        // PlayerManager is a singleton, so this instance's listener is installed whenever another
        // listener is currently set.
        if (PlayerManager.getInstance().listener == null ||
            PlayerManager.getInstance().listener != systemAudioListener
        ) {
            PlayerManager.getInstance().setListener(systemAudioListener)
        }
        val uri = Uri.parse(url)
        val filename = uri.lastPathSegment
        val file = AudioFileUtils.getFileFromUrl(filename)
        if (file != null && file.exists()) {
            PlayerManager.getInstance().play(activity, file.absolutePath)
        } else {
            PlayerManager.getInstance().play(activity, url)
        }
    }

    /**
     * Reports events for cached-URL playback only; streamed audio uses AudioPlayerManager's
     * listener instead.
     */
    private val systemAudioListener = object : PlayerManager.PlayerListener {
        override fun onPlayDone(uri: String?, name: String?) {
            this@SoulTalkPlayTTSAction.callBack(CODE_FINISH, "play complete!!")
            updatePlayState(CODE_FINISH,"play complete!!")
        }


        override fun onProgress(percent: Int) {
            // Only the 0% progress event counts as the start.
            if (percent == 0) {
                this@SoulTalkPlayTTSAction.callBack(CODE_START, "mp3 play started")
                updatePlayState(CODE_START,"mp3 play started")
            }
        }

        override fun onError(errorCode: Int) {
            this@SoulTalkPlayTTSAction.callBack(CODE_ERROR, "AudioPlayer failed")
            updatePlayState(CODE_ERROR,"AudioPlayer failed")
        }

        override fun onComplete(duration: Int) {
        }

        override fun onIdle() {

        }

        override fun onPrepare() {
        }
    }

    /**
     * Builds the payload by concatenation with the code quoted as a string, e.g. {"code":"0",
     * "msg":"play complete!!"}; msg is inserted as is.
     */
    fun updatePlayState(code: Int,msg: String){
        Log.e("PlayTTS", "callback: {\"code\":\"" + code + "\", \"msg\":\"" + msg + "\"}")
        callNativeCallback("updateTTSAudioState","{\"code\":\"" + code + "\", \"msg\":\"" + msg + "\"}")
    }

    fun callBack(code: Int, message: String) {
        // Terminal codes 0, 2 and 3 clear isPlaying even when there is no return callback; code 1
        // leaves it unchanged.
        if (code == CODE_FINISH || code == CODE_STOP || code == CODE_ERROR) {
            isPlaying = false
        }

        if (returnCallback != null) {
            val obj = JSONObject()
            obj.put("code", code)
            obj.put("msg", message)
            Log.e("PlayTTS", "callback: $obj")
            returnCallback!!.call(obj)
        }
    }



    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        super.onAction(activity, params, returnCallback)
        if (activity == null || activity.isFinishing) return
        this.activity = activity
        this.returnCallback = returnCallback

        if (params == null) {
            callBack(CODE_ERROR, "ERROR: params is null")
            return
        }

        // optString gives "" for a missing key and optInt gives 0, so a missing text falls into
        // the empty check below.
        val ttsText: String? = params.optString(INPUT_TTS_TEXT)
        val voiceName: String? = params.optString(INPUT_VOICE_NAME)
        val language = params.optInt(INPUT_LANGUAGE)
        // The key is computed before validation, e.g. text "hi", voice "v", language 2 hash
        // "hiv2".
        val key = Md5Utils.md5(ttsText + voiceName + language)
        if (ttsText.isNullOrEmpty()) {
            callBack(CODE_ERROR, "param [text = $ttsText] Invalid")
            return
        }
        // A new request always stops current playback and the request. If its key equals lastKey
        // it acts as a stop toggle; otherwise it goes on to play the new text.
        if (isPlaying) {
            stop()
            hwStreamRequest?.cancel()
            if (key == lastKey) {
                callBack(CODE_STOP, "play stop")
                return
            }
        }
        // Set before playback so the stream end caches its URL under this request.
        lastKey = key
        isPlaying = true

        // 优先本地缓存
        val url = getCacheMp3(key)
        // A cache hit replays the stored URL instead of requesting the stream again.
        if (url != null) {
            playUrl(url, activity)
        } else {
            playTTS(activity, ttsText!!, voiceName!!, language)
        }
    }

    /**
     * Stream chunks go to AudioStreamListener. The success listener cancels the request if
     * playback was stopped meanwhile, and a network error reports code 3.
     */
    fun playTTS(context: Activity, _ttsText: String, voiceName: String, language: Int) {
        hwStreamRequest?.cancel()
        val input = SoulTalkTimbreTTSByStream.Input.buildInput(_ttsText, voiceName, language)
        hwStreamRequest = NetStream.postRequest(
            context, input,
            streamListener = AudioStreamListener(_ttsText),
            successListener = object : Net.SuccessListener<String>() {
                override fun onResponse(response: String?) {
                    Log.e("PlayTTS", "onResponse: 当前播放状态：${isPlaying}")
                    if(!isPlaying){
                        hwStreamRequest?.cancel()
                    }
                }
            },
            errorListener = object : Net.ErrorListener() {
                override fun onErrorResponse(e: NetError?) {
                    callBack(CODE_ERROR, "net request fail")
                }
            }
        )
    }

    /**
     * One listener per request; the start flag makes the start callbacks and player setup run once
     * per stream.
     */
    inner class AudioStreamListener(_ttsText: String) : NetStream.StreamListener<AudioStream>() {
        private val buffer = mutableListOf<Byte>()
        private var start = false
        private val startTime = System.currentTimeMillis()
        private val _ttsText = _ttsText

        override fun onStream(stream: AudioStream) {
            Log.e("PlayTTS", "onStream: 当前播放状态：${isPlaying}")
            // Once isPlaying is false (stop or finish), remaining chunks are dropped and the
            // request and player are stopped.
            if(!isPlaying){
                Log.e("PlayTTS", "onStream: 当前非播放状态，停止请求，停止接收流")
                hwStreamRequest?.cancel()
                if(!isX86){
                    AudioPlayerManager.getInstance().stopPlayback()
                }
                return
            }
            stream?.apply {
                // The final message carries the audio URL, which is cached under lastKey so the
                // next identical request is served from the cache in onAction.
                if (isEnd == 1L) {
                    // 流传输完毕，缓存音频地址
                    lastKey?.let {
                        putCacheMp3(audioUrl, it)
                    }
                    // On x86 nothing was played, so finish is reported when the stream ends; on
                    // other devices it comes from the player's onComplete below.
                    if (isX86) {
                        activity?.runOnUiThread {
                            callBack(CODE_FINISH, "tts stream play finished")
                            updatePlayState(CODE_FINISH,"tts stream play finished")
                        }
                    }
                } else {
                    if (audioData.isNotEmpty()) {
                        // First non-empty chunk: report start, start playback and install a
                        // listener that reports finish on completion. On completion or error the
                        // listener detaches and stops the player, and an error sends no callback.
                        if (!start) {
                            start = true
                            callBack(CODE_START, "stream play started")
                            updatePlayState(CODE_START,"stream play started")
                            if (!isX86) {
                                AudioPlayerManager.getInstance().startPlayback()
                                if(!isX86){
                                    AudioPlayerManager.getInstance().listener = object : AudioPlayerManager.PlayerListener{
                                        override fun onComplete() {
                                            activity?.runOnUiThread {
                                                callBack(CODE_FINISH, "tts stream play finished")
                                                updatePlayState(CODE_FINISH,"tts stream play finished")
                                            }
                                            if(!isX86){
                                                AudioPlayerManager.getInstance().listener = null
                                                AudioPlayerManager.getInstance().stopPlayback()
                                            }
                                        }
                                        override fun onProgress() {}
                                        override fun onError() {
                                            if(!isX86){
                                                AudioPlayerManager.getInstance().listener = null
                                                AudioPlayerManager.getInstance().stopPlayback()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Each chunk is Base64 text; the decoded bytes are kept in buffer and also
                        // appended to the player on non-x86 devices.
                        val bytes = Base64.decode(audioData,Base64.DEFAULT)
                        buffer.addAll(bytes.toList())
                        if (!isX86) {
                            AudioPlayerManager.getInstance().appendAudioData(bytes)
                        }
                    } else {
                        // A non-final chunk without audio reports an error, but the request keeps
                        // running.
                        callBack(CODE_ERROR, "tts stream is null")
                    }
                }
            }
        }

        fun get_ttsText(): String {
            return _ttsText
        }
    }

    /**
     * Stops both players; AudioPlayerManager is skipped on x86, where it is never started.
     */
    fun stop() {
        if (!isX86) {
            AudioPlayerManager.getInstance().stopPlayback()
        }
        PlayerManager.getInstance().stop2()
    }
}
