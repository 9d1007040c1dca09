/*
 * Replies to "getGenerateImage" with the stored crop info, then clears it, so each stored value is
 * delivered only once.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "getGenerateImage")
class SoulTalkGetGenerateImageAction : WebAction() {
    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        if (activity.isFinishing) {
            return
        }
        val data = JSONObject().put("cropInfo", CROP_INFO)
        returnCallback.call(data)
        CROP_INFO = ""
    }

    companion object {
        /**
         * Shared by all instances; onAction resets it to an empty string after each reply.
         */
        var CROP_INFO = ""
    }
}
