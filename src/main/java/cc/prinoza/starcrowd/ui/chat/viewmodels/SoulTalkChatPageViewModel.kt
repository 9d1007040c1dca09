/*
 * Tracks the chat page's keyboard, bottom-menu and inspiration-panel flags, batches exposure
 * records of list items, and loads list items from saved preferences or the network. Exposure
 * records go into a copy-on-write set through recordExposure, and flushReports drains them into a
 * JSONArray passed to send. A flush happens when five records are pending, or on a 30-second timer
 * chain. start must be called with an Activity before the timer runs, and stop cancels it.
 * getListByRemote lets only one request run at a time: a flag is set before posting and cleared on
 * both the success and error paths.
 */
package cc.prinoza.starcrowd.ui.chat.viewmodels

import android.app.Activity
import android.os.Handler
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ext.toJsonString
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class SoulTalkChatPageViewModel : ViewModel() {

    /** Whether the soft keyboard is up on the home chat page. */
    var isKeyBoardShow = false
    private var inspirationShowing = false
    private var bottomMenuShow = false
    private var bottomLayoutLarge = false
    private var resetBottom = false

    /** True while the inspiration reply panel is being shown. */
    fun isInspirationMode(): Boolean = inspirationShowing

    fun setInspirationShowing(showing: Boolean) {
        inspirationShowing = showing
    }

    fun setKeyboardShow(show: Boolean) {
        isKeyBoardShow = show
    }

    /**
     * Reports the keyboard flag, not the bottom-menu flag.
     */
    fun isBottomViewShow(): Boolean = isKeyBoardShow

    /** The bottom layout grew taller than 20 px: a function panel or menu is open under the input. */
    fun setBottomLayoutLarge(large: Boolean) {
        // Both fields always take the same value, so isBottomMenuShow follows the layout size.
        bottomLayoutLarge = large
        bottomMenuShow = large
    }

    fun isBottomMenuShow(): Boolean = bottomMenuShow

    /** Asks the page to put its header back once it resumes. */
    fun needResetBottom(): Boolean = resetBottom

    fun setNeedResetBottom(reset: Boolean) {
        resetBottom = reset
    }

    // 上报数据项
    @Keep
    data class ReportData(
        val sid: String,
        val sceneId: Long,
        val name: String,
        val cuid: String,
        val rank: Int,
        val tMilli: Long,
        val sceneQueue: String,
    ) {
        /**
         * Two records count as equal when their sceneId matches, and the other fields are ignored.
         */
        override fun equals(other: Any?): Boolean = (other is ReportData && other.sceneId == sceneId)

        override fun hashCode(): Int {
            var result = sid.hashCode()
            result = 31 * result + sceneId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + cuid.hashCode()
            result = 31 * result + rank.hashCode()
            result = 31 * result + tMilli.hashCode()
            result = 31 * result + sceneQueue.hashCode()
            return result
        }

        override fun toString(): String {
            // The JSON text made here is parsed back into a JSONObject in flushReports, so this
            // format must stay valid JSON.
            return this.toJsonString()
        }
    }

    companion object {
        // 暂不执行上报
        fun send(jsonArray: JSONArray) {
        }
    }

    // 存储上报数据；末尾追加数据有序
    private var pendingReports = CopyOnWriteArraySet<ReportData>()

    // 发送间隔
    private val intervalMillis = 30 * 1000L

    // 定时器
    private var handler: Handler? = null

    // 是否关联窗口
    private var attached: Boolean = false

    /**
     * Taken only around the snapshot-and-clear in flushReports; recordExposure adds to the set
     * without it.
     */
    private val reportLock = Any()

    /**
     * 启动定时器，需要与Activity的生命周期关联
     */
    fun start(activity: Activity) {
        attached = true
        // Bound to the activity's main looper, so timer-driven flushes run on the main thread.
        handler = Handler(activity.mainLooper)
        handler?.let {
            // The first timed flush comes 30 s after start, and each scheduleFlush then posts the
            // next one.
            it.postDelayed({
                scheduleFlush()
            }, intervalMillis)
        }
    }

    /**
     * 结束
     */
    fun stop() {
        // Callbacks already posted are removed so a later start runs a single chain.
        attached = false
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * 执行定时器任务～延时发送任务
     */
    private fun scheduleFlush() {
        // Ends the chain if a callback still runs after stop.
        if (!attached) return
        flushReports()
        // The handler is null after stop, so nothing more is posted.
        handler?.let {
            it.postDelayed({
                scheduleFlush()
            }, intervalMillis)
        }
    }

    /**
     * 记录曝光数据，是一个增量的变化过程
     */
    fun recordExposure(item: SoulTalkIndexRec.ListItem) {
        // The timestamp is taken at exposure time, and the name is the fixed string "GRM_001".
        val itemData = ReportData(
            item.sid,
            item.sceneId,
            "GRM_001",
            CustomApplication.getCuid(),
            item.rank,
            System.currentTimeMillis(),
            item.sceneQueue
        )
        pendingReports.add(itemData)
        // 不满5条不发送
        if (pendingReports.size >= 5) {
            flushReports()
        }
    }

    /**
     * 获取数据，在flush时执行
     */
    fun flushReports() {
        // With an empty set this logs and returns without calling send.
        if (pendingReports.isEmpty()) {
            Logger.i("report", "${Thread.currentThread()}  dataReport.isEmpty")
            return
        }
        // 转array进行传输
        val dataReport: Array<ReportData>
        synchronized(reportLock) {
            dataReport = pendingReports.toTypedArray()
            pendingReports.clear()
        }
        // If another flush emptied the set after the isEmpty check, the snapshot is empty and
        // nothing is sent.
        if (dataReport.isNotEmpty()) {
            val jsonArray = JSONArray()
            for (data in dataReport) {
                jsonArray.put(JSONObject(data.toString()))
            }
            send(jsonArray)
        }
    }

    /**
     * 请求聊天页getInit是否有开场白
     */
    fun hasStartAnimation(initInfo: SoulTalkChatInit): String {
        // Returns "1" only for a non-empty videoUrl; a null startAnimation or null URL gives "0".
        return if (initInfo.startAnimation?.videoUrl.orEmpty().isNotEmpty()) "1" else "0"
    }

    /**
     * 是否为推荐流数据
     */
    fun recommendFlag(item: SoulTalkIndexRec.ListItem?): String {
        // Only an exact "opRecommend" queue gives "1"; a null item or queue gives "0".
        return if ((item?.sceneQueue.orEmpty()) == "opRecommend") "1" else "0"
    }

    // 加载样式
    val loadingState = ObservableField<Boolean>(false)

    // 是否有任务中获取数据
    private var requesting = false

    var hasCachedItems = false

    var hasRemoteItems = false

    var dataReady = false

    var recommended = false

    // 聊天详情页getInit接口数据
    val initFlow = MutableSharedFlow<SoulTalkChatInit>()

    /**
     * 远程获取更多数据的具体实现
     */
    fun getListByRemote(sceneId: Long, callback: (List<SoulTalkIndexRec.ListItem?>?) -> Unit) {
        // A call made while a request is pending returns without ever invoking its callback.
        if (requesting) return
        requesting = true

        // 获取远程数据
        val lastIndex = CommonPreference.CHAT_PAGE_LAST_ITEM.get(SoulTalkIndexRec.ListItem::class.java)?.index ?: -1
        logDebugMessage(this, "getListByRemote lastIndex = $lastIndex")
        // The request starts after the saved index, for example saved 4 requests 5; with nothing
        // saved it is -1 + 1 = 0.
        val input = SoulTalkIndexRec.Input.buildInput(sceneId, lastIndex + 1L)
        Net.post(CustomApplication.getApplication(), input, object : Net.SuccessListener<SoulTalkIndexRec>() {
            override fun onResponse(rec: SoulTalkIndexRec?) {
                // A null response skips the callback, but the flag is still cleared below.
                rec?.let {
                    callback(it.list)
                }
                requesting = false
            }
        }, ListErrorListener(callback, this))
    }

    /**
     * Reports failure to the caller as a null list, then clears the model's request flag so later
     * calls can run.
     */
    private class ListErrorListener(private val callback:(List<SoulTalkIndexRec.ListItem?>?)->Unit, private val model: SoulTalkChatPageViewModel):Net.ErrorListener() {
        override fun onErrorResponse(error: NetError?) {
            callback(null)
            model.requesting = false
        }
    }

    /**
     * 具体获取本地数据实现
     */
    fun getLocalData(callback: (List<SoulTalkIndexRec.ListItem?>?) -> Unit) {
        // 上次历史浏览的位置
        val lastItem = CommonPreference.CHAT_PAGE_LAST_ITEM.get(SoulTalkIndexRec.ListItem::class.java)
        // The index is only logged here.
        val lastIndex = lastItem?.index ?: -1
        logDebugMessage(this, "getLocalData lastIndex = $lastIndex")
        val list = mutableListOf<SoulTalkIndexRec.ListItem?>()
        // The callback always gets a one-element list, whose element is null when nothing is
        // saved.
        list.add(lastItem)
        callback(list)
    }

}
