package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "showTab")
class SoulTalkShowTabAction : WebAction() {
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        // The counterpart of hideTab: only SoulTalkMainActivity has a tab layout, and no reply is sent.
        if (activity is SoulTalkMainActivity) {
            activity.showBottomNavigation()
        }
    }
}
