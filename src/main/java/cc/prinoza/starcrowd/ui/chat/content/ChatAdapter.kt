/*
 * Feeds a chat message list into a RecyclerView, using the first position as a title row and the
 * last position as a footer that shows the loading state and drives paging. getItemViewType maps
 * each ChatItem subtype to an integer type, onCreateViewHolder turns that type into a holder with
 * its layout, and onBindViewHolder hands the item and the adapter's listeners to that holder.
 * Paging is a small state machine in loadState: binding the footer at state 0 moves it to 1 and
 * calls loadMoreListener, and the owner must then call finishLoading to move it back to 0 or on to
 * 2.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.R
import task.PhotoConfig
import task.taskAll
import task.taskMain

/**
 * The list is read by reference and indexed directly by adapter position, so the entries at index
 * 0 and size-1 are drawn as title and footer rather than by their own type.
 */
class ChatAdapter(private val messages: java.util.ArrayList<ChatItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every constant below has its own branch in onCreateViewHolder, so a new type needs both a
     * mapping in getItemViewType and a holder there.
     */
    companion object {
        private const val ITEM_TITLE: Int = 101
        private const val ITEM_COUNT: Int = 100

        private const val ITEM_QUESTION_TEXT: Int = 0
        private const val ITEM_ME_TEXT: Int = 1
        private const val ITEM_MESSAGE: Int = 10
        private const val ITEM_HTML_TEXT: Int = 22 // HTML文本

        private const val ITEM_PROMPT: Int = 20
        private const val ITEM_EDITABLE_TEXT: Int = 21
        private const val ITEM_TEXT: Int = 23
        private const val ITEM_ACTIVITY: Int = 24

        private const val ITEM_MESSAGE_HINT = 201 // 提示，一般用于显示时间和日期
        private const val ITEM_SEARCH_RESULTS = 400
        private const val ITEM_RECOMMEND_REPLY: Int = 410
        private const val ITEM_LOAD_MORE: Int = 500 // 点击加载更多
        private const val ITEM_NOTICE: Int = 600 // 提示消息
        private const val ITEM_NOTICE2: Int = 700
        private const val ITEM_CLICK: Int = 800
    }

    /**
     * These three are passed unchanged to ContentItemHandler.bindItem; a holder that is neither
     * ContentItemHandler nor PlainTextViewHolder receives none of them.
     */
    var itemClickListener: ((ChatItem, View, Int, Int) -> Unit)? = null
    var itemLongClickListener: ((ChatItem, Int, Int) -> Unit)? = null
    var messageClickListener: ((ChatItem, Int, Int) -> Unit)? = null

    /**
     * 加载状态：0 未加载，1 加载中，2 没有更多
     */
    var loadState = 0

    /**
     * High-water mark of messages.size, kept by getItemCount and never below 2; the footer only
     * updates its text and may only trigger a load while this is above 2.
     */
    private var lastItemCount = 2

    /**
     * Read only when holders are created, so it must be set before the first layout; holders that
     * already exist keep the value they were given.
     */
    var viewModel: ChatViewModel? = null

    /**
     * 会话条目勾选事件
     */
    var itemCheckedChangeListener: (ChatItem, Int, Int, Boolean) -> Unit =
        { _, _, _, _ -> }
    /**
     * 到达列表最底部继续下拉加载更多
     */
    var loadMoreListener: Function0<Unit> = fun() {}
    /**
     * 是否可以加载更多
     */
    var canLoadMore = true

    /**
     * 是否进行自动滚动
     */
    var autoScrollEnabled = true

    private var tipsEnabled = true

    /**
     * Returns null for the title and footer positions; other positions are used as direct indexes
     * into messages.
     */
    private fun getItem(position: Int): ChatItem? {
        if (position == 0) {
            return null
        }
        if (position == itemCount - 1) {
            return null
        }
        if (messages.isEmpty()) {
            return null
        }
        return messages[position]
    }

    /**
     * Only state 0 with canLoadMore starts a load; states 1 and 2 just set text, so rebinding the
     * footer during a load cannot call the listener twice.
     */
    private fun updateTipsText(view: TextView) {
        when (loadState) {
            0 -> {
                view.setText(R.string.loading)
                if (canLoadMore) {
                    // Set before triggering so that the visibility check in onBindViewHolder sees
                    // 1 and shows the footer; the posted call runs after the bind and shows it
                    // even if the state has returned to 0 by then.
                    loadState = 1
                    // 显示加载更多的提示
                    view.post(Runnable { makeTipsVisible(view) })
                    triggerLoadMore()
                }
            }

            1 -> {
                // 显示加载
                view.setText(R.string.loading)
            }

            2 -> {
                // 显示没有更多
                view.setText(R.string.ands)
            }
        }
    }

    /**
     * Falls back to state 0 when the list has never grown past 2 entries, so the footer shows
     * nothing instead of staying in the loading state.
     */
    private fun triggerLoadMore() {
        if (lastItemCount > 2) {
            loadMoreListener.invoke()
        } else {
            loadState = 0
        }
    }

    /**
     * Must be called by whoever handles loadMoreListener, or loadState stays at 1 and no further
     * load is triggered.
     */
    fun finishLoading() {
        autoScrollEnabled = true

        // With canLoadMore false, a 7-item list goes straight back to 0, while a 15-item list
        // shows the no-more state before the delayed reset.
        if (canLoadMore || itemCount < 10) {
            loadState = 0
        } else {
            loadState = 2
            // 显示没有更多内容，2秒后恢复加载状态
            taskMain(object : PhotoConfig {
                override fun run() {
                    loadState = 0

                    if (itemCount >= 1) {
                        notifyItemChanged(itemCount - 1)
                    }
                }
            }, 2000)
        }

        // Rebinds the footer so that its text and visibility follow the new loadState.
        taskAll(object : PhotoConfig {
            override fun run() {
                if (itemCount >= 1) {
                    notifyItemChanged(itemCount - 1)
                }
            }
        })
    }

    /**
     * Example: growing to 5 entries sets lastItemCount to 5, shrinking to 3 keeps 5, and shrinking
     * to 2 or fewer resets it to 2.
     */
    override fun getItemCount(): Int {
        if (messages.size > lastItemCount) {
            lastItemCount = messages.size
        }
        if (messages.size <= 2) {
            lastItemCount = 2
        }

        return messages.size
    }

    /**
     * The title and footer checks come first, so the entries at those indexes are never mapped by
     * their subtype.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ITEM_TITLE
        }
        if (position == (itemCount - 1)) {
            return ITEM_COUNT
        }

        val item: ChatItem? = getItem(position)
        // A ChatMessageItem becomes a load-more row when its inner item has showMore set; an
        // unknown subtype throws with the position in the message.
        return when (item) {
            is ChatItem.ChatQuestionItem -> ITEM_QUESTION_TEXT

            is ChatItem.ChatAnswerItem -> ITEM_ME_TEXT

            is ChatItem.ChatMessageItem -> if ((item as ChatItem.ChatMessageItem).item.showMore) ITEM_LOAD_MORE else ITEM_MESSAGE
            is ChatItem.PromptItem -> ITEM_TEXT
            is ChatItem.HintItem -> ITEM_MESSAGE_HINT
            is ChatItem.SearchResultsItem -> ITEM_SEARCH_RESULTS
            is ChatItem.RecommendItem -> ITEM_RECOMMEND_REPLY
            is ChatItem.LinkItem -> ITEM_HTML_TEXT
            is ChatItem.TextItem -> ITEM_EDITABLE_TEXT
            is ChatItem.ActivityItem -> ITEM_ACTIVITY
            is ChatItem.EditableTextItem -> ITEM_PROMPT // 可编辑的输入
            is ChatItem.NoticeItem -> ITEM_NOTICE
            is ChatItem.TryRightsItem -> ITEM_NOTICE2
            is ChatItem.EmptyItem -> ITEM_CLICK
            else -> throw IllegalArgumentException("" + "Invalid view type : " + position)
        }
    }

    /**
     * Holders that receive viewModel get the value it holds at the moment they are created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_MESSAGE -> LongPressMessageViewHolder(
                inflate2(parent, R.layout.message_text_row_2),
                viewModel
            )

            ITEM_QUESTION_TEXT -> LeftCountViewHolder(
                inflate2(parent, R.layout.message_question_row),
                viewModel
            )

            ITEM_ME_TEXT -> MeTextMessageViewHolder(
                inflate2(parent, R.layout.message_me_text_row),
                viewModel
            )

            ITEM_EDITABLE_TEXT -> NoticeViewHolder(inflate2(parent, R.layout.message_notice_row))
            ITEM_HTML_TEXT -> HtmlTextViewHolder(inflate2(parent, R.layout.message_html_text_row))
            ITEM_PROMPT -> DualTextViewHolder(inflate2(parent, R.layout.message_prompt_row))
            ITEM_MESSAGE_HINT -> PlainTextViewHolder(
                inflate2(
                    parent,
                    R.layout.message_plain_text_row
                )
            )

            ITEM_SEARCH_RESULTS -> SearchModListViewHolder(
                inflate2(
                    parent,
                    R.layout.message_search_results
                )
            )

            ITEM_RECOMMEND_REPLY -> RecommendReplyViewHolder(
                inflate2(
                    parent,
                    R.layout.message_recommend_reply
                )
            )

            ITEM_LOAD_MORE -> MoreMessagesViewHolder(
                inflate2(
                    parent,
                    R.layout.message_load_more_items
                ), viewModel
            )

            ITEM_NOTICE -> NoticeViewHolder2(inflate2(parent, R.layout.message_notice_row2))
            ITEM_NOTICE2 -> TryRightsMessageViewHolderSoulTalk(
                inflate2(parent, R.layout.message_try_rights),
                viewModel
            )

            ITEM_CLICK -> ItemClickViewHolder(inflate2(parent, R.layout.message_item_click))
            // ITEM_TEXT and ITEM_ACTIVITY share one holder class and differ only in the layout
            // they inflate.
            ITEM_TEXT -> SoulTalkMessageViewHolder(
                inflate2(parent, R.layout.message_notice2_row),
                viewModel
            )

            ITEM_ACTIVITY -> SoulTalkMessageViewHolder(
                inflate2(parent, R.layout.message_activity_row),
                viewModel
            )

            ITEM_TITLE -> TitleTextViewHolder(
                inflate2(
                    parent,
                    R.layout.message_title_text_row
                )
            )

            ITEM_COUNT -> LoadTipsViewHolder(
                inflate2(parent, R.layout.message_selected_count_row)
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The title row is left unbound, so it shows only what its layout defines.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            // 空项
            return
        }

        if (position == itemCount - 1) {
            // 最后一项显示加载状态
            if (holder is LoadTipsViewHolder) {
                // After updateTipsText, the footer is hidden only when loadState is 0; with
                // lastItemCount at 2 the state is left as it is, so the footer stays hidden from
                // the idle state.
                if (lastItemCount > 2) {
                    val tvTips: TextView = holder.tipsView
                    updateTipsText(tvTips)
                }
                // 当不再加载更多时，整个项目都不用显示
                holder.tipsView.setVisibility(if (loadState == 0) View.GONE else View.VISIBLE)
            }
            return
        }

        val item: ChatItem? = getItem(position)
        // Check if view holder can handle item at "position"
        if (holder is ContentItemHandler) {
            holder.bindItem(
                item,
                position,
                messageClickListener,
                itemCheckedChangeListener,
                itemClickListener,
                itemLongClickListener
            )
        } else if (holder is PlainTextViewHolder) {
            // The cast relies on getItemViewType sending only HintItem entries to
            // PlainTextViewHolder.
            holder.bindText((item as ChatItem.HintItem).message)
        }
    }

    /**
     * Posted from updateTipsText so that it runs after the current bind has set the footer's
     * visibility.
     */
    private fun makeTipsVisible(tipsView: TextView) {
        tipsView.visibility = View.VISIBLE
    }

    /**
     * The parent supplies layout params while attachToRoot is false, because RecyclerView attaches
     * the view itself.
     */
    private fun inflate2(group: ViewGroup, layout: Int): View {
        return LayoutInflater.from(group.context).inflate(layout, group, false)
    }
}
