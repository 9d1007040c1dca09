/*
 * Reacts to chat changes by fetching the last emotion message and handing it to
 * LastEmotionCallback, which updates the scene images.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatContentView
import cc.prinoza.starcrowd.utils.Callback

/**
 * 监听对话变化：支持情感时获取最后一条情感消息并更新背景/地点。
 */
class ChangeListenerImpl(
    private val fragment: SoulTalkHomeChatItemFragment
) : Callback {
    override fun onComplete() {
        // Nothing happens unless emotion scenes are supported and the scene is not locked; a null
        // binding also skips the fetch.
        if (fragment.forwardGetChatViewModel().supportEmotionScene() && !fragment.forwardGetChatViewModel().isSceneLocked()) {
            logDebugMessage(this, "onChange current support emotion")
            fragment.forwardGetBinding()?.chatContentView?.getLastEmotionMessage(
                LastEmotionCallback(fragment, this)
            )
        }
    }
}
