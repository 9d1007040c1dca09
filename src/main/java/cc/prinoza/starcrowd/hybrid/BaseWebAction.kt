/*
 * Shared base for web actions that must call back into the hosting page's JavaScript. Subclasses
 * must keep the super onAction call (CallSuper), because it assigns the lateinit webView that
 * evalJsFunction and callNativeCallback use. reportApm sends its message to ApmLogger under the
 * key "code".
 */
package cc.prinoza.starcrowd.hybrid

import android.app.Activity
import androidx.annotation.CallSuper
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.syronix.common.web.WebView
import com.syronix.page.activity.BaseCacheHybridActivity
import org.json.JSONException
import org.json.JSONObject

abstract class BaseWebAction : WebAction() {

    protected lateinit var webView: WebView

    /**
     * Tries evaluateJavascript first and, if that throws, loads the same script as a javascript:
     * URL.
     */
    private fun evalJsFunction(url: String) {
        try {
            webView.evaluateJavascript("javascript:$url", null)
        } catch (e: Exception) {
            webView.loadUrl("javascript:$url")
        }
    }

    @CallSuper
    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity?,
        params: JSONObject?,
        callback: HybridWebView.ReturnCallback?
    ) {
        // webView is assigned only for this host type; with any other activity it stays
        // uninitialized.
        if (activity is BaseCacheHybridActivity) {
            webView = activity.B0()
        }
    }

    protected fun reportApm(type: String, message: String, callbackResult: JSONObject? = null) {
        val params = HashMap<String, String>()
        params["code"] = message
        ApmLogger.logDetails(type, params, null, callbackResult)
    }

    protected fun callNativeCallback(callback: String, jsonStr: String) {
        try {
            // The callback&&callback(...) guard turns the call into a no-op when the named
            // function is undefined. jsonStr is inserted raw, so it must already be a valid
            // JavaScript value.
            evalJsFunction("$callback&&$callback($jsonStr);void(0);")
        } catch (e: Exception) {
        }
    }

}
