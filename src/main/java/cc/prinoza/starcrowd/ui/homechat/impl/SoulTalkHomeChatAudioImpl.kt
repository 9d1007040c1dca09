/*
 * Plays the spoken audio of a chat bubble on the home chat screen. For each call it picks between
 * two paths: a streamed path that feeds decoded chunks into AudioPlayerManager, or a full-clip
 * path that plays a URL through PlayerManager. playAudio is the entry point: it filters the item,
 * stops earlier playback, records the item as chatViewModel.playingBubble and posts status 1
 * before it branches. The streamed path keeps its request and AudioStreamListener in fields, so
 * stopAudio and release can cancel them and playerCallback can ask whether chunks are still
 * arriving. An audio URL learned from a request is written back onto the item, so replaying that
 * item makes no new speech request.
 */
package cc.prinoza.starcrowd.ui.homechat.impl

import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import androidx.lifecycle.lifecycleScope

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.managers.SafeRunner
import cc.prinoza.starcrowd.common.network.SoulTalkGetAudioResultsByStream
import cc.prinoza.starcrowd.common.network.common.HWStreamRequest
import cc.prinoza.starcrowd.common.network.common.NetStream
import cc.prinoza.starcrowd.preference.SoulTalkChatPreference
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.audio.AudioLogger
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.util.AudioPlayerManager
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkZmsAudioManager
import cc.prinoza.starcrowd.ui.homechat.HomeChatStatistics
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.utils.AudioFileUtils

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker

import prefs.ChatPreferenceStore

import media.audio.PlayerManager

/**
 * Holds no player of its own. It drives the process-wide AudioPlayerManager and PlayerManager
 * singletons and reports state back through fragment.postAudioStatus.
 */
