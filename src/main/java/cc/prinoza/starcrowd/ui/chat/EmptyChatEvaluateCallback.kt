/*
 * A callback object that accepts a chat evaluation and does nothing, for callers that need no
 * result.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate

/**
 * 空的聊天评价回调
 */
object EmptyChatEvaluateCallback : (SoulTalkActivityChatEvaluate?) -> Unit {

    override fun invoke(evaluate: SoulTalkActivityChatEvaluate?) = Unit
}
