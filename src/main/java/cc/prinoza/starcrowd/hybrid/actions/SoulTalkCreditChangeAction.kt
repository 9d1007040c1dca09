/*
 * Handles the page's "creditChange" call by adding the integer "credit" param to the stored
 * USER_CREDIT value and saving the sum; nothing is sent back to the page.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(
    name = "creditChange"
)
class SoulTalkCreditChangeAction : WebAction() {
    override fun onAction(activity: Activity?, params: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        // A missing, finishing or destroyed activity drops the call, and the stored credit stays
        // untouched.
        activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        logDebugMessage(this, "params:$params")
        // A null params object or a missing "credit" key both give 0. For example, credit 5 on a
        // stored 120 saves 125, and a negative credit lowers the total.
        val creditAdd = (params?.optInt("credit", 0) ?: 0).toLong()
        val lastCredit = creditAdd + (cc.prinoza.starcrowd.common.UserPreference.USER_CREDIT.get() as Long)
        logDebugMessage(this, "lastCredit:$lastCredit")
        cc.prinoza.starcrowd.common.UserPreference.USER_CREDIT.set(lastCredit)
    }
}
