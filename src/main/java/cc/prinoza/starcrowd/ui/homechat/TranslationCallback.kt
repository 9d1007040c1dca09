/*
 * Stores a translation result on a message, redraws it in the chat view, and reports success or
 * failure along with the translation source.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.text.TextUtils

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.utils.ApmLogger

/**
 * 消息翻译回调：将结果写回消息并刷新列表，并上报翻译结果。
 */
internal class TranslationCallback(
    private val item: ChatItem.ChatMessageItem,
    private val fragment: SoulTalkHomeChatItemFragment,
    private val position: Int,
    private val from: String
) : (String) -> Unit {
    override fun invoke(translationResult: String) {
        // An empty result counts as a failure: the item is marked untranslated and shows the
        // failure text in place of a translation.
        if (TextUtils.isEmpty(translationResult)) {
            item.item.isTranslated = false
            item.item.translate = fragment.getString(R.string.string_translation_failed)
        } else {
            item.item.translate = translationResult
            // Only for position 1 does the chat view scroll to the end, after a 500 ms delay; the
            // delayed lambda reads the binding again, so if the binding is gone by then the scroll
            // is skipped.
            if (position == 1) {
                fragment.forwardGetBinding()?.chatContentView?.postDelayed({
                    fragment.forwardGetBinding()?.chatContentView?.scrollToEnd()
                }, 500L)
            }
        }
        fragment.forwardGetBinding()?.chatContentView?.updateMessage(item)
        ApmLogger.logServiceWithMetrics(
            "rd_conversation_message_translation", mapOf(
                "state" to if (translationResult.isNotEmpty()) {
                    "success"
                } else {
                    "fail"
                }
            ), null
        )
        // GRM_002 records the scene id and the from value as translateType.
        CommonStatistics.GRM_002.send(
            "Scenes1", fragment.forwardGetChatViewModel().sceneIdStr,
            "translateType", from
        )
    }
}
