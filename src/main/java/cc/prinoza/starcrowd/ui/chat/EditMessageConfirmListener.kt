/*
 * Sends an edited message through the network view model and, in the callback, applies the edit to
 * the shown chat according to the edit type. type and chatTextMessage are Ref holders, so the
 * callback reads whatever they hold when it runs, not when the listener was built. The scene
 * options are bound to the menu view's activity before the request and disposed first thing in the
 * callback, whether the edit succeeded or not.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.bindActivity
import cc.prinoza.starcrowd.ext.disposeSession
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageEditDialogFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageMenuView
import kotlin.jvm.internal.Ref

internal class EditMessageConfirmListener(
  private val fragment: SoulTalkChatFragment,
  private val menuView: SoulTalkChatMessageMenuView,
  private val chatModel: ChatItem.ChatModelItem,
  private val type: Ref.LongRef,
  private val index: Int,
  private val chatTextMessage: Ref.ObjectRef<ChatItem.ChatModelItem>,
  private val dialogFragment: SoulTalkChatMessageEditDialogFragment
  ) : (String) -> Unit {
    override fun invoke(msg: String): Unit {
        fragment.getSceneOptions().bindActivity(menuView.activity)
        fragment.soulTalkChatNetViewModel.editMessage(
          chatModel.item.msgListItem.msgId,
          chatModel.item.msgListItem.selectId,
          type.element,
          msg,
          fragment.sceneNo
        ) {
            fragment.getSceneOptions().disposeSession()
            // A null result means the edit failed, and the local item is left unchanged.
            if (it == null) {
                fragment.showStringResToast(R.string.chat_message_edit_failed)
            } else {
                // Type 1 edits the message in place: it marks it edited, turns off translation,
                // sets mediaType to 2 and clears the audio URL, then redraws only the row at
                // index.
                if (type.element == 1L) {
                    chatModel.item.msgListItem.content = msg
                    chatModel.item.msgListItem.edited = 1
                    chatModel.item.needTranslate = false
                    chatModel.item.msgListItem.mediaType = 2
                    chatModel.item.msgListItem.audioUrl = ""
                    fragment.binding?.contentView?.updateMessage(index)
                } else if (type.element == 2L) {
                    // Type 2 goes through the scene instead: showMore is set on the held message,
                    // the scene is updated with the returned selectId, and the current stream item
                    // is redrawn.
                    chatTextMessage.element.item.showMore = true
                    fragment.onSceneUpdate(it.selectId, msg)
                    fragment.binding?.contentView?.updateMessage(fragment.getCurrentStreamItem())
                    // The scroll to the end is posted 500 ms later instead of running at once
                    // after the stream item update.
                    fragment.binding?.contentView?.postDelayed({
                        fragment.binding?.contentView?.scrollToEnd()
                    }, 500)
                }
            }
            // Dismissal and the statistic happen on both success and failure; a type other than 1
            // or 2 changes nothing but still reaches here.
            dialogFragment.dismiss()
            // 单条消息编辑弹窗-确认发送
            CommonStatistics.GRM_021.send("Scenes", fragment.sceneNo.toString(), "refer1", fragment.refer)
        }
    }
}
