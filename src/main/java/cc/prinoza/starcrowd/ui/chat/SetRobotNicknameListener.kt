/*
 * Reports a successful robot-nickname update as true with a null code and ignores the response
 * body, matching ErrorCodeListener's callback shape.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkConversationSetrobotNickname
import com.baidu.homework.common.net.Net

class SetRobotNicknameListener(private val callback: (Boolean, Int?) -> Unit) : Net.SuccessListener<SoulTalkConversationSetrobotNickname>() {
    override fun onResponse(response: SoulTalkConversationSetrobotNickname) {
        callback.invoke(true, null)
    }
}
