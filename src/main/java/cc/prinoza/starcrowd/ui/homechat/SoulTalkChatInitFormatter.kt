/*
 * Turns a nullable chat-init record into display strings. A null record gives an empty string, and
 * each count is converted to Double and passed to CompactNumberFormatter.formatCount.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.utils.CompactNumberFormatter

object SoulTalkChatInitFormatter {
    fun getDisplayName(init: SoulTalkChatInit?): String {
        if (init == null) return ""
        // An empty or null robotNickname falls back to sceneName, and the !! throws if sceneName
        // is also null.
        return if (init.robotNickname.isNullOrEmpty()) init.sceneName!! else init.robotNickname!!
    }

    fun formatTotalChatCount(init: SoulTalkChatInit?): String {
        if (init == null) return ""
        return CompactNumberFormatter.formatCount(init.totalChatCnt.toDouble())
    }

    fun formatTotalUserCount(init: SoulTalkChatInit?): String {
        if (init == null) return ""
        return CompactNumberFormatter.formatCount(init.totalUserCnt.toDouble())
    }

    fun formatCount(num: Double?): String {
        if (num == null) return ""
        return CompactNumberFormatter.formatCount(num)
    }
}
