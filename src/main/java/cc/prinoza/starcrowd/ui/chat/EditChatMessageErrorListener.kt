/*
 * Reports a failed edit-message request by passing null to the callback, which has the same
 * nullable type as EditChatMessageListener's callback.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkEditChatMessage
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class EditChatMessageErrorListener(private val callback: (SoulTalkEditChatMessage?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback(null)
    }
}
