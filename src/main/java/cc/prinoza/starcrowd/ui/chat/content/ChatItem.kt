/*
 * Models every kind of row a chat list can show as a subclass of one sealed type, so a when over
 * ChatItem can be checked for all cases. Most rows carry mutable text or server data, while the
 * three ChatModelItem rows each wrap one ChatItemModel.
 */
package cc.prinoza.starcrowd.ui.chat.content

import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkSearchModList
import cc.prinoza.starcrowd.common.network.common.ChatItemModel
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReply

sealed class ChatItem {
    class TextItem(var message: String) : ChatItem()
    class HintItem(var message: String) : ChatItem()
    class EditableTextItem(var message: String) : ChatItem()
    class LinkItem(var title: String?, var url: String?, var description: String?, val icon: String?, val target: String?) : ChatItem()
    class SearchResultsItem() : ChatItem() {
        /**
         * Must be assigned before it is read, or the read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var results: List<SoulTalkSearchModList.ListItem>
    }
    class ActivityItem(var activityInfo: SoulTalkChatInit.ActivityInfo?) : ChatItem()
    class RecommendItem(var replies: List<ChatRecommendReply>): ChatItem()
    class PromptItem(var message: String, var subtitle: String?, val footer: String? = null): ChatItem()
    class TipItem(private var message: String) : ChatItem()
    class TryRightsItem(val id: Long, var count: Int, val rights: SoulTalkChatInit.TryRights.Good?) : ChatItem()

    abstract class ChatModelItem(open val item: ChatItemModel) : ChatItem()

    /**
     * Overrides item to return the same model it passed to the base constructor, so both routes to
     * the model give one object.
     */
    open class ChatQuestionItem(private val model: ChatItemModel) : ChatModelItem(model) {
        override val item: ChatItemModel
            get() = model
    }

    open class ChatAnswerItem(private val model:ChatItemModel) : ChatModelItem(model) {
        override val item: ChatItemModel
            get() = model
    }

    open class ChatMessageItem(private val model:ChatItemModel) : ChatModelItem(model) {
        override val item: ChatItemModel
            get() = model
    }

    class NoticeItem : ChatItem(){
        /**
         * Like results above, this must be set before any read.
         */
        lateinit var text: String
    }

    class EmptyItem : ChatItem()
}
