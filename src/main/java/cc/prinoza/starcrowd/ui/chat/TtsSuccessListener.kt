/*
 * Forwards the TTS response, which may be null, unchanged to the callback without checking its
 * content.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkChatTts
import com.baidu.homework.common.net.Net

/**
 * 封装 TTS 请求成功后的响应回调
 */
class TtsSuccessListener(
    private val callback: (SoulTalkChatTts?) -> Unit
) : Net.SuccessListener<SoulTalkChatTts>() {

    override fun onResponse(tts: SoulTalkChatTts?) = callback(tts)
}
