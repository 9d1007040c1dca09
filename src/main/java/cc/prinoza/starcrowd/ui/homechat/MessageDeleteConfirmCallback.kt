/*
 * Handles the delete-by-message-id response: on success it leaves edit mode, drops the checked
 * messages and scrolls to the end; a null response shows a failure toast.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkDeleteChatByMessageId
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatContentView

/**
 * 删除消息确认回调：成功则退出编辑模式、刷新列表并滚动到底部；失败提示失败文案。
 */
internal class MessageDeleteConfirmCallback(
    private val fragment: SoulTalkHomeChatItemFragment,
    private val contentView: SoulTalkChatContentView,
    private val item: ChatItem.ChatQuestionItem
) : (SoulTalkDeleteChatByMessageId?) -> Unit {
    override fun invoke(it: SoulTalkDeleteChatByMessageId?) {
        if (it != null) {
            (fragment.parentFragment as? SoulTalkHomeChatPageFragment)?.exitEditMode()
            contentView.removeCheckedMessages(item)
            // Only while the list is still editable does it append the response's
            // lastMsgSelectList entries and message id through addMessageMore.
            if (contentView.messageListIsEditable) {
                contentView.addMessageMore(it.lastMsgSelectList.selectList, it.lastMsgSelectList.msgId)
            }
            contentView.scrollToEnd()
        } else {
            fragment.showToastRes(R.string.chat_msg_delete_failed)
        }
    }
}
