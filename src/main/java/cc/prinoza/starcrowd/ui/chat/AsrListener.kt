/*
 * Adapts a network success listener for SoulTalkChatAsr into a plain Kotlin lambda and passes each
 * response through unchanged.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkChatAsr
import com.baidu.homework.common.net.Net

class AsrListener(private val callback: (SoulTalkChatAsr?) -> Unit) : Net.SuccessListener<SoulTalkChatAsr>() {
    override fun onResponse(response: SoulTalkChatAsr) {
        callback(response)
    }
}
