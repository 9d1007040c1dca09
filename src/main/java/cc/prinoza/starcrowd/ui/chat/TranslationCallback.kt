/*
 * Applies a translation result to a chat message. An empty result marks it untranslated and stores
 * the failure tip as its translation; otherwise the text is stored. The message is then redrawn,
 * and the outcome is logged and counted with the scene number and source.
 */
package cc.prinoza.starcrowd.ui.chat

import android.text.TextUtils
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.utils.ApmLogger

internal class TranslationCallback(
    private val item: ChatItem.ChatMessageItem,
    private val fragment: SoulTalkChatFragment,
    private val position: Int,
    private val from: String
) : (String) -> Unit {
    override fun invoke(translationResult: String) {
        if (TextUtils.isEmpty(translationResult)) {
            item.item.isTranslated = false
            item.item.translate = fragment.getString(R.string.soultalk_chat_translate_failed_tip)
        } else {
            item.item.translate = translationResult
            // Only position 1 scrolls to the end, after 500 ms.
            if (position == 1) {
                fragment.getBinding()?.contentView?.postDelayed({
                    fragment.getBinding()?.contentView?.scrollToEnd()
                }, 500L)
            }
        }
        fragment.getBinding()?.contentView?.updateMessage(item)
        // The state is "success" for any non-empty text, otherwise "fail".
        ApmLogger.logServiceWithMetrics("rd_conversation_message_translation", mapOf(
            "state" to if (translationResult.isNotEmpty()) "success" else "fail"
        ), null)
        CommonStatistics.GRM_002.send("Scenes1", fragment.getSceneNo().toString(), "translateType", from)
    }
}
