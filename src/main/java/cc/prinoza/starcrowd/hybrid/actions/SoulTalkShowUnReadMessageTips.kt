package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * Shows (or with "show":false hides) the unread dot on the main screen's chat tab, beside
 * changeUnreadNumber's count. Other activities do nothing; no reply is sent.
 */
@FeAction(name = "showUnReadMessageTips")
class SoulTalkShowUnReadMessageTips : WebAction() {
    override fun onAction(activity: Activity?, jsonObject: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        if (activity is SoulTalkMainActivity) {
            activity.showUnreadMessageDot(jsonObject?.optBoolean("show", true) ?: true)
        }
    }
}
