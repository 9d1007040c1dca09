package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.utils.StatusBarHelper
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

/**
 * Answers the height a full-screen page leaves free at its top: the status bar's, in the page's
 * pixels (dp), as getKeyboardInfo answers its height.
 */
@FeAction(name = "webviewTopHeight")
class SoulTalkWebviewTopHeightAction : WebAction() {
    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        if (activity == null || returnCallback == null) return
        val px = StatusBarHelper(activity).statusBarHeightPx
        WebActionCallback().createBuilder(returnCallback)
            .putInt("height", (px / activity.resources.displayMetrics.density).toInt())
            .send()
    }
}
