/*
 * Finishes tracked SoulTalkHyWebActivity screens whose WebView URL carries a given flowName query
 * parameter, and exposes that key and an event process name through getters. closeActivitiesByFlow
 * walks ActivityTracker's stack from top to bottom, finishing each match and removing its
 * reference. Any exception silently ends the walk.
 */
package cc.prinoza.starcrowd.utils

import android.text.TextUtils
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import com.syronix.common.web.WebView
import util.StringUtil

private val FLOW_NAME_KEY = "flowName"
private val EVENT_PROCESS_NAME = "eventprocess"

fun closeActivitiesByFlow(flowName: String) {
    try {
        val activityStack = ActivityTracker.getActivityStack()
        // Walking indices from the end lets remove() drop the current entry without shifting the
        // entries still to be visited.
        for (i in activityStack.size - 1 downTo 0) {
            val reference = activityStack[i]
            if (reference.get() is SoulTalkHyWebActivity) {
                val webView: WebView? =
                    (reference.get() as SoulTalkHyWebActivity).getWebView()
                val url: String? = if (webView != null) webView.getUrl() else null
                if (!TextUtils.isEmpty(url) && urlContainsFlow(url, flowName)) {
                    reference.get()!!.finish()
                    activityStack.remove(reference)
                }
            }
        }
    } catch (e: Exception) {
    }
}

fun getFLOW_NAME_KEY(): String {
    return FLOW_NAME_KEY
}

fun getEventProcessName(): String {
    return EVENT_PROCESS_NAME
}

private fun urlContainsFlow(url: String?, flowName: String?): Boolean {
    // Whole-parameter test, so flowName "a" matches a url holding "flowName=a" but not "flowName=ab".
    return !StringUtil.isEmpty(url) && (url?.let {
        // Regex.escape makes dots or other regex characters in the flow name match literally.
        Regex("(^|[?&#])" + Regex.escape(FLOW_NAME_KEY + "=" + flowName) + "($|[&#])").containsMatchIn(it)
    } ?: false)
}
