/*
 * Displays scene cards in a two-column grid and reports statistics for them. The list is either
 * replaced by setItems, which also resets exposure tracking, or extended by addItems. Each bind
 * fills the card through small bind helpers and sends an event with a running card index. When a
 * card is attached for the first time beyond the highest position already seen, it is stamped and
 * reported as an exposure. A click records the selected scene before forwarding it to
 * itemClickListener.
 */
package cc.prinoza.starcrowd.ui.home.content

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.homechat.view.TagListView
import cc.prinoza.starcrowd.utils.CompactNumberFormatter
import cc.prinoza.starcrowd.utils.setIntervalClickListener
import cc.prinoza.starcrowd.widget.AutoVerticalScrollTextView
import cc.prinoza.starcrowd.widget.FitTopRoundRecyclingImageView
import cc.prinoza.starcrowd.widget.FlowLayout

import app.ui.binding.ChatRoomBinding

import display.DensityUtils

import app.auth.UserSession

class SceneCardAdapter : RecyclerView.Adapter<SceneCardAdapter.SceneCardViewHolder>() {

    /**
     * Highest position reported as exposed; -1 lets position 0 count the first time.
     */
    private var lastExposedPosition: Int = -1
    private var selectedSceneId: Long? = null
    /**
     * Sent with every exposure event, as an empty string when null.
     */
    var recSid: String? = null
    var sourceId: Long = 0
    /**
     * Its loadedCount offsets the card index sent on bind; null counts as 0.
     */
    var contentFragment: SoulTalkHomeNativeContentFragment? = null

    /**
     * The binding views are cached under different names: tagView shows the brief and nameView
     * shows the hotness count.
     */
    inner class SceneCardViewHolder(binding: ChatRoomBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val avatar: FitTopRoundRecyclingImageView = binding.avatarView
        val nameText: AppCompatTextView = binding.nickView
        val prologueView: AutoVerticalScrollTextView = binding.scrollText
        val introText: AppCompatTextView = binding.tagView
        val hotCountText: TextView = binding.nameView
        val labelLayout: FlowLayout = binding.flowLayout
    }

    val items = mutableListOf<SoulTalkSceneList.ListItem>()
    /**
     * Items whose exposure has been stamped and reported.
     */
    val exposedItems = mutableSetOf<SoulTalkSceneList.ListItem>()

    /**
     * Resets exposure tracking so cards in the new list report again from position 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SoulTalkSceneList.ListItem>) {
        this.items.clear()
        this.items.addAll(list)
        this.exposedItems.clear()
        this.lastExposedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Exposure state is kept, so appended cards report once they pass lastExposedPosition; with 20
     * items, adding 10 notifies the range (20, 10).
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(list: List<SoulTalkSceneList.ListItem>) {
        val startPos = this.items.size
        this.items.addAll(list)
        notifyItemRangeInserted(startPos, list.size)
    }

    var itemClickListener: ((View, Int, SoulTalkSceneList.ListItem) -> Unit)? = null

    /**
     * Linear scan that returns the first index whose sceneId equals the argument, or -1 if none
     * matches.
     */
    private fun indexOfScene(sceneId: Long?): Int {
        items.forEachIndexed { index, item ->
            if (item?.sceneId == sceneId) return index
        }
        return -1
    }

    /**
     * Unknown ids are ignored; a removal shifts every later position down by one.
     */
    fun removeScene(sceneId: Long?) {
        val itemIndex = indexOfScene(sceneId)
        logDebugMessage(this, "report scene itemIndex:$itemIndex")
        if (itemIndex >= 0) {
            items.removeAt(itemIndex)
            notifyItemRemoved(itemIndex)
        }
    }

    fun getSelectedSceneId(): Long? {
        return this.selectedSceneId
    }

    private fun bindHotness(item: SoulTalkSceneList.ListItem, holder: SceneCardViewHolder) {
        holder.hotCountText.text = CompactNumberFormatter.formatCount(item.totalHotness.toDouble())
    }

    private fun bindTags(item: SoulTalkSceneList.ListItem, holder: SceneCardViewHolder) {
        TagListView(holder.labelLayout).setSceneTags(item.sceneTags)
    }

    private fun bindBrief(item: SoulTalkSceneList.ListItem, holder: SceneCardViewHolder) {
        // GONE rather than INVISIBLE, so the hidden brief takes no space.
        if (UserSession.isHomeCardIntroShown()) {
            holder.introText.text = item.brief
            holder.introText.visibility = View.VISIBLE
        } else {
            holder.introText.visibility = View.GONE
        }
    }

    private fun bindName(item: SoulTalkSceneList.ListItem, holder: SceneCardViewHolder) {
        val name = item.name
        // A null or empty name returns early and leaves the view's current text unchanged.
        if (name.isNullOrEmpty()) {
            return
        }
        holder.nameText.text = name.trim()
    }

