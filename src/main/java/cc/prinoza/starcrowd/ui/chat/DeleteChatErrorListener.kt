/*
 * Reports any failed delete-by-message-id request as null, the same value the success listener
 * sends for a rejected deletion.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkDeleteChatByMessageId
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class DeleteChatErrorListener(
    private val callback: (SoulTalkDeleteChatByMessageId?) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError) = callback(null)
}
