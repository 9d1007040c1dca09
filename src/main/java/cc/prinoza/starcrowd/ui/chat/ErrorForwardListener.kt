/*
 * Passes each network error object unchanged to a callback that accepts a nullable NetError.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class ErrorForwardListener(private val callback: (NetError?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback(e)
    }
}
