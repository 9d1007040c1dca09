/*
 * Starts a Google Play purchase for the page. The request JSON is turned into PayDataFromFE and
 * sent to GooglePay as either a subscription or a one-time payment. The result code and message go
 * back to the page.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.util.Log
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.pay.GooglePay
import cc.prinoza.starcrowd.pay.PayDataFromFE
import cc.prinoza.starcrowd.pay.PayResultListener
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.google.gson.Gson
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "googlePay")
class SoulTalkGooglePayAction : WebAction() {
    override fun onAction(
        activity: Activity,
        jsonObject: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        val googlePay = GooglePay
        // GooglePay is set up with the current activity on every call, before any pay method runs.
        googlePay.init(activity)
        val gson = Gson()
        // Gson maps the whole request object, so its field names must match PayDataFromFE.
        val fe = gson.fromJson(jsonObject.toString(), PayDataFromFE::class.java)

        Log.w("pay","payData $jsonObject")

        val resultCallback = object : PayResultListener {
            override fun onPayResult(code: Int, msg: String) {
                // The reply is posted to the UI thread, whichever thread calls onPayResult.
                activity.runOnUiThread {
                    WebActionCallback()
                        .createBuilder(returnCallback)
                        .putInt("code", code)
                        .putString("msg", msg)
                        .send()
                }
            }
        }
        // type 1 selects paySubscription; any other value goes to pay.
        if (fe.type == 1) {
            googlePay.paySubscription(activity, fe, resultCallback)
        } else {
            googlePay.pay(activity, fe, resultCallback)
        }
    }
}