    @SuppressLint("DiscouragedApi")
    private fun bindBackground(item: SoulTalkSceneList.ListItem, holder: SceneCardViewHolder) {
        holder.avatar.visibility = View.VISIBLE
        // The same drawable is passed for both fallback arguments.
        holder.avatar.bind(
            item.chatBackgroundImgUrl,
            R.drawable.glide_default_pic2,
            R.drawable.glide_default_pic2
        )
    }

    private fun bindPrologue(item: SoulTalkSceneList.ListItem, holder: SceneCardViewHolder, position: Int) {
        // Hide the view and clear its cache first, so a recycled holder does not show the previous
        // card's prologue.
        holder.prologueView.visibility = View.INVISIBLE
        holder.prologueView.clearAllCache()
        val prologue = item.prologue
        if (prologue.isNotEmpty()) {
            // The flag is true for odd positions, which are the right-hand column in two-column
            // rows.
            holder.prologueView.initData(item.prologue, position % 2 != 0, item.name)

            // only the first row starts scrolling right away
            if (position < 2) {
                holder.prologueView.show()
            }
        }
    }

    private fun handleCardClick(item: SoulTalkSceneList.ListItem, position: Int, view: View) {
        // Set before the listener runs, so the listener can read getSelectedSceneId.
        selectedSceneId = item.sceneId
        itemClickListener?.invoke(view, position, item)
    }

    private fun bindClickListener(item: SoulTalkSceneList.ListItem, holder: SceneCardViewHolder, position: Int) {
        // Passes 1000L as the interval; the captured position is the one from this bind.
        holder.itemView.setIntervalClickListener(1000L) { view ->
            handleCardClick(item, position, view!!)
        }
    }

    // two cards per row, each with a 9:16 aspect ratio
    private fun resizeCard(binding: ChatRoomBinding): ChatRoomBinding {
        val horizontalMargin = DensityUtils.dpToPx(6.0f)
        // Example: a 1080 px screen with a 6 dp margin of 18 px gives totalWidth 1062, width 531
        // and height (531 / 9) * 16 = 944.
        val totalWidth = DensityUtils.screenWidth() - horizontalMargin
        val itemViewWidth = totalWidth / 2
        val itemViewHeight = ((totalWidth / 2f / 9) * 16).toInt()
        // These params come from inflating against the parent, so they already exist here.
        binding.rootView.layoutParams = binding.rootView.layoutParams.apply {
            width = itemViewWidth
            height = itemViewHeight
        }
        return binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneCardViewHolder {
        val itemView = resizeCard(ChatRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return SceneCardViewHolder(itemView)
    }

    /**
     * Every bind runs all the helpers, so a recycled holder has each of its views overwritten or
     * reset.
     */
    override fun onBindViewHolder(holder: SceneCardViewHolder, position: Int) {
        val item = items[position]
        bindHotness(item, holder)
        bindPrologue(item, holder, position)
        bindBrief(item, holder)
        bindBackground(item, holder)
        bindName(item, holder)
        bindClickListener(item, holder, position)
        bindTags(item, holder)

        // The index is loadedCount + position + 1; for example, 20 loaded and position 3 gives
        // "24". It is sent again each time the card is rebound.
        NewCustomStatistics.I8J_006.send(
            "cards",
            sourceId.toString(),
            "cards3",
            ((contentFragment?.loadedCount ?: 0) + position + 1).toString(),
        )
    }

    // reports each card's first exposure once, in order of position
    override fun onViewAttachedToWindow(holder: SceneCardViewHolder) {
        super.onViewAttachedToWindow(holder)

        // The holder may have no adapter position (-1), or a stale one past the list end.
        val pos = holder.adapterPosition
        if (pos < 0 || pos >= items.size) {
            return
        }
        // Only positions past the highest one seen are reported. After showing 0 to 5, scrolling
        // back to 3 reports nothing.
        if (pos > lastExposedPosition) {
            lastExposedPosition = pos
            items[pos].apply {
                // Stamps the exposure time and position on the item itself.
                exposuretMilli = System.currentTimeMillis()
                this.pos = pos
            }
            exposedItems.add(items[pos])

            // Items from the "opRecommend" queue are reported with type "2", and all others with
            // "1".
            val rt = if (items[pos].sceneQueue == "opRecommend") "2" else "1"
            CommonStatistics.HCN_001.send(
                "ScenesID",
                items[pos].sceneId.toString(),
                "recSid",
                recSid ?: "",
                "sceneQueue",
                items[pos].sceneQueue ?: "",
                "recommend_type",
                rt,
            )
        }
    }

    override fun getItemCount(): Int = items.size
}
