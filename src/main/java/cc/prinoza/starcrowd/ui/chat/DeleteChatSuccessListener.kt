/*
 * Forwards the delete response only when its result code is 0; any other code, or a null response
 * whose result is then null, reaches the callback as null.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkDeleteChatByMessageId
import com.baidu.homework.common.net.Net

class DeleteChatSuccessListener(
    private val callback: (SoulTalkDeleteChatByMessageId?) -> Unit
) : Net.SuccessListener<SoulTalkDeleteChatByMessageId?>() {

    override fun onResponse(id: SoulTalkDeleteChatByMessageId?) {
        if (id?.result == 0) {
            callback(id)
        } else {
            callback(null)
        }
    }
}
