/*
 * Logs the failed chat evaluation request for debugging, then calls the callback with null, so the
 * caller sees no evaluation rather than an error object.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

/**
 * 请求聊天评价的异常监听器
 */
class ChatEvaluateErrorListener(
    private val callback: (SoulTalkActivityChatEvaluate?) -> Unit
) : Net.ErrorListener() {

    override fun onErrorResponse(e: NetError?) {
        logDebugMessage(this, "chatEvaluate error :$e")
        callback(null)
    }
}
