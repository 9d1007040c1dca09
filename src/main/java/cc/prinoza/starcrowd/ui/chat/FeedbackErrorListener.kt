/*
 * Signals a failed feedback request as false with a null SoulTalkFeedbackMessageInfo, and discards
 * the NetError itself.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkFeedbackMessageInfo
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class FeedbackErrorListener(private val callback: (Boolean, SoulTalkFeedbackMessageInfo?) -> Unit) : Net.ErrorListener() {
    override fun onErrorResponse(e: NetError) {
        callback.invoke(false, null)
    }
}
