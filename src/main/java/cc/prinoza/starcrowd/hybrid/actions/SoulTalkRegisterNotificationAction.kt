/*
 * Lets a web page subscribe to native events by sending a list of event codes, then reports each
 * subscribed event back to the page as a notificationChanged callback carrying {"code":n}.
 * onAction stores the codes in eventList and attaches a lifecycle observer to the activity. When
 * matching codes are present, it also registers phoneListener with TelephonyManagerService and
 * alarmListener with AlarmReceiver and AlarmServer. The lifecycle, phone and alarm paths each
 * check eventList before reporting, so unrequested events are dropped. Registrations are keyed by
 * activity.toString() and removed under the same key when the activity is destroyed.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.hybrid.BaseWebAction
import cc.prinoza.starcrowd.receiver.AlarmReceiver
import cc.prinoza.starcrowd.receiver.AlarmServer
import cc.prinoza.starcrowd.receiver.TelephonyManagerService
import cc.prinoza.starcrowd.ui.homechat.Call
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "registerNotification")
class SoulTalkRegisterNotificationAction : BaseWebAction() {

    /**
     * Assigned only after the event key check passes, so a call that lacks the key keeps any
     * earlier value.
     */
    var returnCallback: HybridWebView.ReturnCallback? = null
    private val KEY_EVENT = "event"

    // 事件编号
    private val EVENT_1 = 1 // 页面onResume
    private val EVENT_2 = 2 // 页面onStop
    private val EVENT_3 = 3 // 通话中
    private val EVENT_4 = 4 // 挂断
    private val EVENT_5 = 5 // 闹钟响
    private val EVENT_6 = 6 // 闹钟关闭
    // 事件列表
    private val eventList = ArrayList<Int>()

    // alarm 回调
    private val alarmListener: (Int) -> Unit = { event: Int ->
        when (event) {
            // Alarm input 0 maps to EVENT_6 and 1 maps to EVENT_5; any other value is ignored, and
            // each event is forwarded only if the page listed it.
            0 -> {
                // 闹钟关闭
                if (eventList.contains(EVENT_6)) {
                    notificationChanged(EVENT_6)
                }
            }
            1 -> {
                // 闹钟响
                if (eventList.contains(EVENT_5)) {
                    notificationChanged(EVENT_5)
                }
            }
        }

    }

    // 电话回调
    private val phoneListener: (Int) -> Unit = { event: Int ->
        when (event) {
            // Phone input 0 maps to EVENT_4 and 1 maps to EVENT_3, each reported only when listed
            // in eventList; other values do nothing.
            0 -> {
                // 挂机
                if (eventList.contains(EVENT_4)) {
                    notificationChanged(EVENT_4)
                }
            }
            1 -> {
                // 接电话
                if (eventList.contains(EVENT_3)) {
                    notificationChanged(EVENT_3)
                }
            }
        }
    }

    /**
     * Builds the payload with a string template, so code 5 becomes {"code":5}, logs it, then hands
     * it to callNativeCallback under the name notificationChanged.
     */
    private fun notificationChanged(eventCode: Int) {
        DebugLog.logError("__call__", "notificationChanged callback: {\"code\":$eventCode}")
        callNativeCallback("notificationChanged", "{\"code\":$eventCode}")

    }

    override fun onAction(
        activity: Activity?,
        args: JSONObject?,
        returnCallback: HybridWebView.ReturnCallback?
    ) {
        super.onAction(activity, args, returnCallback)
        if (activity == null || args == null) {
            return
        }
        // A missing event key is reported to the page as code -1, and this happens before
        // returnCallback is stored.
        if (!args.has(KEY_EVENT)) {
            DebugLog.logError("__call__", "registerNotification:    没有传参数")
            notificationChanged(-1)
            return
        }
        this.returnCallback = returnCallback

        // eventCode 数组
        val events = args.optJSONArray(KEY_EVENT)
        // optJSONArray yields null when the value is not an array, so that case and an empty array
        // both give length 0 and the method returns without registering anything.
        val eventLength = events?.length() ?: 0
        if (eventLength <= 0) {
            DebugLog.logError("__call__", "registerNotification:    event参数为空")
            return
        }
        DebugLog.logError("__call__", "registerNotification:    activity" + activity.toString())
        // 页面生命周期
        val fragmentActivity = activity as? FragmentActivity
        // The observer is attached only when the activity is a FragmentActivity; for other
        // activities no onResume or onStop event is sent and the onDestroy cleanup does not run.
        fragmentActivity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // 停止录音
                Call.stopRecord(0, false) { _, _, _ ->
                }
                fragmentActivity.lifecycle.removeObserver(this)
                // These keys are the same activity.toString() values used when registering in
                // onAction, so each service drops this page's listener.
                TelephonyManagerService.unregister(activity.toString())
                AlarmReceiver.unregister(activity.toString())
                AlarmServer.unregister(activity.toString())
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // 注册 onResume
                if (eventList.contains(EVENT_1)){
                    notificationChanged(EVENT_1)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                // 注册 onStop
                if (eventList.contains(EVENT_2)){
                    notificationChanged(EVENT_2)
                }
            }
        })
        // for循环判断事件
        for (i in 0 until eventLength) {
            // optInt returns 0 for an element that is not a number, so that entry adds 0, which
            // matches no event; duplicate codes are kept as given.
            val eventCode = events?.optInt(i) ?: -1
            eventList.add(eventCode)
        }

        // 通话中 / 通话结束
        if (eventList.contains(EVENT_3) || eventList.contains(EVENT_4)) {
            TelephonyManagerService.register(activity.toString(), phoneListener)
            activity.startService(Intent(activity, TelephonyManagerService::class.java))
        }

        // 闹钟开始 / 关闭
        if (eventList.contains(EVENT_5) || eventList.contains(EVENT_6)) {
            AlarmReceiver.register(activity.toString(), alarmListener)
            AlarmServer.register(activity.toString(), alarmListener)
        }
    }

}
