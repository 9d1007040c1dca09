/*
 * Reports a GPT request failure as false together with the non-null NetError that caused it.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class GptErrorListener(private val callback: (Boolean, NetError) -> Unit): Net.ErrorListener() {
    override fun onErrorResponse(netError: NetError) {
        callback(false, netError)
    }
}
