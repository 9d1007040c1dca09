/*
 * Runs the voice-chat flow from one shared singleton. It opens the chat page once microphone
 * permission and login are in place, and records a WAV file through RecordManager while reporting
 * live levels. On stop it converts the WAV to MP3, uploads it for speech-to-text and hands back
 * the text. startAudioRecord must run before stopRecord: it sets isRecording, wavFile, recordId
 * and activityRef, and stopRecord and uploadAudio read them. Scene info is cached for the page,
 * hang-up info is relayed through LiveData, and each recording stage is reported to statistics
 * under the same chatId and recordId.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import app.network.AppHelper
import media.audio.RecordManager
import app.auth.LoginManager
import app.auth.ResultCallback
import app.auth.UserSession
import cc.prinoza.starcrowd.audioplayer.recorder.AudioBuffer
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkConversationTtsasr
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.hybrid.actions.HangUpInfo
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.utils.DirectoryManager
import dev.hupo.converter.Mp3ConverterConfig
import dev.hupo.converter.WavToMp3Converter
import util.FileUtils
import json.JsonUtils
import permission.PermissionUtil
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * All fields live in this object, so every caller in the process shares one recording state and
 * one cached scene.
 */
object Call {

    /**
     * Held weakly so a finished activity can be collected; uploadAudio reads it, and once cleared
     * the upload fails with a context error instead of posting.
     */
    private var activityRef: WeakReference<Activity>? = null

    // 录音时长，单位：秒
    private var recordSeconds = 60
    /**
     * Set to true only in startAudioRecord and cleared only by stopCountdown, so it decides
     * whether stopRecord has anything to stop and whether a new recording is refused.
     */
    private var isRecording = false

    private var tmpDirectory:DirectoryManager.DirectoryType = DirectoryManager.DirectoryType("TMP", 0)

    // 统计用id，格式：sceneId_时间戳
    var chatId = ""
    /**
     * Reset at each recording start; taktTime in the statistics is now minus this value, in
     * milliseconds.
     */
    private var recordId = System.currentTimeMillis()

    /**
     * Replaced by createWavFile on every recording and consumed by stopRecord, which converts the
     * file and deletes it.
     */
    private var wavFile:File?=null
    private var mp3File:File?=null

    private var convertStartTime = 0L
    /**
     * Readable from outside but written only in stopRecord, right after conversion and before the
     * upload that sends it.
     */
    var convertEndTime = 0L
        private set

    private var countDownTimer:CountDownTimer?= null

    /**
     * Holds at most one entry, because setSceneInfo clears the map before putting.
     */
    private var sceneInfoMap: HashMap<Long, SceneInfo> = hashMapOf()


