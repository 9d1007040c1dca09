/*
 * Runs a named JavaScript callback in the given web view, passing either a quoted string or a JSON
 * object. It falls back to loadUrl when evaluateJavascript throws. The web view is passed in on
 * each call, and the helper keeps no state between calls.
 */
package cc.prinoza.starcrowd.hybrid

import android.util.Log
import cc.prinoza.starcrowd.base.CustomApplication
import com.syronix.common.web.WebView
import com.syronix.hybrid.util.HybridLogUtils
import org.json.JSONObject

class NativeCallbackHelper {

    private fun evaluateJs(webView: WebView,url: String) {
        try {
            if (CustomApplication.isDebug()) {
                Log.d("HybirdWebView", "evalJsFunction: $url")
            }
            webView.evaluateJavascript("javascript:$url", null)
        } catch (e1: Exception) {
            e1.printStackTrace()
            webView.loadUrl("javascript:$url")
        }
    }

    /**
     * JSONObject.quote escapes the text and wraps it in double quotes, so ab"c reaches the page as
     * the string literal "ab\"c".
     */
    fun callWithText(webView: WebView,callback: String, evalString: String) {
        try {
            HybridLogUtils.e("CacheHybridWebView callNativeCallback NATIVE_CALLBACK".plus(evalString));
            evaluateJs(webView,"$callback&&$callback(${JSONObject.quote(evalString)});void(0);")
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * The object's JSON text is inlined as an object literal, so the callback receives an object
     * rather than a string.
     */
    fun callWithJson(webView: WebView,callback: String, json: JSONObject) {
        try {
            HybridLogUtils.e("CacheHybridWebView callNativeCallback NATIVE_CALLBACK".plus(json));
            evaluateJs(webView,"$callback&&$callback($json);void(0);")
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

}
