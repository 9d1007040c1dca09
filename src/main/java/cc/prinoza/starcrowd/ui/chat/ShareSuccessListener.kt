/*
 * Passes a share response's shortUrl, opStatus and sceneType to the callback, using an empty
 * string for a null response or field.
 */
package cc.prinoza.starcrowd.ui.chat

import functions.ThreeArgFunction
import cc.prinoza.starcrowd.common.network.SoulTalkConversationShare
import com.baidu.homework.common.net.Net

class ShareSuccessListener(private val callback: ThreeArgFunction<String, String, String, Unit>) : Net.SuccessListener<SoulTalkConversationShare>() {
    override fun onResponse(share: SoulTalkConversationShare?) {
        callback.invoke(share?.shortUrl ?: "", share?.opStatus?: "", share?.sceneType?: "")
    }

}
