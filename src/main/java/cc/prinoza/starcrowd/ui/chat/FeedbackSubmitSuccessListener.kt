/*
 * Tells the callback true when feedback submission succeeds; the response content is never
 * examined.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkFeedbackMessageSubmit
import com.baidu.homework.common.net.Net

/**
 * 提交反馈成功
 */
class FeedbackSubmitSuccessListener(
    private val callback: (Boolean) -> Unit
) : Net.SuccessListener<SoulTalkFeedbackMessageSubmit>() {

    override fun onResponse(response: SoulTalkFeedbackMessageSubmit) = callback(true)
}
