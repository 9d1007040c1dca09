/*
 * Accepts a clear-unread response and discards it, so success needs no handling by the caller.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkClearUnreadMessage
import com.baidu.homework.common.net.Net

class ClearUnreadSuccessListener : Net.SuccessListener<SoulTalkClearUnreadMessage?>() {

    override fun onResponse(message: SoulTalkClearUnreadMessage?) = Unit
}
