/*
 * Converts chat network models into MsgListItem rows for the message list. Recent-record items are
 * copied field by field. buildMessageList turns a chat init response into opening messages, taken
 * from its mod speech list or else from its single speech text. It then appends the call records
 * fetched for the last of those messages. Nothing is kept between calls.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit.ModSpeechTextListItem
import cc.prinoza.starcrowd.common.network.SoulTalkChatList.ListItem.RecentMsgRecordItem
import cc.prinoza.starcrowd.common.network.SoulTalkMessageRecordList.MsgListItem
import cc.prinoza.starcrowd.ui.chat.util.getCallMessages

object MessageMapper {

    // 私有：单个 Item 转换（for 循环外的转换逻辑抽离）
    private fun convertRecentItem(item: RecentMsgRecordItem): MsgListItem =
        MsgListItem().apply {
            // Fields not set here, such as isCallType, keep MsgListItem's defaults.
            msgId = item.msgId
            content = item.content
            audioDuration = item.audioDuration
            audioUrl = item.audioUrl
            role = item.role
            edited = item.edited
            parentId = item.parentId
            mediaType = item.mediaType
            createTime = item.createTime
            language = item.language
            isTTSLimit = item.isTTSLimit
            canTTS = item.canTTS
            historyMsgRestore = item.historyMsgRestore
        }

    // 私有：modSpeechTextList 中单个 Item 转换（for 循环外的转换逻辑抽离）
    private fun convertSpeechItem(item: ModSpeechTextListItem, language: Int): MsgListItem =
        MsgListItem().apply {
            msgId = item.msgId
            role = item.role
            mediaType = item.mediaType
            content = item.content
            // Every speech item takes the init response's language, which buildMessageList passes
            // in.
            this.language = language
            isTTSLimit = item.isTTSLimit
            canTTS = item.canTTS
        }

    /**
     * Keeps input order; an empty input gives an empty list.
     */
    fun convertRecentItems(recentMsgRecords: List<RecentMsgRecordItem>): List<MsgListItem> =
        recentMsgRecords.map { convertRecentItem(it) }

    fun buildMessageList(chatInit: SoulTalkChatInit?): List<MsgListItem> {
        val list = mutableListOf<MsgListItem>()
        // A null init yields an empty list, so callers need no null check.
        if (chatInit == null) return list

        // 1. 转换 modSpeechTextList（优先），否则使用 speechText
        val speeches = chatInit.modSpeechTextList
        // An empty mod list is treated like a missing one and falls back to speechText.
        if (speeches != null && speeches.isNotEmpty()) {
            speeches.forEach { item ->
                list += convertSpeechItem(item, chatInit.language)
            }
        } else {
            list += MsgListItem().apply {
                // The fallback message has no server id, so 0 is used, and that 0 also becomes
                // lastSpeechId below.
                msgId = 0
                role = 2
                mediaType = chatInit.mediaType
                content = chatInit.speechText
                language = chatInit.language
                isTTSLimit = chatInit.isTTSLimit
                canTTS = chatInit.canTTS
            }
        }

        // 2. 若有消息，构建语音拨打记录并追加
        if (list.size > 0) {
            // Call records are looked up relative to the last opening message; with the fallback
            // message this id is 0.
            val lastSpeechId: Long = list[list.size - 1].msgId
            val recentCallList = getCallMessages(chatInit.sceneId, chatInit.modId, lastSpeechId)
            if (recentCallList != null) {
                // Walks the records from the end, so records [a, b, c] are appended as c, b, a
                // after the opening messages.
                for (i in recentCallList.size - 1 downTo 0) {
                    val item = recentCallList[i]
                    list += MsgListItem().apply {
                        content = item.msg
                        createTime = item.createTime
                        role = 2
                        // Call entries carry only text and time and are marked as call type with
                        // role 2.
                        isCallType = true
                    }
                }
            }
        }

        return list
    }
}
