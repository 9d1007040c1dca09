/*
 * Reports whether the app holds the record-audio permission, with result 1 for granted and 0 for
 * not. On the first call from a SoulTalkHyWebActivity, or on any call from another activity, a
 * missing permission is requested. Later calls from that activity only report the current state.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import permission.PermissionUtil

@FeAction(name = "getRecordPermission")
class SoulTalkGetRecordPermissionAction : WebAction() {
    override fun onAction(activity: Activity?, `object`: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        val hasRecordAudioPermission = PermissionUtil.hasPermission(
            activity,
            "android.permission.RECORD_AUDIO"
        )

        // After the first call in this page, report the current state without asking again
        if (activity is SoulTalkHyWebActivity) {
            // counter lives on the activity, so it counts calls for that page; the first call
            // leaves it at 1 and falls through to the request path below.
            activity.counter++
            if (activity.counter > 1) {

                if(hasRecordAudioPermission) {
                    val callback = WebActionCallback()
                    callback.createBuilder(returnCallback!!)
                        .putInt("result", 1)
                        .send()
                } else {
                    val callback = WebActionCallback()
                    callback.createBuilder(returnCallback!!)
                        .putInt("result", 0)
                        .send()
                }

                return
            }
        }
        if (!hasRecordAudioPermission) {
            // Requests the permission; the first callback passed here replies 1 and the second
            // replies 0.
            PermissionUtil.requestPermissions(activity, { permissions ->
                val callback = WebActionCallback()
                callback.createBuilder(returnCallback!!)
                    .putInt("result", 1)
                    .send()
            } , { permissions ->
                val callback = WebActionCallback()
                callback.createBuilder(returnCallback!!)
                    .putInt("result", 0)
                    .send()
            }, "android.permission.RECORD_AUDIO")
        } else {
            // The permission is already held, so the reply is 1 without asking.
            val callback = WebActionCallback()
            callback.createBuilder(returnCallback!!)
                .putInt("result", 1)
                .send()
        }
    }
}
