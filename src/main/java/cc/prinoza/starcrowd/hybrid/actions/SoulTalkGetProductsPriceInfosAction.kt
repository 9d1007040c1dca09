/*
 * Replies to the page with every key and value from GooglePay.getExtraParams, each as a string
 * field.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import cc.prinoza.starcrowd.pay.GooglePay
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "getProductsPriceInfos")
class SoulTalkGetProductsPriceInfosAction :
    WebAction() {

    override fun onAction(
        activity: Activity?,
        params: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        try {
            val callback = WebActionCallback()
            val builder = callback.createBuilder(returnCallback)
            val extraParams: Map<String, String> = GooglePay.getExtraParams()
            // An empty map still sends a reply, just with no fields.
            for ((key, value) in extraParams) {
                builder.putString(key, value)
            }
            builder.send()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
