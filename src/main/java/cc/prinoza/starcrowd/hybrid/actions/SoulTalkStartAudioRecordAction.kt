/*
 * Starts audio recording for the page once record permission is granted. Each progress report
 * (code, volume, time) is logged and passed to the page as a JSON string through the
 * audioRecordListener native callback. If permission is refused, the hosting activity is finished.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.utils.DebugLog
import cc.prinoza.starcrowd.hybrid.BaseWebAction
import cc.prinoza.starcrowd.ui.homechat.Call
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "startAudioRecord")
class SoulTalkStartAudioRecordAction : BaseWebAction() {

    /**
     * Builds the JSON by joining strings. For example, code 0, volume 12 and time 1500 give
     * {"code":0, "volume":12, "time":1500}.
     */
    fun notificationChanged(code: Int, volume: Byte, time: Long) {
        DebugLog.logError(
            "__call__",
            "callback: {\"code\":" + code + ", \"volume\":" + volume + ", \"time\":" + time + "}"
        )
        callNativeCallback(
            "audioRecordListener",
            "{\"code\":" + code + ", \"volume\":" + volume + ", \"time\":" + time + "}"
        )
    }

    override fun onAction(
        activity: Activity?, jsonObject: JSONObject?, returnCallback: HybridWebView.ReturnCallback?
    ) {
        super.onAction(activity, jsonObject, returnCallback)
        // With a null activity or null request, nothing happens beyond the base class handling.
        if (activity != null && jsonObject != null) {
            Call.requestRecordPermission(activity) {
                if (it) {
                    // The recorder reports (volume, time, code), and the lambda reorders them for
                    // notificationChanged.
                    Call.startAudioRecord(activity) { volume, time, code ->
                        notificationChanged(code, volume, time)
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }
}
