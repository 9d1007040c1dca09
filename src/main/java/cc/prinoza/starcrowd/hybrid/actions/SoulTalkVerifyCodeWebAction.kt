/*
 * Handles the "verifyResult" page action: when the host is a SoulTalkUserPeopleHybridFragment, it
 * passes the page's appId and validate strings to notifyEvent, each empty if absent; for any other
 * host it does nothing, and the return callback is never invoked.
 */
package cc.prinoza.starcrowd.hybrid.actions

import cc.prinoza.starcrowd.ui.user.fragments.SoulTalkUserPeopleHybridFragment
import com.baidu.homework.common.ui.widget.HybridWebView
import com.syronix.action.base.BaseHybridPageAction
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import ug.HybridInterface

// 验证结果回调 action
@FeAction(name = "verifyResult")
class SoulTalkVerifyCodeWebAction  : BaseHybridPageAction() {
    override fun action(baseHybridInterface: HybridInterface, params: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        if( baseHybridInterface is SoulTalkUserPeopleHybridFragment) {
            val appId = params.optString("appId")
            val validate = params.optString("validate")
            baseHybridInterface.notifyEvent(appId,validate)
        }
    }
}
