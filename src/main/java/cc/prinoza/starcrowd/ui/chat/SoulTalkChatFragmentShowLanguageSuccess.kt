/*
 * Result callback for a language change request: a non-null response updates the header, the
 * cached chat-init object, the fragment's streaming flags and the message retry and edit limits,
 * then reports a success metric, while a null response only shows a failure toast.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist
import cc.prinoza.starcrowd.common.network.SoulTalkSetailanguage
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.utils.ApmLogger

internal class SoulTalkChatFragmentShowLanguageSuccess(private val `this$0`: SoulTalkChatFragment, private val `$item`: SoulTalkGetailanguagelist.ListItem) : Function1<SoulTalkSetailanguage.Data?, Unit> {
    override fun invoke(data: SoulTalkSetailanguage.Data?) {
        if (data != null) {
            // The second argument is true only when the item's mediaType equals 1.
            `this$0`.headerView?.updateLanguage(`$item`.aiLanguageShortName, `$item`.mediaType == 1)
            // The chat-init value is read again before each write, and each write is skipped when
            // it is null, so the cached object is edited in place.
            val chatInitForLanguage: SoulTalkChatInit? = `this$0`.chatViewModel.chatInitLiveData.value
            if (chatInitForLanguage != null) {
                chatInitForLanguage.language = `$item`.aiLanguage
            }
            val chatInitForMediaType: SoulTalkChatInit? = `this$0`.chatViewModel.chatInitLiveData.value
            if (chatInitForMediaType != null) {
                chatInitForMediaType.mediaType = `$item`.mediaType
            }
            val chatInitForStream: SoulTalkChatInit? = `this$0`.chatViewModel.chatInitLiveData.value
            if (chatInitForStream != null) {
                chatInitForStream.needStream = data.needStream
            }
            // The fragment's text and voice streaming flags follow the response, apart from the
            // needStream copy kept in chat-init.
            `this$0`.isNeedTextStream = data.needStream
            `this$0`.isNeedVoiceStream = data.needTTSStream
            // The content view keeps the new limits, and the last chat message below is given the
            // same limits and redrawn.
            `this$0`.binding?.contentView?.retryMsgLimit = data.retryMsgLimit
            `this$0`.binding?.contentView?.editMsgLimit = data.editMsgLimit
            `this$0`.onLanguageChanged(`$item`.aiLanguageFullName)
            // Only the most recent ChatMessageItem is patched; older messages keep their previous
            // limits.
            val vo: ChatItem.ChatMessageItem? = `this$0`.binding?.contentView?.getLastMessageByType(ChatItem.ChatMessageItem::class.java)
            if (vo != null) {
                vo.item.retryMsgLimit = data.retryMsgLimit
                vo.item.editMsgLimit = data.editMsgLimit
                `this$0`.binding?.contentView?.updateMessage(vo)
            }
            // The success metric is tagged with the new language as a string.
            ApmLogger.logServiceWithMetrics("rd_conversation_language_selected", hashMapOf("state" to "success", "lan" to `$item`.aiLanguage.toString()), null)
        } else {
            `this$0`.showStringResToast(R.string.chat_language_set_failed)
        }
    }
}
