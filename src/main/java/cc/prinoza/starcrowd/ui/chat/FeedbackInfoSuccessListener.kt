/*
 * Sends the feedback info response to the callback with true, a two-argument shape that lets error
 * handling report false instead.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkFeedbackMessageInfo
import com.baidu.homework.common.net.Net

/**
 * 获取反馈信息结果
 */
class FeedbackInfoSuccessListener(
    private val callback: (Boolean, SoulTalkFeedbackMessageInfo) -> Unit
) : Net.SuccessListener<SoulTalkFeedbackMessageInfo>() {

    override fun onResponse(response: SoulTalkFeedbackMessageInfo) = callback(true, response)
}