class SoulTalkHomeChatAudioImpl(
    val fragment: SoulTalkHomeChatItemFragment,
    private val netViewModel: SoulTalkChatNetViewModel,
    val chatViewModel: ChatViewModel
) {

    private var audioStartTime = 0L

    // 流式音频请求和监听器
    private var streamRequest: HWStreamRequest<String, SoulTalkGetAudioResultsByStream.ChatStream>? = null
    private var streamListener: AudioStreamListener? = null
    
    /**
     * Created on first use and bound to the fragment's lifecycleScope. It caches streamed clips by
     * URL, which lets a replay skip the stream request.
     */
    private val zmsAudioManager : SoulTalkZmsAudioManager by lazy {
        SoulTalkZmsAudioManager(fragment.lifecycleScope)
    }

    /**
     * Evaluated on every read, so a statistics call reports the stream choice that holds when the
     * call runs. That can differ from the choice that held when the request was made.
     */
    private val audioTypeCode: String
        get() = if (shouldUseStream()) {
            "1"
        } else {
            "2"
        }

    /**
     * Returns before touching any state when the fragment is paused or the item is filtered out.
     * In those cases no status is posted and the current playback keeps going.
     */
    fun playAudio(chatModelItem: ChatItem.ChatModelItem, autoPlay: Boolean) {
        if (fragment.isPaused()) {
            return
        }
        
        // Only an item with mediaType exactly 1 and a nonzero canTTS is played.
        if (chatModelItem.item.msgListItem.mediaType != 1 || chatModelItem.item.msgListItem.canTTS == 0) {
            return
        }
        //首次自动播放时显示提示
        if(autoPlay){
            val chatAudioTipsKey = SoulTalkChatPreference.CHAT_AUDIO_AUTOPLAY_TIPS
            val autoAudioTips = ChatPreferenceStore.get(chatAudioTipsKey)
            // The stored flag starts at 0 and is set to 1 after the tip is shown, so the tip
            // appears on the first autoplay only.
            if(autoAudioTips == 0){
                showAudioTip()
                ChatPreferenceStore.put(chatAudioTipsKey,1)
            }
        }


        // Must run before playingBubble is set and the status 1 below, because stopAudio resets the
        // status to 0 and drops the previous request and listener.
        if (chatViewModel.playingBubble != null) {
            stopAudio()
        }
        
        // The stream listener compares incoming chunks against this field, so it must be set
        // before the request is made in the branch below.
        chatViewModel.playingBubble = chatModelItem
        fragment.postAudioStatus(1)
        
        if (shouldUseStream()) {
            playStreamAudio(chatModelItem)
        } else {
            playTtsAudio(chatModelItem)
        }
    }
    
    private fun showAudioTip() {
        // Adds the tip to the chat content view without animation. Nothing happens if the binding
        // is already gone.
        val hoc = ChatItem.EditableTextItem(fragment.getString(R.string.soul_talk_chat_chat_audio_auto_play_tip))
        fragment.binding?.chatContentView?.addMessageWithoutAnim(hoc)
    }


    private fun shouldUseStream(): Boolean {
        // Streams only when the pending count is exactly 1 and the audio player is supported. Otherwise
        // a full clip is synthesized and played by URL.
        return chatViewModel.needTTSStream == 1 && !chatViewModel.isAudioPlayerUnsupported()
        
    }
    //无音频URL时先合成语音，否则直接播放
    private fun playTtsAudio(chatModelItem: ChatItem.ChatModelItem) {
        // Taken before the synthesize call, so the first-frame cost covers the whole synthesis
        // round trip.
        var reqStartT = System.currentTimeMillis()
        val audioUrl = chatModelItem.item.msgListItem.audioUrl
        if (audioUrl.isNullOrEmpty()) {
            HomeChatStatistics.reportAudioRequest(audioTypeCode)
            netViewModel.synthesizeSpeech(
                chatModelItem.item.msgListItem.content,
                chatViewModel.sceneId,  // 使用ChatViewModel的方法
                chatModelItem.item.msgListItem.msgId,
                chatModelItem.item.msgListItem.selectId,
                { chatTts ->
                    if (!TextUtils.isEmpty(chatTts?.audioUrl)) {
                        HomeChatStatistics.reportAudioFirstFrameCost(audioTypeCode, reqStartT)
                        // Storing the URL on the item means the next play of this bubble takes the
                        // else branch below and skips synthesis.
                        chatModelItem.item.msgListItem.audioUrl = chatTts?.audioUrl ?: ""
                        HomeChatStatistics.reportAudioReadyPlay(audioTypeCode)
                        
                        val audioUrlNext = chatTts?.audioUrl
                        if (audioUrlNext.isNullOrEmpty()) {
                            fragment.postAudioStatus(0)
                        } else {
                            playAudioUrl(audioUrlNext)
                        }
                    } else {
                        // A success with an empty URL resets the status and shows the generic
                        // failure toast, but reports no statistics.
                        fragment.postAudioStatus(0)
                        fragment.showToastRes(R.string.soul_talk_chat_audio_synthesize_fail)
                    }
                },
                { error ->
                    fragment.postAudioStatus(0)
                    // If error or its errorNo is null, Kotlin's toString on null reports the
                    // literal text "null".
                    HomeChatStatistics.reportAudioRequestFail(
                        audioTypeCode,
                        error?.errorCode?.errorNo.toString()
                    )
                    
                    // The same code-to-prompt mapping appears in AudioStreamListener.onStream. A
                    // null error or an unlisted code falls through to the generic
                    // synthesis-failure toast.
                    when (error?.errorCode?.errorNo?.toInt()) {
                        200007 -> {
                            fragment.showToastRes(R.string.soul_talk_chat_user_not_grant_audio_right_tip)
                        }

                        200015 -> {
                            fragment.showTakeDown(
                                fragment.getString(R.string.soul_talk_chat_input_take_down_sexual),
                                true
                            )
                        }
                        
                        200017 -> {
                            fragment.showToastRes(R.string.soul_talk_chat_audio_synthesize_period_limited_tip)
                        }
                        
                        200027 -> {
                            fragment.showToastRes(R.string.soul_talk_chat_audio_synthesize_duration_limited_tip)
                        }

                        200028 -> {
                            // The arguments true and 6 are passed through to the fragment
                            // unchanged.
                            fragment.openVipPayment(true, 6)
                        }
                        
                        else -> {
                            fragment.showToastRes(R.string.soul_talk_chat_audio_synthesize_fail)
                        }
                    }
                }
            )
        } else {
            // A known URL is played directly. Readiness is reported right after the play call,
            // whether or not the player has actually started.
            playAudioUrl(audioUrl)
            HomeChatStatistics.reportAudioReadyPlay(audioTypeCode)
            
        }
    }

    private fun playStreamAudio(chatModelItem: ChatItem.ChatModelItem) {
        // Runs first so that playerCallback is registered before any chunk reaches
        // AudioPlayerManager.
        preparePlayer()
        
        // 检查是否需要从缓存或URL播放
        val audioUrl = chatModelItem.item.msgListItem.audioUrl
        if (audioUrl.isNullOrEmpty()) {
            // 需要流式请求音频数据
            audioStartTime = System.currentTimeMillis()
            val content = chatModelItem.item.msgListItem.content
            val msgId = chatModelItem.item.msgListItem.msgId
            val selectId = chatModelItem.item.msgListItem.selectId
            
            // 创建监听器，使用msgId进行校验
            streamListener = AudioStreamListener(chatModelItem)
            
            // 上报请求
            HomeChatStatistics.reportAudioRequest(audioTypeCode)
            
            // 请求流式音频数据
            streamRequest = netViewModel.postHomeAudioStream(
                chatViewModel.sceneId,
                content,
                msgId,
                selectId,
                1L,
                streamListener!!,
                object : Net.SuccessListener<String>() {
                    // Completion is handled by AudioStreamListener through isEnd and onFinish, so
                    // nothing happens here.
                    override fun onResponse(response: String?) {
                        // 流式请求不需要在这里处理完成，由监听器处理
                    }
                },
                object : Net.ErrorListener() {
                    // Unlike the synthesize path, a transport error here only resets the status
                    // and reports the code, with no toast.
                    override fun onErrorResponse(error: NetError?) {
                        fragment.postAudioStatus(0)
                        val errorCode = error?.errorCode?.errorNo
                        HomeChatStatistics.reportAudioRequestFail(audioTypeCode, errorCode.toString())
                    }
                }
            )
        } else {
            // 从缓存播放音频
            val data = zmsAudioManager.loadAudio(audioUrl)
            // A cached clip is appended to the streaming player in one call instead of in chunks.
            if(data != null) {
                if(!(chatViewModel.isAudioPlayerUnsupported())){
                    AudioPlayerManager.getInstance().startPlayback()
                    AudioPlayerManager.getInstance().appendAudioData(data)
                }
                HomeChatStatistics.reportAudioReadyPlay(audioTypeCode)
            }else{
                // 无缓存数据时按URL播放
                playAudioUrl(audioUrl)
                HomeChatStatistics.reportAudioReadyPlay(audioTypeCode)
            }
            
        }
    }

    // 注册AudioPlayerManager的监听器
    private fun preparePlayer() {
        // Where the audio player is unsupported, AudioPlayerManager is left untouched; every other call to it
        // here sits behind the same check.
        if (chatViewModel.isAudioPlayerUnsupported()) return
        // The player is created only if it is not ready, so repeated plays reuse one player.
        if (!AudioPlayerManager.getInstance().isPlayerReady()) {
            AudioPlayerManager.getInstance().ensurePlayer()
        }
        
        // Replaces any listener set by other code with playerCallback, so progress and completion
        // of streamed audio reach this instance. The null test is already covered by the
        // inequality.
        if (AudioPlayerManager.getInstance().getListener() == null 
                || AudioPlayerManager.getInstance().getListener() != playerCallback) {
            AudioPlayerManager.getInstance().setListener(playerCallback)
        }
    }
    
    // 流式音频播放监听器
    inner class AudioStreamListener(
        private val chatModelItem: ChatItem.ChatModelItem
    ) : NetStream.StreamListener<SoulTalkGetAudioResultsByStream.ChatStream>() {
        
        /**
         * Captured when the listener is built, just before the stream request is posted. The first
         * chunk's cost is measured from this point.
         */
        private val startTime = System.currentTimeMillis()
        /**
         * Turns true on the first non-empty chunk and back to false in onFinish. isStreaming
         * exposes it to playerCallback.
         */
        private var hasStarted = false
        
        /**
         * Collects every decoded chunk so the whole clip can be saved to the cache when the end
         * marker arrives.
         */
        private val audioBytes = mutableListOf<Byte>()

        override fun onStream(data: SoulTalkGetAudioResultsByStream.ChatStream) {
            // 使用消息ID校验当前气泡
            val playingBubble = chatViewModel.playingBubble
            // Chunks for a bubble other than the current playingBubble are dropped. When
            // playingBubble is null, the chunk is still processed.
            if (playingBubble != null && 
                playingBubble.item.msgListItem.msgId != chatModelItem.item.msgListItem.msgId) {
                // 如果当前播放的消息不是这一条，忽略
                return
            }
            
            if (data == null) return
            
            // A null errNo marks a normal chunk. A chunk with isEnd equal to 1 ends the stream,
            // and any other chunk carries audio.
            if (data.errNo == null) {
                if (data.isEnd == 1) {
                    // 流结束，保存音频
                    chatModelItem.item.msgListItem.audioUrl = data.audioUrl ?: ""
                    zmsAudioManager.saveAudio(data.audioUrl, audioBytes)
                    
                } else {
                    // 收到音频数据
                    val audioData = data.audioData
                    // Empty chunks are skipped entirely. They neither start playback nor add to
                    // the saved bytes.
                    if (audioData.isNotEmpty()) {
                        // 首次收到数据，准备开始播放
                        if (!hasStarted) {
                            // Guarded by hasStarted, so playback start, the ready report and the
                            // first-frame cost happen once per stream, not once per chunk.
                            hasStarted = true
                            if (!(chatViewModel.isAudioPlayerUnsupported())) {
                                AudioPlayerManager.getInstance().startPlayback()
                            }
                            
                            HomeChatStatistics.reportAudioReadyPlay(audioTypeCode)
                            HomeChatStatistics.reportAudioFirstFrameCost(audioTypeCode, startTime)
                        }
                        
                        // Each chunk is decoded on its own, so each must be complete Base64. For
                        // example, 8 characters decode to 6 bytes.
                        val decodedData = Base64.decode(data.audioData, Base64.DEFAULT)
                        audioBytes.addAll(decodedData.asList())
                        
                        // 更新播放器
                        if (!(chatViewModel.isAudioPlayerUnsupported())) {
                            AudioPlayerManager.getInstance().appendAudioData(decodedData)
                        }
                    }
                }
            } else {
                // 处理错误
                fragment.postAudioStatus(0)
                HomeChatStatistics.reportAudioRequestFail(audioTypeCode, data.errNo)
                
                when (data.errNo.toInt()) {
                    200007 -> {
                        fragment.showToastRes(R.string.soul_talk_chat_user_not_grant_audio_right_tip)
                    }

                    200015 -> {
                        fragment.showTakeDown(
                            fragment.getString(R.string.soul_talk_chat_input_take_down_sexual),
                            true
                        )
                    }
                    
                    200017 -> {
                        fragment.showToastRes(R.string.soul_talk_chat_audio_synthesize_period_limited_tip)
                    }
                    
                    200027 -> {
                        fragment.showToastRes(R.string.soul_talk_chat_audio_synthesize_duration_limited_tip)
                    }
                    
                    200028 -> {
                        fragment.openVipPayment(true, 6)
                    }
                    
                    else -> {
                        fragment.showToastRes(R.string.soul_talk_chat_audio_synthesize_fail)
                    }
                }
            }
        }
        
        override fun onFinish(error: Int) {
            super.onFinish(error)
            // After this, isStreaming is false, so the next player completion is reported as
            // finished instead of posting status 1.
            hasStarted = false
        }
        
        fun isStreaming(): Boolean = hasStarted
    }

    fun playAudioUrl(audioUrl: String) {
        // An empty URL returns without posting any status.
        if (TextUtils.isEmpty(audioUrl)) {
            return
        }
        
        // Registers mediaPlayerCallback in place of any other listener, so full-clip events reach
        // this instance.
        if (PlayerManager.getInstance().getListener() == null 
                || PlayerManager.getInstance().getListener() != mediaPlayerCallback) {
            PlayerManager.getInstance().setListener(mediaPlayerCallback)
        }
        
        // 提取文件名
        val fileName = Uri.parse(audioUrl).lastPathSegment
        val cacheFile = AudioFileUtils.getFileFromUrl(fileName)
        
        val context = fragment.context
        // A detached fragment has no context, and then nothing is played.
        if (context != null) {
            // A local file with that name is preferred over fetching the URL again.
            if (cacheFile != null && cacheFile.exists()) {
                PlayerManager.getInstance().play(context, cacheFile.absolutePath)
            } else {
                PlayerManager.getInstance().play(context, audioUrl)
            }
        }
    }

    /**
     * Stops both players because either path may be active. It then cancels and drops the stream
     * so its callbacks no longer count as streaming, and posts status 0 last. playingBubble is
     * left for the caller to replace.
     */
    fun stopAudio() {
        AudioLogger.INSTANCE.logMessage("stopCurrentPlayingAudio")
        
        // 停止流式播放
        if(!(chatViewModel.isAudioPlayerUnsupported())){
            AudioPlayerManager.getInstance().stopPlayback()
        }
        
        // 停止普通播放
        PlayerManager.getInstance().stop2()
        
        // 取消流式请求
        streamRequest?.cancel()
        // Clearing the listener makes playerCallback.onComplete see no active stream.
        streamRequest = null
        streamListener = null
        
        fragment.postAudioStatus(0)
    }

    /**
     * Cancels the stream on the calling thread. Player teardown is handed to a worker, so it may
     * finish after this method returns.
     */
    fun release() {
        // 取消流式请求
        streamRequest?.cancel()
        streamRequest = null
        streamListener = null
        // 释放普通播放器
        SafeRunner.runSafely {
            // Release runs through TaskUtils.execute, and any exception raised inside is caught and ignored.
            TaskUtils.execute(object : Worker() {
                public override fun work() {
                    try {
                        PlayerManager.getInstance().release2()
                        
                        // 释放流式播放器相关资源
                        if (!(chatViewModel.isAudioPlayerUnsupported())) {
                            // Only clears the streaming player's listener and does not stop that
                            // player, and only where the player is supported.
                            AudioPlayerManager.getInstance().setListener(null)
                        }
                    } catch (e: Exception) {
                        // 忽略异常
                    }
                }
            })
        }
    }

    /**
     * Listener for the streaming player that preparePlayer registers. It reports start on every
     * progress call and maps progress to status 2 and errors to status 0.
     */
    private val playerCallback = object : AudioPlayerManager.PlayerListener {
        override fun onProgress() {
            HomeChatStatistics.reportAudioStartPlay(audioTypeCode)
            fragment.postAudioStatus(2)
        }

        override fun onError() {
            HomeChatStatistics.reportAudioPlayFail(audioTypeCode)
            fragment.postAudioStatus(0)
        }

        // The streaming player can finish its buffer while chunks are still arriving. In that case
        // status goes back to 1 and no completion is reported.
        override fun onComplete() {
            // 检查是否还有在播放的流
            if (streamListener?.isStreaming() == true) {
                // 仅涉及状态通知
                fragment.postAudioStatus(1)
            } else {
                HomeChatStatistics.reportAudioPlayCompleted(audioTypeCode)
                fragment.postAudioStatus(0)
            }
        }
    }

    /**
     * Listener for full-clip playback that playAudioUrl registers. It maps prepare to status 1,
     * progress to status 2, and idle, done, error and complete to status 0.
     */
    private val mediaPlayerCallback = object : PlayerManager.PlayerListener {
        override fun onIdle() {
            fragment.postAudioStatus(0)
        }

        override fun onPlayDone(url: String?, path: String?) {
            // 完成
            fragment.postAudioStatus(0)
        }

        override fun onError(err: Int) {
            HomeChatStatistics.reportAudioPlayFail(audioTypeCode)
            fragment.postAudioStatus(0)
        }

        override fun onProgress(pos: Int) {
            // 上报开始播放
            if (pos == 0) {
                HomeChatStatistics.reportAudioStartPlay(audioTypeCode)
            }
            
            // 更新播放状态
            fragment.postAudioStatus(2)
        }

        override fun onPrepare() {
            fragment.postAudioStatus(1)
        }

        override fun onComplete(cost: Int) {
            HomeChatStatistics.reportAudioPlayCompleted(audioTypeCode)
            fragment.postAudioStatus(0)
        }
    }
}
