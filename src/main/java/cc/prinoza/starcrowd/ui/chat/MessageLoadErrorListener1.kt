/*
 * Reports a network error from loading more messages to the fragment, tagged with the "load_more"
 * source.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.NetError

internal class MessageLoadErrorListener1(private val fragment: SoulTalkChatFragment) : (NetError) -> Unit {
    override fun invoke(error: NetError) {
        fragment.onNetError("load_more", error)
    }
}
