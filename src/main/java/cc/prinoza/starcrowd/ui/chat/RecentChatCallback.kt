package cc.prinoza.starcrowd.ui.chat

import android.view.View
import cc.prinoza.starcrowd.common.network.SoulTalkChatList

internal class RecentChatCallback(private val fragment: SoulTalkChatFragment) :
    (SoulTalkChatList.ListItem?) -> Unit {
    override fun invoke(recentChat: SoulTalkChatList.ListItem?) {
        // A null item, an empty record, or a first message not among the loaded records resets
        // streaming; otherwise the list is replaced once resumed.
        if (recentChat == null || recentChat.recentMsgRecord.isEmpty() ||
            !fragment.isMessageLoaded(recentChat.recentMsgRecord.first().msgId)
        ) {
            fragment.resetStreamMode()
        } else fragment.runOnResume {
            fragment.chatViewModel.msgListLiveData
                .setValue(
                    MessageMapper.convertRecentItems(
                        recentChat.recentMsgRecord
                    )
                )
            fragment.binding?.panelLayout?.visibility = View.GONE
            fragment.onStateChanged(1)
        }
    }
}
