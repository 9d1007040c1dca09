/*
 * Reads the "date" string from the request, parses it with DateParser and stores the result
 * through DateUtils.updateServerTime. A missing key yields an empty string, and nothing is sent
 * back to the page.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import util.DateParser
import cc.prinoza.starcrowd.utils.DateUtils

/**
 * 同步服务端的时间
 */
@FeAction(name = "updateServerTime")
class SoulTalkUpdateServerTimeAction : WebAction() {
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback,
    ) {
        val dateStr = jsonObject.optString("date")
        val date = DateParser.parse(dateStr)
        DateUtils.updateServerTime(date)
    }
}
