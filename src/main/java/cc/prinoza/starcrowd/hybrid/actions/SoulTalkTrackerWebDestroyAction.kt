/*
 * Copies every key of the request into a string map through optString, so non-string values arrive
 * as their string form. It logs the request and passes the map to setTrackParams when the activity
 * is a SoulTalkHyWebActivity; otherwise the map is dropped. No reply is sent.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.util.Log
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "trackerWebDestroy")
class SoulTalkTrackerWebDestroyAction : WebAction() {
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback,
    ) {
        val params = HashMap<String, String>()
        jsonObject.keys().forEach { key ->
            val  str = jsonObject.optString(key)
            params[key] = str
        }
        Log.w(
            "web",
            "TrackerWebDestroyAction $jsonObject",
        )

        (activity as? SoulTalkHyWebActivity)?.setTrackParams(params)
    }
}
