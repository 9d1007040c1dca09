/*
 * Builds and drives the long-press menu for one chat message list, turning menu actions into
 * clipboard copies, delete selection, message edits, translation requests and feedback screens.
 * The menu view is created once, when first needed, and its listeners are wired at that moment;
 * showMenu then works out which actions the pressed item allows and opens the menu. Each listener
 * gets a list position, reads the message back from the fragment's chat content view, and reports
 * a statistics event and an APM event. Edits and feedback go through the network view model and
 * hand their results back to the fragment's presenters and content view.
 */
package cc.prinoza.starcrowd.ui.homechat.impl

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.bindActivity
import cc.prinoza.starcrowd.ext.disposeSession
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageEditDialogFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageFeedbackActivity
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMessageMenuView
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment
import cc.prinoza.starcrowd.utils.ApmLogger

/**
 * Holds the fragment whose binding, presenters and parent page are read on every action, plus the
 * two view models that supply scene data and run the network calls.
 */
class SoulTalkHomeChatLongClickMenuImpl(
    val fragment: SoulTalkHomeChatItemFragment,
    val soulTalkChatNetViewModel: SoulTalkChatNetViewModel,
    val chatViewModel: ChatViewModel,
) {

    /**
     * Lazy, so the view is built with the fragment's activity on the first showMenu call and
     * initMenu runs only once; later calls reuse the same instance and its listeners.
     */
    private val menuView by lazy {
        val view = SoulTalkChatMessageMenuView(fragment.activity)
        initMenu(view)
        view
    }

    /**
     * When toast is null it falls back to the chat_action_copy string. Any exception thrown while
     * copying or showing the toast is caught and dropped, so a failed copy never reaches the
     * caller.
     */
    private fun copyToClipboard(label: String, text: String, toast: String?) {
        try {
            // A null context or a service that is not a ClipboardManager gives null here, and the
            // copy is then skipped while the toast is still shown.
            val clipboardManager =
                fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clipData = ClipData.newPlainText(label, text)
            clipboardManager?.setPrimaryClip(clipData)
            fragment.showToast(toast ?: fragment.context?.getString(R.string.chat_action_copy))
        } catch (e: Exception) {
        }
    }


    private fun initMenu(view: SoulTalkChatMessageMenuView) {
        // The menu passes the message text, which may be null; the copy and its statistics run
        // only for non-null text, while the APM event is logged in both cases.
        view.copyListener = {
            if (it != null) {
                fragment.context?.let { context ->
                    copyToClipboard("AIFriend", it, fragment.activity?.getString(R.string.copy_toast))
                }
                CommonStatistics.GRM_013.send("refer1", chatViewModel.refer)
            }
            ApmLogger.logServiceWithMetrics("rd_conversation_longpress_event", mapOf("type" to "copy"), null)
        }

        // Switches the parent page into edit mode first, so that the message at the pressed
        // position can be pre-checked for deletion.
        view.deleteListener = {
            (fragment.parentFragment as? SoulTalkHomeChatPageFragment)?.enterEditMode()
            when (val message = fragment.binding?.chatContentView?.getMessage(it)) {
                is ChatItem.ChatMessageItem -> {
                    // A ChatMessageItem is checked through its parent message's index. A result of
                    // -1 means no parent was found, and then nothing is checked.
                    fragment.binding?.chatContentView?.findParentMessageIndex(message)
                        ?.takeIf { parentIndex -> parentIndex != -1 }?.let { parentIndex ->
                            fragment.binding?.chatContentView?.updateCheckedMessagesTry(
                                parentIndex,
                                false
                            ) { hasCheckedMessage ->
                                (fragment.parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.messageDeleteView?.updateConfirmButtonStyle(
                                    hasCheckedMessage
                                )
                            }
                        }
                }

                else -> {
                    // Other items are checked at the pressed position itself. The callback tells
                    // the delete bar whether any message is now checked, so its confirm button
                    // style follows the selection.
                    fragment.binding?.chatContentView?.updateCheckedMessagesTry(
                        it,
                        false
                    ) { hasCheckedMessage ->
                        (fragment.parentFragment as? SoulTalkHomeChatPageFragment)?.binding?.messageDeleteView?.updateConfirmButtonStyle(
                            hasCheckedMessage
                        )
                    }
                }
            }
            CommonStatistics.GRM_017.send("refer1", chatViewModel.refer)
            ApmLogger.logServiceWithMetrics("rd_conversation_longpress_event", mapOf("type" to "delete"), null)
        }

        view.editListener = {
            fragment.context?.let { context ->
                val item = fragment.binding?.chatContentView?.getMessage(it)
                // type records what is being edited: 2 for a message item, 1 for a question item.
                // It stays 0 with a null modelItem for any other item, and then no dialog opens.
                var modelItem: ChatItem.ChatModelItem? = null
                var type = 0L
                if (item is ChatItem.ChatMessageItem) {
                    // When the message shows alternative replies, the edit targets the variant at
                    // moreSelectIndex; an out-of-range index or a variant that is not a
                    // ChatModelItem leaves modelItem null.
                    modelItem = if (item.item.showMore) {
                        item.item.moreMessage.getOrNull(item.item.moreSelectIndex) as? ChatItem.ChatModelItem
                    } else {
                        item
                    }
                    type = 2L
                } else if (item is ChatItem.ChatQuestionItem) {
                    modelItem = item
                    type = 1L
                }
                modelItem?.let { mItem ->
                    val dialog =
                        SoulTalkChatMessageEditDialogFragment.newInstance(mItem.item.msgListItem.content)
                    // On save a blocking waiting dialog is shown until editMessage calls back; the
                    // callback always dismisses it and the edit dialog, whether the edit succeeded
                    // or not.
                    dialog.setOnSaveClickListener { content ->
                        fragment.contentPresenter?.showWaitingDialog(view.activity, "", true)
                        soulTalkChatNetViewModel.editMessage(
                            mItem.item.msgListItem.msgId,
                            mItem.item.msgListItem.selectId,
                            type,
                            content,
                            chatViewModel.sceneId
                        ) { result ->
                            fragment.contentPresenter?.dismissWaitingDialog()
                            // A null result means the edit failed: a toast is shown and the local
                            // item is left unchanged.
                            if (result == null) {
                                fragment.showToastRes(R.string.chat_edit_failed)
                            } else {
                                when (type) {
                                    // A question is edited in place: the new text replaces the
                                    // content, the edited flag is set to 1, translation is turned
                                    // off, mediaType becomes 2 and the audio URL is cleared, and
                                    // then only that row is redrawn.
                                    1L -> {
                                        mItem.item.apply {
                                            msgListItem.content = content
                                            msgListItem.edited = 1
                                            needTranslate = false
                                            msgListItem.mediaType = 2
                                            msgListItem.audioUrl = ""
                                        }
                                        fragment.binding?.chatContentView?.updateMessage(it)
                                    }

                                    // A message edit is stored as a new alternative under the
                                    // returned selectId, with showMore forced on. The pending
                                    // reply row is refreshed, and after 500 ms the list scrolls to
                                    // the end so the new content is visible.
                                    2L -> {
                                        mItem.item.apply {
                                            mItem.item.showMore = true
                                        }
                                        fragment.messageListPresenter?.addEditedMessage(result.selectId, content)
                                        fragment.binding?.chatContentView?.updateMessage(chatViewModel.pendingReply)
                                        fragment.binding?.chatContentView?.postDelayed(
                                            { fragment.binding?.chatContentView?.scrollToEnd() },
                                            500
                                        )
                                    }
                                }
                            }
                            dialog.dismiss()
                            CommonStatistics.GRM_021.send(
                                "Scenes",
                                chatViewModel.sceneId.toString(),
                                "refer1",
                                chatViewModel.refer
                            )
                        }
                    }
                    dialog.show(fragment.childFragmentManager, dialog.tag)
                }
                // The edit-click event is sent whenever a context exists, even when the item type
                // allowed no dialog.
                CommonStatistics.GRM_020.send(
                    "Scenes",
                    chatViewModel.sceneId.toString(),
                    "refer1",
                    chatViewModel.refer
                )
            }
            ApmLogger.logServiceWithMetrics("rd_conversation_longpress_event", mapOf("type" to "edit"), null)
        }

        // Only ChatMessageItem rows open the feedback screen, but the statistics and APM events
        // are sent for any position.
        view.feedbackListener = {
            (fragment.binding?.chatContentView?.getMessage(it) as? ChatItem.ChatMessageItem)?.let { mItem ->
                showFeedbackActivity(mItem)
            }
            NewCustomStatistics.I8O_016.send("characterId", chatViewModel.sceneId.toString())
            ApmLogger.logServiceWithMetrics("rd_conversation_longpress_event", mapOf("type" to "feedback"), null)
        }

        // Resolves the displayed variant the same way the edit action does, then passes it on with
        // menu type 0 and source "1"; non-message items and unresolved variants are ignored.
        view.translateListener = { itemIndex ->
            fragment.binding?.chatContentView?.getMessage(itemIndex)?.let { item ->
                if (item is ChatItem.ChatMessageItem) {
                    val messageItem = when {
                        item.item.showMore -> {
                            item.item.moreMessage.getOrNull(item.item.moreSelectIndex) as? ChatItem.ChatMessageItem
                        }
                        else -> item
                    }
                    messageItem?.let {
                        handleMenuAction(it, 0, itemIndex, "1")
                    }
                }
            }
        }
    }

    private fun handleMenuAction(message: ChatItem.ChatMessageItem, menuType: Int, position: Int, source: String) {
    }

    /**
     * The keyboard is hidden first. A message showing alternatives uses the selected variant, and
     * an out-of-range moreSelectIndex (for example 3 when only 3 variants exist) returns early
     * without any request.
     */
    private fun showFeedbackActivity(originalItem: ChatItem.ChatMessageItem) {
        fragment.hideKeyboard()
        val item = if (originalItem.item.showMore) {
            val moreCount = originalItem.item.moreMessage.size
            if (originalItem.item.moreSelectIndex < 0 || originalItem.item.moreSelectIndex >= moreCount) {
                return
            }
            originalItem.item.moreMessage[originalItem.item.moreSelectIndex]
        } else {
            originalItem
        }
        // The variant list can hold null or non-message entries, so only a ChatMessageItem goes on
        // to the feedback request.
        if (item != null && item is ChatItem.ChatMessageItem) {
            // The presenter is bound to the activity before the request and its session is
            // disposed in the callback, so that binding lasts only for this one fetch.
            fragment.contentPresenter?.apply { bindActivity(fragment.activity) }
            soulTalkChatNetViewModel.fetchMessageFeedbackInfo(
                item.item.msgListItem.msgId,
                item.item.msgListItem.selectId
            ) { result, data ->
                fragment.contentPresenter?.apply { disposeSession() }
                // On failure a network error toast is shown, and neither the screen nor its
                // statistics event follows.
                if (!result) {
                    fragment.showToastRes(R.string.net_error)
                    return@fetchMessageFeedbackInfo
                }
                // Checked because the callback may arrive after the fragment has been detached,
                // and requireContext would then throw.
                if (fragment.context != null) {
                    // The ids come from the resolved variant, but mediaType and the canTTS flag (1
                    // means true) are read from the original item that was pressed.
                    val intent = SoulTalkChatMessageFeedbackActivity.createIntent(
                        fragment.requireContext(),
                        data,
                        originalItem.item.msgListItem.mediaType,
                        originalItem.item.msgListItem.canTTS == 1,
                        chatViewModel.sceneId
                    )
                    if (intent != null) {
                        // Opened with request code 1001 and a right-to-left slide transition; the
                        // statistics event is sent even when no intent was created.
                        fragment.startActivityForResult(intent, 1001)
                        (fragment.context as? Activity)?.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    CommonStatistics.GRM_028.send(
                        "Scenes",
                        chatViewModel.sceneId.toString(),
                        "refer1",
                        chatViewModel.refer
                    )
                }
            }
        }
    }

    /**
     * Entry point for a long press: works out which actions are allowed, shows the menu and
     * reports exposure statistics.
     */
    fun showMenu(item: ChatItem, view: View, position: Int, touchX: Int) {
        // id and content stay 0 and empty for items that are not ChatModelItem. Because of id ==
        // 0, edit and feedback are then disabled whatever the content view reports.
        var id = 0L
        var content: String? = ""
        when (item) {
            is ChatItem.ChatModelItem -> {
                id = item.item.msgListItem.msgId
                content = item.item.msgListItem?.content
            }
            else -> {}
        }
        // canDelete is asked by item, while edit and feedback are asked by position. For example,
        // a model item with msgId 42 that the view reports as editable at its position gets
        // canEdit true; the same item with msgId 0 gets false.
        val canDelete = fragment.binding?.chatContentView?.getMessageIsDeletable(item) == true
        val canEdit =
            fragment.binding?.chatContentView?.getMessageIsEditable(position) == true && id != 0L
        val canFeedback =
            fragment.binding?.chatContentView?.getMessageIsFeedbackAvailable(position) == true && id != 0L
        // Whether the last message is still loading is passed to the menu view along with the
        // keyboard height, the anchor view and the activity-scene flag.
        val isLoading = fragment.binding?.chatContentView?.lastMessageIsLoading == true
        val show =
            menuView.showMenu(
                fragment.activity,
                isLoading,
                chatViewModel.keyboardHeight,
                position,
                view,
                content ?: "",
                canDelete,
                canEdit,
                canFeedback,
                false,
                chatViewModel.isActivityScene()
            )
        // Exposure events are sent only when the menu view reports that it actually showed, and
        // then one event for each allowed action.
        if (show) {
            if (canDelete) {
                CommonStatistics.GRM_016.send("Scenes", chatViewModel.sceneId.toString(), "refer1", chatViewModel.refer)
            }
            if (canEdit) {
                CommonStatistics.GRM_019.send("Scenes", chatViewModel.sceneId.toString(), "refer1", chatViewModel.refer)
            }
            if (canFeedback) {
                CommonStatistics.GRM_022.send("Scenes", chatViewModel.sceneId.toString(), "refer1", chatViewModel.refer)
            }
        }
        // The trigger is logged on every long press, whether or not the menu appeared.
        ApmLogger.logService("rd_conversation_longpress_trigger")
    }

}
