/*
 * Shows a list item's recent records as messages, clears the busy flag and reports a successful
 * load.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.common.network.SoulTalkChatList
import cc.prinoza.starcrowd.ui.chat.MessageMapper

/**
 * 初始化消息列表回调：将 list item 的 recentMsgRecord 转为消息并设置到 ViewModel，关闭忙碌并上报统计。
 */
internal class InitMessageListCallback(
    private val fragment: SoulTalkHomeChatItemFragment,
    private val item: SoulTalkChatList.ListItem
) : () -> Unit {
    override fun invoke() {
        val result = fragment.forwardGetChatViewModel().msgListLiveData
        val list = MessageMapper.convertRecentItems(item.recentMsgRecord)
        result.value = list
        fragment.forwardSetBusy(false)
        // The 1 here, against 0 in RemoteRecordDataCallback, separates this list-item path from
        // the remote-record path in the success report.
        HomeChatStatistics.reportConversationLoadSuccess(fragment.forwardGetChatViewModel().sceneIdStr, 1)
    }
}
