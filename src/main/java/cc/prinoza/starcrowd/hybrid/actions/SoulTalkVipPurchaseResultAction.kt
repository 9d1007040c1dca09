/*
 * Handles the "vipPurchaseResult" page action by logging the payload and posting the pair (true,
 * from) to LoginLiveData.loginResult, where from is the page's "from" string or empty if missing;
 * the page receives no callback.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.util.Log
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import app.auth.LoginLiveData

@FeAction(name = "vipPurchaseResult")
class SoulTalkVipPurchaseResultAction : WebAction() {
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        Log.w("pay", "vipPurchaseResult $jsonObject")
        val from = jsonObject.optString("from")
        LoginLiveData.loginResult.setValue(Pair(true, from))

    }
}
