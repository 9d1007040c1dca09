/*
 * Forwards a successful SoulTalkEditChatMessage response to the callback, whose type also lets
 * EditChatMessageErrorListener report failure as null.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkEditChatMessage
import com.baidu.homework.common.net.Net

class EditChatMessageListener(private val callback: (SoulTalkEditChatMessage?) -> Unit) : Net.SuccessListener<SoulTalkEditChatMessage>() {
    override fun onResponse(response: SoulTalkEditChatMessage) {
        callback(response)
    }
}
