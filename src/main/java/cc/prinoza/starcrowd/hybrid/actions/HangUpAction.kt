/*
 * Ends an audio call when the page sends audioChatHangUp. It stops recording and playback, clears
 * the scene info, finishes the activity, and posts a HangUpInfo carrying the call's message. It
 * then deletes the audio directory on an IO coroutine. Exceptions while stopping audio are
 * ignored, so the cleanup and the post still run.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import media.audio.PlayerManager
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.ui.chat.util.AudioPlayerManager
import cc.prinoza.starcrowd.ui.homechat.Call
import cc.prinoza.starcrowd.utils.CpuAbiUtils
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.baidu.homework.common.utils.DirectoryManager
import com.dradenor.annotation.FeAction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject
import util.FileUtils

@FeAction(name = "audioChatHangUp")
class HangUpAction : WebAction() {

    // 延迟初始化加载CPU指令集判断逻辑
    private val isX86: Boolean by lazy { CpuAbiUtils.isX86() }

    @OptIn(DelicateCoroutinesApi::class)
    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        params: JSONObject,
        callback: HybridWebView.ReturnCallback
    ) {
        // Returns only when both keys are absent. A request with just one of them goes on to the
        // checks below.
        if (!params.has("sceneId") && !params.has("message")) return
        val sceneId = params.optLong("sceneId")
        val recordUrl = params.optString("message")
        val lastMsgId = params.optLong("lastMsgId", 0L)
        // The default hangupTime is the current time in whole seconds; for example, 5,500 ms gives
        // 5.
        val hangupTime = params.optLong("hangupTime", (System.currentTimeMillis() / 1000))
        DebugLog.logError("__call__", "HangUpAction   sceneId = $sceneId  message = $recordUrl  lastMsgId = $lastMsgId")
        // A missing sceneId reads as 0. A missing message reads as an empty string, so the isEmpty
        // check rejects it.
        if (sceneId == 0L || recordUrl == null || recordUrl.isEmpty()) return
        try {
            Call.stopRecord(0L, false)
            if (!isX86) {
                AudioPlayerManager.getInstance().stopPlayback()
            }

            PlayerManager.getInstance().stop2()

        } catch (e: Exception) {
        }
        // 清理当时的通话信息
        Call.clearSceneInfo()
        // 关闭语音页面
        activity.finish()
        // 发送挂断消息
        Call.postRecordInfo(
            HangUpInfo(
                sceneId =  sceneId, //: 场景id
                message = recordUrl,
                lastMsgId = lastMsgId,
                hangUpTime = hangupTime
            )
        )
        // GlobalScope is tied to no lifecycle, so the deletion still runs after the activity has
        // been finished.
        GlobalScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            FileUtils.delete(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.AUDIO))
        }

    }

}
