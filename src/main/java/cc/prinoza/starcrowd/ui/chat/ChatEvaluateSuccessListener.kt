/*
 * Logs success and passes the chat evaluation response, which may itself be null, straight to the
 * callback; with the error listener, a null means no usable evaluation.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.common.net.Net

/**
 * 封装聊天评价请求成功回调
 */
class ChatEvaluateSuccessListener(
    private val callback: (SoulTalkActivityChatEvaluate?) -> Unit
) : Net.SuccessListener<SoulTalkActivityChatEvaluate>() {

    override fun onResponse(evaluate: SoulTalkActivityChatEvaluate?) {
        logDebugMessage(this, "chatEvaluate success")
        callback(evaluate)
    }
}
