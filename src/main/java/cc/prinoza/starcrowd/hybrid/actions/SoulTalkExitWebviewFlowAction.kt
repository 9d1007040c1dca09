/*
 * Closes the web pages of one named flow when the page calls exitWebviewFlow. onAction reads
 * flowName and passes it to closePage, which walks ActivityTracker's stack of soft references.
 * Each live SoulTalkHyWebActivity whose URL carries that flowName parameter, as judged by
 * shouldClose, is finished and dropped from the stack.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.text.TextUtils
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import util.StringUtil
import java.lang.ref.SoftReference
import java.util.LinkedList
import org.json.JSONException
import org.json.JSONObject

/**
 * 退出流程
 */
@FeAction(name = "exitWebviewFlow")
class SoulTalkExitWebviewFlowAction : WebAction() {

    private val FLOW_NAME = "flowName"

    // Walks the activity stack from the top and finishes the web pages that belong to the flow
    private fun closePage(flowName: String) {
        val activityStack: LinkedList<SoftReference<Activity>>? = ActivityTracker.getActivityStack()
        // Removing entry i shifts only later entries, which were already visited, so with three
        // entries, removing index 2 leaves 1 and 0 in place.
        for (i in activityStack!!.indices.reversed()) {
            val activityRef = activityStack[i]
            // A soft reference may have been cleared, leaving no activity to check.
            if (activityRef.get() != null) {
                val activity = activityRef.get()
                if (activity is SoulTalkHyWebActivity) {
                    val url: String? = activity.getWebView()?.getUrl()
                    if (!TextUtils.isEmpty(url) && shouldClose(url, flowName)) {
                        activityRef.get()!!.finish()
                        activityStack.remove(activityRef)
                    }
                }
            }
        }
    }

    private fun shouldClose(url: String?, flowName: String?): Boolean {
        // Whole-parameter test: flowName "pay" matches "flowName=pay" but not "flowName=payment".
        return !StringUtil.isEmpty(url) && url?.let {
            // The escape makes characters in flowName, such as dots, match literally.
            Regex("(^|[?&#])" + Regex.escape(FLOW_NAME + "=" + flowName) + "($|[&#])").containsMatchIn(it)
        } ?: false
    }

    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        val flowName = jsonObject.optString(FLOW_NAME)
        // An absent or empty flowName closes nothing.
        if (TextUtils.isEmpty(flowName)) return
        closePage(flowName!!)
    }
}
