/*
 * Takes the last emotion message found by ChangeListenerImpl and updates the scene's location and
 * character images from it.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.content.ChatItem

/**
 * 情感消息回调：根据最后一条情感消息更新背景/地点。
 */
internal class LastEmotionCallback(
    private val fragment: SoulTalkHomeChatItemFragment,
    private val listener: ChangeListenerImpl
) : (ChatItem.ChatMessageItem?) -> Unit {
    override fun invoke(it: ChatItem.ChatMessageItem?) {
        // A null message means no emotion message was found, so the scene is left unchanged.
        if (it != null) {
            val location = fragment.forwardGetChatViewModel().getLocationPic(it)
            val character = fragment.forwardGetChatViewModel().getCharacterPic(it)
            val first = fragment.forwardGetChatViewModel().isListFirstChange()
            val logSb = "onChange listFirstChange:$first locationPic:$location characterPic:$character"
            logDebugMessage(listener, logSb)
            // On the list's first change, the images are set straight onto the small and large
            // image views as history backgrounds; later changes go through updateChatInfo with the
            // message's emotion and location and a final false.
            if (first) {
                fragment.forwardGetCharacterBgStrategy().setupHistoryBackgrounds(
                    location, character,
                    fragment.forwardGetBinding()?.imageSmall,
                    fragment.forwardGetBinding()?.imageLarge
                )
            } else {
                fragment.updateChatInfo(
                    location, character, it.item.msgListItem.emotion,
                    it.item.msgListItem.location, false
                )
            }
        }
    }
}
