/*
 * Reports every network error to its callback as a null SoulTalkChatAsr result, dropping the error
 * details.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkChatAsr
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class AsrErrorListener(private val c : (res : SoulTalkChatAsr?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(netError: NetError) {
        c.invoke(null)
    }
}