    /**
     * Names the file after the current millisecond in the AUDIO directory and also stores it in
     * wavFile as a side effect.
     */
    private fun createWavFile():File?{
        val fileName = "audio_" + System.currentTimeMillis() + ".wav"
        wavFile = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.AUDIO), fileName)
        return wavFile
    }

    /**
     * Uses the same millisecond naming, without an extension, and keeps the result in mp3File.
     */
    private fun createMp3File():File?{
        val fileName = "audio_" + System.currentTimeMillis() + ""
        mp3File = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.AUDIO), fileName)
        return mp3File
    }

    /**
     * Clearing isRecording here is what lets startAudioRecord accept the next recording.
     */
    private fun stopCountdown() {
        isRecording = false
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Converts synchronously with 32 passed to setbRate, then deletes the source WAV and returns
     * the target file created by createMp3File.
     */
    private fun convertToMp3(wavFile:File):File?{
        val mp3File = createMp3File()
        val config = Mp3ConverterConfig()
        config.inputFile = wavFile.absolutePath
        config.outputFile = mp3File?.absolutePath
        config.setbRate(32)
        WavToMp3Converter.convert(config)
        FileUtils.delete(wavFile)
        return mp3File
    }


    /**
     * Posts the file as the multipart field "file", with an Input built from sceneId and both
     * conversion timestamps. Success calls back (response, true, ""); a network error calls back
     * (null, false, "code = … msg = …").
     */
    private fun uploadAudio(sceneId:Long, file: File?, callback: (
            SoulTalkConversationTtsasr?, Boolean, String) -> Unit) {
        val input: SoulTalkConversationTtsasr.Input =
            SoulTalkConversationTtsasr.Input.buildInput(sceneId, convertStartTime, convertEndTime)
        val dispose = activityRef?.get()?.let {
            Net.post(it, input, "file", file, object : Net.SuccessListener<SoulTalkConversationTtsasr>() {
                    override fun onResponse(response: SoulTalkConversationTtsasr) {
                        callback.invoke(response, true,"")
                    }
                }, object : Net.ErrorListener() {
                    override fun onErrorResponse(error: NetError) {
                        callback.invoke(null, false,"code = " + error.errorCode + "  msg = " + error.message)
                    }
                })
        }
        // dispose is null when activityRef is unset or its activity was collected; Net.post never
        // ran then, so the failure is reported here.
        if (dispose == null){
            callback.invoke(null, false,"未获取到有效上下文")
        }

    }

    /**
     * Expects permission to be granted already, because requestRecordPermission returns the
     * current state synchronously. Logged-in users go straight to the chat URL with sceneId and
     * darkmode=1; otherwise an Activity context starts login. A non-Activity context with no login
     * does nothing.
     */
    private fun startChatPage(context: Context?, sceneInfo: SoulTalkChatInit?){
        if (context == null){
            return
        }
        if (requestRecordPermission(context) && sceneInfo != null){
            setSceneInfo(sceneInfo)
            if (UserSession.isLoggedIn()) {
                val intent: Intent? = DeepLinkUtil.createIntent(
                    context, PageUrls.instance.aiChatUrl + "&sceneId=" + sceneInfo.sceneId + "&darkmode=1"
                )
                intent?.let { context.startActivity(it) }
            } else if (context is Activity) {
                // On login success the same URL is stored under "url" as the pending bundle; login
                // failure is ignored.
                LoginManager.login(context, "", object : ResultCallback {
                    override fun success(loggedIn: Boolean) {
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            PageUrls.instance.aiChatUrl + "&sceneId=" + sceneInfo.sceneId + "&darkmode=1"
                        )
                        LoginManager.setPendingBundle(bundle)
                    }

                    override fun failure(code: Int, message: String?) {

                    }

                })
            }
        }
    }

    /**
     * The return value reflects only the state at call time, while the outcome of a request
     * arrives later through function. Example: without permission the call returns false, and
     * function(true) fires after the user grants it.
     */
    fun requestRecordPermission(context: Context?,function:((Boolean)->Unit)? = null):Boolean{
        if (context==null){
            function?.invoke(false)
            return false
        }
        var permissionGranted = PermissionUtil.checkPermissions(context, arrayOf(
            "android.permission.RECORD_AUDIO"))
        if (!permissionGranted) {
            PermissionUtil.requestPermissions(context, {
                permissionGranted = true
                function?.invoke(true)
            }, {
                permissionGranted = false
                function?.invoke(false)
                // On denial, if the application context still reports the permission,
                // requestPermission is called again with the activity and 1.
                if (PermissionUtil.hasPermission(CustomApplication.getApplication(), "android.permission.RECORD_AUDIO")) {
                    if (context is Activity) {
                        PermissionUtil.requestPermission(context as Activity?, 1)
                    }
                }
            }, "android.permission.RECORD_AUDIO")
        } else{
            function?.invoke(true)
        }
        //无权限时会自动弹出授权框，permissionGranted返回false，这时应该提示用户权限授权
        return permissionGranted
    }

    /**
     * Order matters: stop the recorder, clear the flag, convert, then upload. With save false the
     * recording is stopped and the listener is never called.
     */
    fun stopRecord(sceneId:Long,save:Boolean, listener:((String, Int, String) -> Unit)? = null){
        if (!isRecording){
            // 0：结束并返回text，2：当前未录音，3：文件转文字失败
            if (save) {
                listener?.invoke("当前没在录音中",2,"")
            }
            DebugLog.logError("__call__", "stopRecord   当前没在录音中")
            return
        }
        // Exceptions are swallowed so stopCountdown still runs and isRecording cannot stay stuck
        // at true.
        try {
            RecordManager.getInstance()?.stopRecording()
        }catch (e: Exception){
            // 停止录音失败时忽略
        }
        stopCountdown()
        if (!save){
            return
        }

        wavFile?.let {

            // Marks the start of conversion; the duration sent with state 2 is conversion time in
            // milliseconds.
            convertStartTime = System.currentTimeMillis()
            val file = convertToMp3(it)
            if (file != null) {
                val time = System.currentTimeMillis() - convertStartTime
                sendRecordStatistics(2,"转mp3成功  path = ${file.path}",time )
                // Must be set before uploadAudio, which builds its Input from convertStartTime and
                // convertEndTime. It is also the base for the round-trip times sent with states 3
                // and 4.
                convertEndTime = System.currentTimeMillis()
                uploadAudio(sceneId, file,callback = { response, success, errorMsg ->
                    if (success) {
                        // 0：结束并返回text，3：文件转文字失败
                        listener?.invoke(response?.text ?: "",0, response?.url ?: "")
                        // Elapsed time from the end of conversion to the server reply, i.e. upload
                        // plus recognition.
                        val time = System.currentTimeMillis() - convertEndTime
                        sendRecordStatistics(3,"音频转文字成功  text = " + response?.text,time )
                    } else {
                        listener?.invoke("语音转文本接口错误  " + errorMsg, 3, "")
                        val time = System.currentTimeMillis() - convertEndTime
                        sendRecordStatistics(4,"" + errorMsg,time )
                    }
                    DebugLog.logError("__call__", "stopRecord   msg = ${response?.text}" +
                            "   filePath = ${file.absolutePath}" +
                            "  msg = $errorMsg" +
                            "   audioUrl = ${response?.url}")
                })
            }
        }
    }

    /**
     * chatId is regenerated whenever the permission result arrives, even on denial. For example,
     * scene 42 at 1000 ms gives "42_1000", and a null sceneInfo gives "null_…".
     */
    fun startChat(context: Context?, sceneInfo: SoulTalkChatInit?){
        if (context == null){
            return
        }
        requestRecordPermission(context,{ permission ->
            //chatId统计用
            chatId = "${sceneInfo?.sceneId}_${System.currentTimeMillis()}"
            if (permission){
                startChatPage(context,sceneInfo)
            }
        })
    }

    /**
     * Serializes the cached SoulTalkChatInit to JSON on first use and stores it in sceneInfoStr,
     * so later calls return the stored string. It returns "" for an unknown sceneId, a null
     * sceneInfo or a serialization error; an error is not stored, so the next call tries again.
     */
    fun getSceneInfoStr(sceneId:Long): String{
        DebugLog.logError("__call__", "sceneId = $sceneId   size = ${sceneInfoMap.size}   getSceneInfoStr = ${sceneInfoMap[sceneId].toString()}")
        return sceneInfoMap[sceneId]?.let { info ->
            DebugLog.logError("__call__", "sceneId = $sceneId   isNull = ${
                info.sceneInfoStr.let {
                    return@let it == null || it.isEmpty()
                }
            }")
            if (info.sceneInfoStr.isNullOrEmpty()){
                DebugLog.logError("__call__", "sceneId = $sceneId   isNull = ${
                    info.sceneInfo
                }")
                if (info.sceneInfo != null){
                    try {
                        info.sceneInfoStr = JsonUtils.toJson(info.sceneInfo)
                        return@let info.sceneInfoStr ?: ""
                    }catch (e:Exception){
                        DebugLog.logError("__call__", "sceneId = $sceneId   errorMsg = ${e.message}")
                        return@let ""
                    }
                }else{
                    return@let ""
                }
            }else{
                return@let info.sceneInfoStr ?: ""
            }
        } ?: ""
    }

    fun clearSceneInfo(){
        sceneInfoMap.clear()
    }

    /**
     * Does nothing until observeSceneInfo has created the LiveData; postValue may be called from
     * any thread.
     */
    fun postRecordInfo(hangUpInfo:HangUpInfo){
        sceneLiveData?.postValue(hangUpInfo)
    }

    private var sceneLiveData: MutableLiveData<HangUpInfo>? = null
    /**
     * Each call creates a new LiveData, so only the most recent observer receives later posts;
     * earlier observers keep the old instance.
     */
    fun observeSceneInfo(lifecycleOwner: LifecycleOwner?, sceneInfo: Observer<HangUpInfo>?){
        if (lifecycleOwner != null && sceneInfo != null){
            sceneLiveData = MutableLiveData<HangUpInfo>()
            sceneLiveData?.observe(lifecycleOwner,sceneInfo)
        }

    }

    /**
     * The callback receives (level byte, elapsed seconds, status). Status 0 carries a level; 1
     * means the activity is null, finishing or destroyed; 2 means a recording is already running;
     * 3 means the activity ended during recording.
     */
    fun startAudioRecord(
        activity: Activity?,
        callback: ((Byte, Long, Int) -> Unit)?
    ) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            callback?.invoke(0.toByte(), 0, 1)
            DebugLog.logError("__call__", "startAudioRecord:   上下文" )
            return
        }
        if (isRecording) {
            callback?.invoke(0.toByte(), 0, 2)
            DebugLog.logError("__call__", "startAudioRecord:   正在录音中" )
            return
        }
        // recordId is set before state 1 is sent so that taktTime counts from this recording.
        recordId = System.currentTimeMillis()
        activityRef = WeakReference(activity)
        isRecording = true

        sendRecordStatistics(1, "",0)
        val recordStartTime = System.currentTimeMillis()
        val recordManager = RecordManager.getInstance()
        if (recordManager != null) {
            recordManager.setListener(object : RecordManager.RecordListener {

                // 控制波形刷新频率 (例如每 2 次回调刷一次，减少 UI 压力)
                private var frameIndex = 0

                override fun onRecordChunk(buffer: AudioBuffer?) {
                    // Checked on every chunk; it reports status 3 and skips the level update, and
                    // the recorder keeps running.
                    if (activity.isFinishing || activity.isDestroyed ) {
                        callback?.invoke(0.toByte(), 0, 3)
                        DebugLog.logError("__call__", "startAudioRecord:   正在录音中" )
                        return
                    }

                    // Runs on the UI thread, so frameIndex and the callback are touched only
                    // there.
                    activity.runOnUiThread {
                        if (frameIndex % 2 == 0 && buffer != null) {
                            val samples = buffer.samples
                            if (samples != null && samples.isNotEmpty()) {
                                // 计算分贝
                                var sum:Long = 0

                                // 累加平方和
                                for (i in samples) {
                                    sum += i * i
                                }
                                // The sum is divided by validLength, or by 1 when validLength is
                                // not positive.
                                var mean = 1
                                if (buffer.validLength>0){
                                    mean =  buffer.validLength
                                }
                                val average:Long = sum/mean
                                // Example: samples all equal to 100 with validLength equal to
                                // their count give an average of 10000 and log10 4, so db is 40.
                                var db = (10.0 * kotlin.math.log10(average.toDouble())).toInt()
                                val density = AppHelper.getApplication()?.resources?.displayMetrics?.density ?: 3.0f // 默认3.0防止空指针

                                // Continuing the example, density 3.0 gives 40 - 12 = 28, and
                                // density 2.0 would give 33; the byte passed on keeps only the low
                                // 8 bits of db.
                                db = if (density < 2.5f) {
                                    db-7
                                } else {
                                    db-12
                                }

                               // 回调给 UI 显示波形
                               // recordSecond : 秒
                                var recordSecond = (System.currentTimeMillis()-recordStartTime)/1000
                                callback?.invoke(db.toByte(), recordSecond, 0)
                            }
                        }
                        frameIndex++
                    }
                }
            })
            //文件路径
            val audioFile:File? = createWavFile()

            if (audioFile != null) {
                DebugLog.logError("__call__", "startAudioRecord:   文件路径 path = ${audioFile.absolutePath}")
                // The default recordSeconds of 60 is passed as 60000.
                recordManager.startRecording(audioFile.absolutePath,1000*recordSeconds)
            }
        }
    }

    /**
     * Clears first, so only the latest scene is kept, and passing null empties the cache.
     */
    fun setSceneInfo(sceneInfo: SoulTalkChatInit?){
        DebugLog.logError("__call__", "setSceneInfo = ${sceneInfo?.toString()}   sceneId = ${sceneInfo?.sceneId}       value = ${sceneInfo}")
        sceneInfoMap.clear()
        sceneInfo?.let {
            sceneInfoMap.put(it.sceneId,
                SceneInfo(sceneInfo = it)
            )
        }
    }

    /**
     * Sends the same fields twice: once as a CommonStatistics event with osType "Android", once to
     * ApmLogger with an empty metrics map. The state values used here are 1 at record start, 2
     * after MP3 conversion, 3 on transcription success and 4 on upload failure.
     */
    fun sendRecordStatistics(action:Int,text:String,tripTime:Long){
        val kv: MutableMap<String, String> = LinkedHashMap()

        CommonStatistics.RD_CHAT_RECORD.send(
            "chatId", "$chatId",
            "recordId", recordId.toString(),
            "state", action.toString()+"",
            "osType","Android",
            "taktTime","${(System.currentTimeMillis()-recordId).toString()}",
            "msg",text,
            "tripTime",tripTime.toString()
        )
        kv["chatId"] = chatId
        kv["recordId"] = recordId.toString()
        kv["state"] = action.toString()
        kv["taktTime"] = "${System.currentTimeMillis()-recordId}"
        kv["msg"] = text
        kv["tripTime"] = tripTime.toString()
        val metrics: Map<String, Double> = LinkedHashMap()
        ApmLogger.logServiceWithMetrics(CommonStatistics.RD_CHAT_RECORD.toLowercase(), kv, metrics)
    }
}
