/*
 * Forwards each network error unchanged to a callback typed to accept a nullable NetError.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class NetErrorListener(private val callback: (NetError?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback(e)
    }
}
