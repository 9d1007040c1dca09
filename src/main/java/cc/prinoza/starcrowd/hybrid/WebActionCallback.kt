/*
 * Builds JSON replies for a web action's ReturnCallback. CallbackBuilder collects key/value pairs
 * into one JSONObject, and send hands that object to the callback, logging it first in debug
 * builds. error fills a fixed failure shape, putting the same code under both errCode and code.
 */
package cc.prinoza.starcrowd.hybrid

import android.util.Log
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.managers.SafeRunner
import com.baidu.homework.common.ui.widget.HybridWebView
import org.json.JSONObject

/**
 * WebAction 回调助手，统一 error 回调格式
 */
class WebActionCallback {

    /**
     * 创建回调
     */
    fun createBuilder(callback: HybridWebView.ReturnCallback): CallbackBuilder {
        return CallbackBuilder(callback)
    }

    /**
     * 创建 error 回调
     * @param errorCode 错误Code 自定义
     * @param errorMsg 错误详情
     */
    fun error(callback: HybridWebView.ReturnCallback, errorCode: Int, errorMsg: String) {
        // For errorCode 5 and errorMsg "timeout", the callback receives status -1, errCode 5, code
        // 5 and errMsg "timeout".
        SafeRunner.runSafely {
            createBuilder(callback)
                .putInt("status", -1)
                .putInt("errCode", errorCode)
                .putInt("code", errorCode)
                   .putString("errMsg", errorMsg).send()
        }
    }

    /**
     * callback may be null, in which case send only logs. Each put ignores a null key, and reusing
     * a key overwrites the earlier value.
     */
    class CallbackBuilder(private val callback: HybridWebView.ReturnCallback?) {
        private val params = JSONObject()

        fun putInt(key: String?, value: Int): CallbackBuilder {
            key?.let { params.put(it, value) }
            return this
        }

        fun putLong(key: String?, value: Long): CallbackBuilder {
            key?.let { params.put(it, value) }
            return this
        }

        fun putObject(key: String?, value: Any?): CallbackBuilder {
            key?.let { params.put(it, value) }
            return this
        }

        fun putString(key: String?, value: String?): CallbackBuilder {
            key?.let { params.put(it, value) }
            return this
        }

        fun send() {
            if (CustomApplication.isDebug()) {
                Log.d("HybirdWebView", "callback: $params")
            }
            callback?.call(params)
        }
    }
}
