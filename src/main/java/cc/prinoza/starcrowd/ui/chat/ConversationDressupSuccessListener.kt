/*
 * Reports a successful dressup request as true plus the response, so a single two-argument
 * callback can serve both outcomes.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkConversationdressup
import com.baidu.homework.common.net.Net

/**
 * 封装请求换装成功的回调
 */
class ConversationDressupSuccessListener(
    private val callback: (Boolean, SoulTalkConversationdressup?) -> Unit
) : Net.SuccessListener<SoulTalkConversationdressup>() {

    override fun onResponse(response: SoulTalkConversationdressup) = callback(true, response)
}
