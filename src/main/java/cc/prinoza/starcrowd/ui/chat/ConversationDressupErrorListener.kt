/*
 * Reports a failed dressup request to the callback as false with no data, matching the success
 * listener's flag-and-response shape.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkConversationdressup
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 封装请求换装失败的回调
 */
class ConversationDressupErrorListener(
    private val callback: (Boolean, SoulTalkConversationdressup?) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(netError: NetError) = callback(false, null)
}
