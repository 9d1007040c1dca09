/*
 * Forwards the possibly null error to an optional callback, and errors are dropped when no
 * callback was given.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class NullableErrorListener(private val callback: ((NetError?) -> Unit)?) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError?) {
        callback?.invoke(e)
    }
}
