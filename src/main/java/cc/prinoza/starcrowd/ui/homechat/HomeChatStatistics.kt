/*
 * Collects the analytics and performance reporting for the home chat screen in one
 * stateless-looking singleton that in fact keeps a little process-wide state. The two start
 * timestamps and the set of already-reported scene ids are shared by every caller. The set-or-mark
 * methods must run before the reports that measure from them. Most scene events reuse
 * buildSceneParams, so its key/value pairs are sent with extra pairs appended. Persistent counters
 * for daily AI replies and retention days are kept in preference storage and survive restarts.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.auth.LoginLiveData
import app.network.AppHelper
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory
import cc.prinoza.starcrowd.hybrid.AppEvaluateController
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.util.ChatReportHelper
import cc.prinoza.starcrowd.ui.chat.util.getScenePath
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.StringChecks
import com.appsflyer.AppsFlyerLib
import com.baidu.homework.common.net.NetError
import org.json.JSONArray
import org.json.JSONObject
import cc.prinoza.starcrowd.utils.DateUtils
import preference.PreferenceStore
import java.util.Calendar
import java.util.Date

/**
 * HomeChat 页面的上报/打点逻辑集中管理
 */
object HomeChatStatistics {
    // 会话加载开始时间
    private var loadStartTime: Long = 0
    // 页面停留计时器
    private var pageStartTime: Long = 0
    /**
     * Scene ids that have already produced a GRM_051 report. The set lives only in memory, so each
     * id is reported at most once per process.
     */
    private val recordedSceneIds = mutableSetOf<String>()

    /**
     * Call this when a conversation load begins. reportConversationLoadFail and
     * reportConversationLoadSuccess measure "consuming" from this value, and it stays 0 until the
     * first call.
     */
    fun setLoadStartTime(time: Long) {
        loadStartTime = time
    }

    /**
     * Must run before reportPageStay, which subtracts this mark from the current time.
     */
    fun markPageStartTime() {
        pageStartTime = System.currentTimeMillis()
    }

    // 对话停留时长
    fun reportStayTime(viewModel: ChatViewModel?) {
        viewModel ?: return
        // Measured from the view model's own sessionStartTime, not from pageStartTime as
        // reportPageStay is.
        val stayTime = System.currentTimeMillis() - viewModel.sessionStartTime
        CommonStatistics.GRO_013.send(
            *buildSceneParams(viewModel),
            "stayTime1", stayTime.toString()
        )
    }

    fun reportPageStay(viewModel: ChatViewModel?) {
        viewModel ?: return
        val stayTime = System.currentTimeMillis() - pageStartTime
        CommonStatistics.GRM_058.send(
            *buildSceneParams(viewModel),
            "stayTime1", stayTime.toString()
        )
    }

    fun reportSceneEnter(chatViewModel: ChatViewModel) {
        AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "af_grm_001", null)

