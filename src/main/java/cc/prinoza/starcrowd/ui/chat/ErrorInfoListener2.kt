/*
 * Splits a network error into its error number, its error info text and the exception message, and
 * hands all three to a three-argument callback.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import functions.ThreeArgFunction

class ErrorInfoListener2(private val callback: ThreeArgFunction<Int?, String, String?, Unit>) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback(
            e.errorCode.errorNo,
            e.errorCode.errorInfo,e.message
        )
    }
}
