package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONException
import org.json.JSONObject

@FeAction(name = "changeUnreadNumber")
class SoulTalkChangeUnreadNumberAction : WebAction() {
    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity, jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        if (activity is SoulTalkMainActivity) {
            if (jsonObject.has("unreadNumber")) {
                val num = jsonObject.optInt("unreadNumber")
                (activity as SoulTalkMainActivity).updateUnreadCount(num)
            }


        }
    }
}