        if (chatViewModel.refer == "5") {
            CommonStatistics.GRM_003.send("character", chatViewModel.sceneId.toString())
        }
        // chatbackGround is "1" only when getScenePath yields a non-blank path for the scene.
        CommonStatistics.GRM_001.send("Scenes", chatViewModel.sceneIdStr, "ScriptID", chatViewModel.modId.toString(),
            "refer1", chatViewModel.refer, "RecommendedScript", "0",
            "chatbackGround", if (getScenePath(chatViewModel.sceneId).isNullOrBlank()) "0" else "1",
            "chatsListorder", getChatListIndex(chatViewModel).toString(), "newoldVersions", "1",
            "Recommend", chatViewModel.getSidFlag(), "recSid", chatViewModel.sid,
            "rank", chatViewModel.rank.toString(), "sceneQueue", chatViewModel.sceneQueue,
            "PageType2", chatViewModel.getSingleFlag(), "only_sesid", chatViewModel.sesid)
    }

    /**
     * Returns a 1-based position, with 0 for both a missing list and an absent scene. indexOfFirst
     * gives -1 when nothing matches, and the +1 turns that into 0. A match at index 2 reports 3.
     */
    private fun getChatListIndex(viewModel: ChatViewModel): Int {
        val list = LoginLiveData.chatList.value
        return if (list == null) 0 else list.indexOfFirst { it.sceneId == viewModel.sceneId } + 1
    }

    fun reportScenePreview(viewModel: ChatViewModel?) {
        viewModel ?: return
        CommonStatistics.HS1_015.send(*buildSceneParams(viewModel))
    }

    /**
     * The same payload goes to GRM_054 on entering an interactive mode and to GRM_055 on leaving
     * it.
     */
    fun reportInteractiveMode(enter: Boolean, viewModel: ChatViewModel?, interactiveMode: String) {
        viewModel ?: return
        if (enter) {
            CommonStatistics.GRM_054.send(*buildSceneParams(viewModel),
                "InteractiveMode", interactiveMode
            )
        } else {
            CommonStatistics.GRM_055.send(*buildSceneParams(viewModel),
                "InteractiveMode", interactiveMode
            )
        }
    }

    fun reportSceneExit(viewModel: ChatViewModel?) {
        viewModel ?: return
        CommonStatistics.GRM_057.send(*buildSceneParams(viewModel))
    }

    fun reportSceneAction(viewModel: ChatViewModel?) {
        viewModel ?: return
        CommonStatistics.GRM_059.send(*buildSceneParams(viewModel))
    }

    /**
     * Builds a flat array that alternates keys and values, 16 strings for 8 pairs. Callers spread
     * it into send and may append more pairs after it. video is "1" only when the init data has a
     * non-blank start-animation URL.
     */
    fun buildSceneParams(chatViewModel: ChatViewModel): Array<String> {
        val videoUrl = chatViewModel.chatInitLiveData.value?.startAnimation?.videoUrl
        return arrayOf(
            "Scenes", chatViewModel.sceneIdStr,
            "refer1", chatViewModel.refer,
            "ScriptID", chatViewModel.modId.toString(),
            "chatsListorder", getChatListIndex(chatViewModel).toString(),
            "withMemory", chatViewModel.buildMemoryText(),
            "video", if (videoUrl.isNullOrBlank()) "0" else "1",
            "Recommend", chatViewModel.getSidFlag(),
            "PageType2", chatViewModel.getSingleFlag()
        )
    }

    /**
     * Reports one sent user message to several sinks: I8O_003, GRM_018, an AppsFlyer event and the
     * rounds milestone helper. It then sends a one-time GRM_051 per scene for recommended
     * sessions. It also marks the host activity's result with chatted=true so the opener can tell
     * a message was sent.
     */
    fun reportMessageSent(
        fragment: SoulTalkHomeChatItemFragment, chatViewModel: ChatViewModel,
        messageTypes: Int, messageType: Int
    ) {
        val contentView = fragment.binding?.chatContentView
        // The penultimate chat message is examined, so the history-restore flag is taken from the
        // message before the newest one.
        val message = contentView?.getPenultMessageByType(ChatItem.ChatMessageItem::class.java)
        val item = message?.item
        val history = item?.moreMessage
        val selected = item?.moreSelectIndex ?: -1
        // The selected index is used only when it falls inside the moreMessage list. An index of
        // -1 or one out of range leaves printItem null, which makes resumeChat 0.
        val printItem = if (item != null && selected in history!!.indices) {
            history.getOrNull(selected)?.item?.msgListItem
        } else null
        val resumeChat = printItem?.historyMsgRestore ?: 0
        fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("chatted", true))

        NewCustomStatistics.I8O_003.send(
            "characterId", chatViewModel.sceneId.toString(),
            "chat path", chatViewModel.refer,
            "messageTypes2", messageTypes.toString(),
            "resumeChat2", resumeChat.toString(),
            "withpersona", chatViewModel.buildMemoryText()
        )

        CommonStatistics.GRM_018.send(
            "refer1", chatViewModel.refer,
            "messageTypes", messageTypes.toString(),
            "resumeChat", resumeChat.toString(),
            "Scenes", chatViewModel.sceneId.toString(),
            "withMemory", chatViewModel.buildMemoryText(),
            "Recommend", chatViewModel.getSidFlag(),
            "newoldVersions", "1", "messageType", messageType.toString(),
            "only_sesid", chatViewModel.sesid
        )
        AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "af_grm_018", null)

        ChatReportHelper.reportRoundsMilestone()

        // Runs only for sessions flagged "1" by getSidFlag and only on the first message per scene
        // id. For example, a second message in the same scene finds the id already in
        // recordedSceneIds and skips both GRM_051 and the server report.
        if (chatViewModel.getSidFlag() == "1" && !recordedSceneIds.contains(chatViewModel.sceneIdStr)) {
            recordedSceneIds.add(chatViewModel.sceneIdStr)
            CommonStatistics.GRM_051.send(
                "Scenes", chatViewModel.sceneIdStr,
                "recSid", chatViewModel.sid,
                "rank", chatViewModel.rank.toString(),
                "sceneQueue", chatViewModel.sceneQueue
            )
            // The same GRM_051 event is also sent as a one-element JSON array built from
            // ReportData. The record carries the client's cuid and the send time in milliseconds.
            SoulTalkChatPageViewModel.send(JSONArray().apply {
                put(JSONObject(SoulTalkChatPageViewModel.ReportData(
                    chatViewModel.sid,
                    chatViewModel.sceneId,
                    "GRM_051",
                    CustomApplication.getCuid(),
                    chatViewModel.rank,
                    System.currentTimeMillis(),
                    chatViewModel.sceneQueue
                ).toString()))
            })
        }
    }

    /**
     * Keeps a per-day AI reply counter as a JSON string {time, count} in preference storage. Each
     * call either increments it or restarts it at 1. After saving, it offers the evaluation prompt
     * for the current activity.
     */
    fun updateDailyAiReplyCount() {
        val countInfoKey = CommonPreference.CURRENT_DAY_AI_REPLY_COUNT

        val countInfo = PreferenceStore.get(countInfoKey)
        val now = System.currentTimeMillis()
        var infoObj: JSONObject

        if (!StringChecks.INSTANCE.isNullOrEmpty(countInfo)) {
            val oldInfo = JSONObject(countInfo)
            val recordTime = oldInfo.getLong("time")
            val recordCount = oldInfo.getInt("count")

            // A stored count of 4 recorded earlier today becomes 5. A record from any other day
            // restarts at 1, and time is refreshed to now in both cases.
            if (DateUtils.isSameDay(recordTime, now)) {
                infoObj = JSONObject()
                infoObj.put("time", now)
                infoObj.put("count", recordCount + 1)
            } else {
                infoObj = JSONObject()
                infoObj.put("time", now)
                infoObj.put("count", 1)
            }
        } else {
            infoObj = JSONObject()
            infoObj.put("time", now)
            infoObj.put("count", 1)
        }

        PreferenceStore.put(countInfoKey, infoObj.toString())
        // The safe cast passes null when there is no current activity or it is not a
        // FragmentActivity.
        AppEvaluateController.tryShowEvaluate(CustomApplication.getCurrentActivity() as? FragmentActivity)
    }

    /**
     * Each audio report writes the same state to the APM logger and to CommonStatistics, adding
     * os_type "Android" only on the statistics side.
     */
    fun reportAudioRequest(getTTState: String) {
        ApmLogger.logDetails("rd_chat_audio_request", mapOf("state" to getTTState),
            null, null)
        CommonStatistics.RD_CHAT_AUDIO_REQUEST.send("state", getTTState,
            "os_type", "Android")
    }

    fun reportAudioRequestFail(getTTState: String, errNo: String) {
        ApmLogger.logDetails("rd_chat_audio_request_fail",
            mapOf("state" to getTTState, "errNo" to errNo), null, null)
        CommonStatistics.RD_CHAT_AUDIO_REQUEST_FAIL.send("state", getTTState,
            "errNo", errNo, "os_type", "Android")
    }

    fun reportAudioReadyPlay(getTTState: String) {
        ApmLogger.logDetails("rd_chat_audio_ready_play", mapOf("state" to getTTState),
            null, null)
        CommonStatistics.RD_CHAT_AUDIO_READY_PLAY.send("state", getTTState,
            "os_type", "Android")
    }

    fun reportAudioStartPlay(getTTState: String) {
        ApmLogger.logDetails("rd_chat_audio_start_play", mapOf("state" to getTTState), null, null)
        CommonStatistics.RD_CHAT_AUDIO_START_PLAY.send("state", getTTState, "os_type", "Android")
    }

    /**
     * startTime must come from System.currentTimeMillis. A start at 1000 and a first frame at 1350
     * report costTime 350, as a double metric for APM and as a string for statistics.
     */
    fun reportAudioFirstFrameCost(getTTState: String, startTime: Long) {
        val cost = System.currentTimeMillis() - startTime
        ApmLogger.logDetails("rd_chat_audio_first_frame_cost", mapOf("state" to getTTState),
            mapOf("costTime" to cost.toDouble()), null)
        CommonStatistics.RD_CHAT_AUDIO_FIRST_FRAME_COST.send("state", getTTState,
            "costTime", cost.toString(), "os_type", "Android")
    }

    fun reportAudioPlayFail(getTTState: String) {
        ApmLogger.logDetails("rd_chat_audio_play_fail", mapOf("state" to getTTState), null, null)
        CommonStatistics.RD_CHAT_AUDIO_PLAY_FAIL.send("state", getTTState, "os_type", "Android")
    }

    fun reportAudioPlayCompleted(getTTState: String) {
        ApmLogger.logDetails("rd_chat_audio_play_completed", mapOf("state" to getTTState),
            null, null)
        CommonStatistics.RD_CHAT_AUDIO_PLAY_COMPLETED.send("state", getTTState,
            "os_type", "Android")
    }

    /**
     * Only the APM logger receives this event, with errNo as a string tag and msg and err in the
     * JSON content.
     */
    fun reportConversationFailed(errNo: Int, msg: String?, err: String?) {
        val errInfo = mutableMapOf("errNo" to errNo.toString())
        val content = JSONObject()
        content.put("msg", msg)
        content.put("err", err)
        ApmLogger.logDetails("rd_conversation_failed", errInfo,null, content)
    }

    /**
     * Sends the elapsed load time since setLoadStartTime both as a statistics string and as an APM
     * double metric. The error code and info are read from the NetError's error code object, which
     * may be null.
     */
    fun reportConversationLoadFail(from: String, chatViewModel: ChatViewModel, err: NetError) {
        CommonStatistics.RD_CONVERSATION_LOAD_FAILED.send(
            "sceneId", chatViewModel.sceneId.toString(),
            "consuming", (System.currentTimeMillis() - loadStartTime).toString()
        )

        val errInfo = mapOf(
            "from" to from,
            "errNo" to err.getErrorCode()?.errorNo?.toString()
        )
        val timeInfo = mapOf("consuming" to (System.currentTimeMillis() - loadStartTime).toDouble())
        val info = JSONObject()
        info.put("sceneId", chatViewModel.sceneId)
        info.put("modId", chatViewModel.modId)
        info.put("errNo", err.getErrorCode()?.errorNo)
        info.put("errInfo", err.getErrorCode()?.errorInfo)
        info.put("errMsg", err.message)
        ApmLogger.logDetails(
            "rd_conversation_load_finish_fail", errInfo, timeInfo, info
        )
    }

    /**
     * isCached is sent as a string in both the statistics event and the APM JSON content.
     */
    fun reportConversationLoadSuccess(sceneId: String, isCached: Int) {
        CommonStatistics.RD_CONVERSATION_LOAD_SUCCESS.send(
            "sceneId", sceneId, "iscache", isCached.toString(),
            "consuming", (System.currentTimeMillis() - loadStartTime).toString()
        )
        val timeInfo = mapOf("consuming" to (System.currentTimeMillis() - loadStartTime).toDouble())
        val info = JSONObject()
        info.put("sceneId", sceneId)
        info.put("iscache", isCached.toString())
        ApmLogger.logDetails("rd_conversation_load_finish", null, timeInfo, info)
    }

    fun reportStreamFirstByte(requestSendTime: Long) {
        // -1 marks a request whose send time was never recorded, so no first-byte duration is
        // reported.
        if (requestSendTime == -1L) return
        ApmLogger.logServiceWithMetrics("rd_conversion_stream_first_byte", null,
            mapOf("duration" to (System.currentTimeMillis() - requestSendTime).toDouble()))
    }

    /**
     * On the first call it only stores the current time as the retention anchor and returns. Later
     * calls compute whole calendar days since that anchor and log AppsFlyer events at 1, 7 and 30
     * days.
     */
    fun reportRetention(context: Context?) {
        context ?: return
        val recordTime = SharedPrefsFactory.create(context).getLong("RETAIN_TIMESTAMP", 0)
        val recordTimeDay = SharedPrefsFactory.create(context).getInt("RETAIN_TIMESTAMP_DAY", 0)
        if (recordTime == 0L) {
            SharedPrefsFactory.create(context).put("RETAIN_TIMESTAMP", System.currentTimeMillis())
            return
        }
        val nowDate = Date(System.currentTimeMillis())
        val recordDate = Date(recordTime)
        val nowCalendar = Calendar.getInstance()
        val recordCalendar = Calendar.getInstance()
        nowCalendar.time = nowDate
        recordCalendar.time = recordDate
        // The day-of-year difference is negative across a year boundary. For example, an anchor on
        // day 365 of a 365-day year and now on day 1 of the next gives 1 - 365 = -364. The loop
        // then adds 365, giving 1.
        var diff = nowCalendar.get(Calendar.DAY_OF_YEAR) - recordCalendar.get(Calendar.DAY_OF_YEAR)
        // 跨年时补上中间各年的天数
        while (recordCalendar.get(Calendar.YEAR) < nowCalendar.get(Calendar.YEAR)) {
            diff += recordCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            recordCalendar.add(Calendar.YEAR, 1)
        }
        // The last computed day difference is stored, so repeated calls on the same day do
        // nothing. A difference of 0 also returns early because the stored value defaults to 0.
        if (diff == recordTimeDay) return
        when (diff) {
            1 -> AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "af_liucun_1day", null)
            7 -> AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "af_liucun_7day", null)
            30 -> AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "af_liucun_30day", null)
            else -> { }
        }
        Log.w("uploadRetain", "diff $diff")
        // Every new difference is saved, not only the milestone days, so each milestone can fire
        // at most once.
        SharedPrefsFactory.create(context).put("RETAIN_TIMESTAMP_DAY", diff)
    }
}
