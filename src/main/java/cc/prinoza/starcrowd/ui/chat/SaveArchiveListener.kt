/*
 * Reports a save-archive response as true only when its result is exactly 1, and a null response
 * or result defaults to 0, so 2 or null both give false.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkChatSaveArchive
import com.baidu.homework.common.net.Net

class SaveArchiveListener(private val callback: (Boolean) -> Unit) : Net.SuccessListener<SoulTalkChatSaveArchive>() {
    override fun onResponse(response: SoulTalkChatSaveArchive?) {
        if (response?.result?:0L == 1L) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
