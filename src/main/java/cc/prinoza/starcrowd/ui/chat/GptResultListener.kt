/*
 * Forwards the GPT result response to the callback without checking it, although the override
 * declares that response nullable.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkGetGPTResult
import com.baidu.homework.common.net.Net

class GptResultListener(private val callback: (SoulTalkGetGPTResult?) -> Unit) : Net.SuccessListener<SoulTalkGetGPTResult>() {
    override fun onResponse(response: SoulTalkGetGPTResult?) {
        callback(response)
    }
}
