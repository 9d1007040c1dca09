/*
 * Delivers a fixed message list to the fragment's onMessageListLoaded when invoked, so the load
 * can be run later as a plain () -> Unit.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList

internal class MessageListRefreshAction(
    private val fragment: SoulTalkChatFragment,
    private val list: List<SoulTalkMessageRecordList.MsgListItem>,
) : () -> Unit {
    override fun invoke() {
        fragment.onMessageListLoaded(list)
    }
}
