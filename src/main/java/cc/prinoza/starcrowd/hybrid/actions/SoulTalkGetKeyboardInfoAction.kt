/*
 * Answers the page's keyboard query with the keyboard height reported by the activity and a fixed
 * animation time.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.widget.WindowInsetsHelper
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "getKeyboardInfo")
class SoulTalkGetKeyboardInfoAction : WebAction() {

    override fun onAction(activity: Activity?, `object`: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        // Only an activity implementing InsetsHeightProvider can give a height; for any other
        // activity no reply is sent.
        if (activity is WindowInsetsHelper.InsetsHeightProvider) {
            val height = activity.getHeight()
            val callback = WebActionCallback()
            // animationTime is the constant 300 in every reply.
            callback
                .createBuilder(returnCallback!!)
                .putInt("animationTime", 300)
                .putInt("height", height)
                .send()
        }
    }
}
