/*
 * Reports a failed load-more request, tagged "load_more", with the chat ViewModel and the network
 * error.
 */
package cc.prinoza.starcrowd.ui.homechat

internal class LoadMoreErrorCallback(
    private val fragment: SoulTalkHomeChatItemFragment
) : (com.baidu.homework.common.net.NetError) -> Unit {
    override fun invoke(it: com.baidu.homework.common.net.NetError) {
        HomeChatStatistics.reportConversationLoadFail("load_more", fragment.forwardGetChatViewModel(), it)
    }
}
