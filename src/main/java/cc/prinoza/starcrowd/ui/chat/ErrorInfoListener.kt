/*
 * Passes a failed request's error number, info and message to an optional three-argument callback,
 * with 2 as the default number and an empty info string.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import functions.ThreeArgFunction

class ErrorInfoListener(
    private val callback: ThreeArgFunction<Int, String, String?, Unit>?
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError?) {
        callback?.invoke(
            e?.errorCode?.errorNo ?: 2,
            e?.errorCode?.errorInfo ?: "",
            e?.message
        )
    }
}
