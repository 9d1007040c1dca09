/*
 * Shows search results as a list of scene cards followed by a footer row, which is the entry whose
 * sceneId is -100. The public items list backs both the rows and the view types. Callers fill it
 * through appendItems or replaceItems and set the query and session fields, which are then used
 * for highlighting and analytics. When a row is bound, the query is treated as a case-insensitive
 * regex, and its matches in the name and brief are wrapped in font tags and parsed as HTML. When a
 * row is attached, exposure events are sent at most once per position, in order of increasing
 * position.
 */
package cc.prinoza.starcrowd.ui.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.statistics.StatisticsCommonInfo
import cc.prinoza.starcrowd.ui.homechat.view.TagListView
import cc.prinoza.starcrowd.utils.ClickThrottle
import cc.prinoza.starcrowd.utils.CompactNumberFormatter
import cc.prinoza.starcrowd.widget.FlowLayout
import com.syronix.design.widget.RoundRecyclingImageView
import app.ui.binding.ActionFooterBinding
import app.ui.binding.ProfileCardBinding
import java.util.regex.PatternSyntaxException

class SoulTalkSearchResultRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<SoulTalkSceneList.ListItem>()
    /**
     * Set to the clicked item's sceneId just before setOnItemClickListener runs, so the listener
     * can read it.
     */
    var selectedSceneId: Long? = null
    var setOnItemClickListener: ((Int, SoulTalkSceneList.ListItem) -> Unit)? = null
    /**
     * Passed unchanged as the searchpath value of the exposure event.
     */
    var searchPath = -1
    /**
     * Highest position whose exposure event has been sent; -1 means none yet. Only replaceItems
     * resets it.
     */
    private var lastStatPosition: Int = -1
    var onNoMoreClickListener: (() -> Unit)? = null
    /**
     * Sent with both exposure events; clear sets it to an empty string rather than null.
     */
    var onlySessionId: String? = null
    var searchMethod: String = "1"
    var query: String = ""
    var sessionId: String? = null

    /**
     * Card holder for ordinary results; it maps the generic profile card binding fields onto scene
     * data.
     */
    inner class ResultViewHolder(binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val avatar: RoundRecyclingImageView = binding.coverImage
        val nameView: TextView = binding.nameText
        val chatCountView: TextView = binding.subtitleText
        val profileView: TextView = binding.priceText
        val userLabelView: TextView = binding.statusText
        val creatorUserCountView: TextView = binding.infoText

        // 标签容器
        val sceneLabels: FlowLayout = binding.tagFlowLayout
    }

    /**
     * Holder for the footer row. Its button calls back through onNoMoreClickListener.
     */
    inner class NoMoreViewHolder(binding: ActionFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        val noMoreButton: Button = binding.actionButton
        val noMoreText: AppCompatTextView = binding.messageText

        fun bindTexts() {
            noMoreButton.text = noMoreButton.context.getString(R.string.button_back_to_home)
            noMoreText.text = noMoreButton.context.getString(R.string.home_chat_no_more_text)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(items: List<SoulTalkSceneList.ListItem>) {
        // The insert notification starts at the old size, so existing rows are not rebound. An
        // empty list notifies a range of zero.
        val startIndex = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(startIndex, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<SoulTalkSceneList.ListItem>) {
        // Resetting this lets exposure events fire again from position 0 for the new result set.
        lastStatPosition = -1
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        this.items.clear()
        onlySessionId = ""
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is a real element of items, marked by sceneId -100, so it counts toward
        // getItemCount and positions.
        return if (items[position].sceneId == -100L) FOOTER_VIEW_TYPE else ITEM_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE) {
            return ResultViewHolder(ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // Any view type other than ITEM_VIEW_TYPE gets the footer layout.
            return NoMoreViewHolder(ActionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NoMoreViewHolder) {
            // Sent each time the footer is attached, with no once-only check.
            CommonStatistics.H5L_004.send()
        }

        // 只统计“第一次出现”的item
        val position = holder.adapterPosition
        // adapterPosition is -1 when the holder has no position, which fails the indices check.
        // Scrolling back to an earlier row sends nothing, because only positions above
        // lastStatPosition pass. The footer entry passes this check too.
        if (position in items.indices && position > lastStatPosition) {
            lastStatPosition = position
            val labels = items[position].labels
            val recallTag: SoulTalkSceneList.Label? = if (!labels.isNullOrEmpty()) labels[0] else null
            // Page size is taken from the total item count in pages of 20. For example, 45 items
            // give 5 and 40 items give 20, whatever the attached row's position.
            val pageSize = if (this.items.size % 20 != 0) {
                this.items.size % 20
            } else {
                20
            }
            // One-based page of this row. For example, position 25 gives 25/20+1 = 2.
            val pageNumber = (position / 20) + 1
            CommonStatistics.I0F_002.send(
                "ScenesID", items[position].sceneId.toString(),
                "sesid", sessionId.orEmpty(),
                "searchpath", searchPath.toString(),
                "recall_tag", recallTag?.labelId.orEmpty(),
                "search_method", searchMethod,
                "querystr", query,
                "pagenumber", pageNumber.toString(),
                "pagesize", pageSize.toString(),
                "only_sesid", onlySessionId.orEmpty()
            )
            
            // 搜索结果展示统计
            NewCustomStatistics.I8N_002.send(
                "querystring", query,
                "M_uid", StatisticsCommonInfo.userId,
                "M_search_method", searchMethod,
                "search_number", (position + 1).toString(),  // 直接是第几号结果
                "M_sesid", sessionId.orEmpty(),
                "M_CUID", StatisticsCommonInfo.cuid2,
                "M_only_sesid", onlySessionId.orEmpty(),
                "M_pagesize", pageSize.toString(),
                "M_pagenumber", pageNumber.toString()
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ResultViewHolder) {
            val listItem = items[position]

            // All fields are rebound on every bind because holders are recycled between items.
            bindTotalChatCount(listItem, holder)

            bindBrief(listItem, holder)
            bindChatBackground(listItem, holder)
            bindName(listItem, holder)

            bindItemClick(listItem, holder, position)

            bindTotalUserCount(listItem, holder)

            // 是否已存在对话，0代表未创建
            bindExistChat(listItem, holder)

            // 绑定场景标签
            bindSceneTags(listItem, holder)
        } else if (holder is NoMoreViewHolder) {
            holder.bindTexts()
            // The listener is reattached on each bind, so a replaced onNoMoreClickListener takes
            // effect at the next bind.
            holder.noMoreButton.setOnClickListener {
                onNoMoreClickListener?.invoke()
            }
        }
    }

    // 场景标签
    private fun bindSceneTags(
        listItem: SoulTalkSceneList.ListItem,
        holder: ResultViewHolder
    ) {
        // Cleared first so tags from an earlier item on this recycled holder don't accumulate.
        holder.sceneLabels.removeAllViews()
        if (listItem.sceneTags.isEmpty()) {
            holder.sceneLabels.visibility = View.GONE
        } else {
            holder.sceneLabels.visibility = View.VISIBLE
            TagListView(holder.sceneLabels).setSceneTags(listItem.sceneTags, 3)
        }
    }

    // 是否有会话/用户标签
    private fun bindExistChat(listItem: SoulTalkSceneList.ListItem, holder: ResultViewHolder) {
        // existChat = 0 代表未创建对话，否则代表已创建
        if (listItem.existChat == 0) {
            holder.userLabelView.visibility = View.GONE
        } else {
            holder.userLabelView.visibility = View.VISIBLE
        }
    }

    // 文本描述，需要进行高亮
    private fun bindBrief(listItem: SoulTalkSceneList.ListItem, holder: ResultViewHolder) {
        // An empty or null brief hides the text view instead of showing blank space.
        if (listItem.brief.isNullOrEmpty()) {
            holder.profileView.visibility = View.GONE
        } else {
            var brief = listItem.brief.trim()
            try {
                // The query is compiled as a pattern, so regex characters in it act as operators.
                // An invalid pattern throws PatternSyntaxException and falls back to plain text.
                val regex = Regex(query, RegexOption.IGNORE_CASE)
                brief = regex.replace(brief) { matchResult ->
                    "<font color='#E63F6C'>${matchResult.value}</font>" // 红色标亮/粉色标亮
                }
                val spanned = HtmlCompat.fromHtml(brief, HtmlCompat.FROM_HTML_MODE_LEGACY)
                holder.profileView.text = spanned
            } catch (e: PatternSyntaxException) {
                // In this branch brief is still the trimmed text with no tags, because the
                // exception is thrown before replace runs.
                holder.profileView.text = brief
            }
            holder.profileView.visibility = View.VISIBLE
        }
    }

    // 该会话/用户对应多少用户
    private fun bindTotalUserCount(
        listItem: SoulTalkSceneList.ListItem,
        holder: ResultViewHolder
    ) {
        // The count is converted to Double for the compact formatter.
        holder.creatorUserCountView.text = CompactNumberFormatter.formatCount(listItem.totalUserCnt.toDouble())
    }

    // 该会话对应多少聊天
    private fun bindTotalChatCount(
        listItem: SoulTalkSceneList.ListItem,
        holder: ResultViewHolder
    ) {
        holder.chatCountView.text = CompactNumberFormatter.formatCount(listItem.totalChatCnt.toDouble())
    }

    private fun bindItemClick(
        listItem: SoulTalkSceneList.ListItem,
        holder: ResultViewHolder,
        position: Int
    ) {
        // Taps on the same row within 1000 ms of the last accepted one are dropped. The position
        // passed on is the one captured at bind time.
        ClickThrottle.setIntervalClickListener(holder.itemView, 1000L) {
            selectedSceneId = listItem.sceneId
            setOnItemClickListener?.invoke(position, listItem)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindChatBackground(
        listItem: SoulTalkSceneList.ListItem,
        holder: ResultViewHolder
    ) {
        // The view is made visible and set to the default avatar before bind, so a recycled holder
        // starts from the default image.
        holder.avatar.visibility = View.VISIBLE
        holder.avatar.setImageDrawable(holder.avatar.resources.getDrawable(R.drawable.default_avatar))
        holder.avatar.bind(
            listItem.chatBackgroundImgUrl,
            R.drawable.default_avatar,
            R.drawable.default_avatar
        )
    }

    private fun bindName(listItem: SoulTalkSceneList.ListItem, holder: ResultViewHolder) {
        // A null or empty name returns without touching nameView, so the holder keeps whatever
        // text it already had.
        if (listItem.name.isNullOrEmpty()) return

        val name = listItem.name.trim()
        try {
            // Uses the same pattern and highlight colour as bindBrief; a query that fails to
            // compile leaves the trimmed name unhighlighted.
            val regex = Regex(query, RegexOption.IGNORE_CASE)
            val sceneNameHighLight = regex.replace(name) { matchResult ->
                "<font color='#E63F6C'>${matchResult.value}</font>" // 红色标亮/粉色标亮
            }
            val spanned = HtmlCompat.fromHtml(sceneNameHighLight, HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.nameView.text = spanned
        } catch (e: PatternSyntaxException) {
            holder.nameView.text = name
        }
    }

    /**
     * The count includes the footer entry when it is present in items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        /**
         * View type for result cards. Any other value from getItemViewType creates the footer.
         */
        private const val ITEM_VIEW_TYPE = 0
        private const val FOOTER_VIEW_TYPE = 1
    }
}
