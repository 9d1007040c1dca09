/*
 * Deletes a chat question message chosen in the content view. Unsent messages are dropped from the
 * list at once. Others are deleted on the server first, and the list changes only when the server
 * returns data. Both paths clear the fragment's edit state, remove the checked messages, scroll to
 * the end and report the layout change.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatContentView

internal class MessageDeleteHandler(
    private val fragment: SoulTalkChatFragment,
    private val contentView: SoulTalkChatContentView,
    ) : (ChatItem.ChatQuestionItem) -> Unit {
    override fun invoke(item: ChatItem.ChatQuestionItem) {
        val msgId = item.item.msgListItem.msgId
        // A message without a server id was never sent, so it is only removed locally
        if (msgId == 0L) {
            fragment.clearEditState()
            contentView.removeCheckedMessages(item)
            contentView.showMessageMore()
            contentView.scrollToEnd()
            fragment.onLayoutChanged(true)
        } else {
            fragment.soulTalkChatNetViewModel.deleteChatMessage(
                messageId = item.item.msgListItem.msgId,
                conversationId = fragment.sceneNo,
                ) { data ->
                if (data != null) {
                    fragment.clearEditState()
                    contentView.removeCheckedMessages(item)
                    fragment.onLayoutChanged(true)
                    // When the list is editable, the server's last-message selection list and its
                    // msgId are added as the new more options.
                    if (contentView.messageListIsEditable) {
                        contentView.addMessageMore(
                            selectMsg = data.lastMsgSelectList.selectList,
                            msgId = data.lastMsgSelectList.msgId,
                        )
                    }
                    contentView.scrollToEnd()
                } else {
                    // On failure nothing is removed: the layout change is reported as false and an
                    // error toast is shown.
                    fragment.onLayoutChanged(false)
                    fragment.showStringResToast(R.string.chat_failed)
                }
            }
        }
    }
}
