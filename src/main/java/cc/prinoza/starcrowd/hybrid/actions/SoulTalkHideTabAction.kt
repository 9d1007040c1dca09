/*
 * Hides the main screen's tab bar when the page asks.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "hideTab")
class SoulTalkHideTabAction : WebAction() {
    override fun onAction(

        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        // Only SoulTalkMainActivity has a tab layout to hide; other activities ignore the request,
        // and no reply is ever sent.
        if (activity is SoulTalkMainActivity) {
            activity.hideTabLayout()
        }
    }
}
