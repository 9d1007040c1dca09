/*
 * Shows search-result scenes in a staggered grid whose position 0 is a full-width header
 * placeholder. replaceItems and appendItems fill the items list that binding reads. Each scene
 * card is filled by a chain of bind helpers, which load the avatar, the name icon and the tag
 * icons through Glide. Attaching a view sends one exposure statistic for each new furthest
 * position. Clicks record the scene id and pass the card on to the listener from
 * setSceneClickListener. A card attached before setRecSid reports an empty recSid.
 */
package cc.prinoza.starcrowd.ui.search.content

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.HeaderBinding
import app.ui.binding.LinearImageTextBinding
import app.ui.binding.RoundImageCardBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.ClickThrottle
import cc.prinoza.starcrowd.utils.CompactNumberFormatter
import cc.prinoza.starcrowd.utils.SpanUtil
import cc.prinoza.starcrowd.widget.FlowLayout
import com.bumptech.glide.Glide
import com.syronix.design.widget.RoundRecyclingImageView
import display.DensityUtils

class SoulTalkSearchContentAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PlaceholderViewHolder(binding: HeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class SceneViewHolder(binding: RoundImageCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val avatar: RoundRecyclingImageView = binding.avatarImage
        val avatarText: TextView = binding.nameText
        val nameView: AppCompatTextView = binding.nameLabel
        val profile: TextView = binding.contentText
        val chatCount: TextView = binding.timeText
        val existChatLabel: ImageView = binding.badgeImage
        val sceneLabels: FlowLayout = binding.tagFlow
    }

    /**
     * Example: a 1080 px wide screen at density 3 gives 12dp = 36 px and 6dp = 18 px, so each
     * cover is (1080 - 54) / 2 = 513 px square. Integer division drops an odd pixel.
     */
    private fun applyGridItemSize(binding: RoundImageCardBinding): RoundImageCardBinding {
        // 统一封面 = 两列等分的正方形，高度由列宽决定：(屏幕宽 - 12dp - 6dp) / 2。
        val contentWidth = DensityUtils.screenWidth() -
            DensityUtils.dp(12f) -
            DensityUtils.dp(6f)
        val squareSize = contentWidth / 2
        binding.avatarImage.layoutParams = binding.avatarImage.layoutParams.apply {
            height = squareSize
            width = squareSize
        }
        return binding
    }

    private val items = mutableListOf<SoulTalkSceneList.ListItem>()
    /**
     * Collects each item once it has been reported as exposed, and replaceItems empties it.
     */
    private val exposedItems = mutableSetOf<SoulTalkSceneList.ListItem>()
    /**
     * Furthest position already reported. The value -1 means none yet, so position 0 can be the
     * first one reported.
     */
    private var lastExposedPosition: Int = -1
    private var sceneClickListener: ((View, Int, SoulTalkSceneList.ListItem) -> Unit)? = null
    private var recSid: String? = null
    /**
     * Set by the card click handler and read back through getLastClickedSceneId. It stays null
     * until a card is clicked.
     */
    private var lastClickedSceneId: Long? = null

    override fun getItemViewType(position: Int): Int {
        // position 0 is the header placeholder
        return if (position == 0) VIEW_TYPE_PLACEHOLDER else VIEW_TYPE_SCENE
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // header placeholder spans the full grid width
        if (holder.itemViewType != VIEW_TYPE_SCENE) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)
                ?.isFullSpan = true
        }
        // Exposure only moves forward. Attaching positions 3, 5 and then 4 reports 3 and 5 but
        // skips 4, so scrolling back reports nothing new until replaceItems resets the mark.
        val pos = holder.adapterPosition
        if (pos in items.indices && pos > lastExposedPosition) {
            lastExposedPosition = pos
            // 记录曝光时间和位置
            items[pos].exposuretMilli = System.currentTimeMillis()
            items[pos].pos = pos
            exposedItems.add(items[pos])
            // Items from the opRecommend queue are sent with recommend_type 2, and every other
            // item with 1.
            val recommendType = if (items[pos].sceneQueue == "opRecommend") "2" else "1"
            // A missing recSid or sceneQueue is sent as an empty string.
            CommonStatistics.HCN_001.send("ScenesID", items[pos].sceneId.toString(), "recSid", recSid ?: "", "sceneQueue", items[pos].sceneQueue ?: "", "recommend_type", recommendType)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<SoulTalkSceneList.ListItem>) {
        items.clear()
        items.addAll(newItems)
        // Exposure state is reset along with the list, so the new items are reported again
        // starting from position 0.
        exposedItems.clear()
        lastExposedPosition = -1
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(newItems: List<SoulTalkSceneList.ListItem>) {
        // Existing items and the exposure mark are kept. Only the appended range is announced, and
        // exposure of the new items continues past the current mark.
        val startPos = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPos, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Placeholder holders get nothing bound. Scene cards run the bind steps again on every
        // bind because holders are recycled and may still show an earlier item's views.
        if (holder is SceneViewHolder) {
            val item = items[position]
            bindTotalChatCount(item, holder)
            bindBrief(item, holder)
            bindChatbotAvatar(item, holder)
            bindName(item, holder)
            bindClickListener(item, holder, position)
            bindExistChat(item, holder)
            bindSceneTags(item, holder)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 0 gets a scene card sized by applyGridItemSize, and any other type gets the
        // header placeholder.
        return if (viewType == VIEW_TYPE_SCENE) {
            val binding = RoundImageCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SceneViewHolder(applyGridItemSize(binding))
        } else {
            val binding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PlaceholderViewHolder(binding)
        }
    }

    private fun bindTotalChatCount(
        item: SoulTalkSceneList.ListItem,
        holder: SceneViewHolder
    ) {
        holder.chatCount.text = CompactNumberFormatter.formatCount(item.totalChatCnt.toDouble())
    }

    private fun bindBrief(
        item: SoulTalkSceneList.ListItem,
        holder: SceneViewHolder
    ) {
        val brief = item.brief
        // GONE rather than INVISIBLE lets the card shrink when there is no brief.
        if (brief.isNullOrEmpty()) {
            holder.profile.visibility = View.GONE
        } else {
            holder.profile.text = brief.trim()
            holder.profile.visibility = View.VISIBLE
        }
    }

    @SuppressLint("DiscouragedApi")
    private fun bindChatbotAvatar(
        item: SoulTalkSceneList.ListItem,
        holder: SceneViewHolder
    ) {
        // Only a non-empty URL binds the image, with the same round shape passed twice. The name
        // text behind it then becomes INVISIBLE, so it keeps its space.
        item.chatbotAvatarUrl?.takeIf { it.isNotEmpty() }?.let {
            holder.avatar.bind(
                item.chatbotAvatarUrl,
                R.drawable.shape_round_default,
                R.drawable.shape_round_default,
            )
            holder.avatar.visibility = View.VISIBLE
            holder.avatarText.visibility = View.INVISIBLE
        }
    }

    private fun bindName(
        item: SoulTalkSceneList.ListItem,
        holder: SceneViewHolder
    ) {
        val name = item.name
        // The holder remembers the item it shows, so a late icon for an earlier item is dropped.
        holder.nameView.tag = item
        if (!name.isNullOrEmpty()) {
            holder.nameView.text = name.trim()
            // The icon is fetched only when templateId is non-zero and an icon URL exists. Until
            // it arrives, the plain trimmed name is shown; after that, the name with a 14dp icon
            // replaces it.
            if (item.templateId != 0L && !item.templateIconUrl.isNullOrEmpty()) {
                val iconSizePx = DensityUtils.dp(14f)
                loadDrawable(holder.nameView.context, item.templateIconUrl, iconSizePx) { drawable ->
                    if (holder.nameView.tag !== item) return@loadDrawable
                    val spannableStringBuilder = buildIconSpannable(name.trim(), drawable, iconSizePx)
                    holder.nameView.text = spannableStringBuilder
                }
            }
        }
    }

    private fun bindExistChat(
        item: SoulTalkSceneList.ListItem,
        holder: SceneViewHolder
    ) {
        // Only existChat equal to 1 shows the badge, and any other value hides it.
        if (item.existChat == 1) {
            holder.existChatLabel.visibility = View.VISIBLE
        } else {
            holder.existChatLabel.visibility = View.GONE
        }
    }

    private fun buildIconSpannable(text: String, drawable: Drawable, iconSizePx: Int): SpannableStringBuilder {
        // The bounds fix the drawn icon to a square of iconSizePx, the same size Glide was asked
        // to load.
        drawable.setBounds(0, 0, iconSizePx, iconSizePx)
        return SpanUtil.newBuilder(text).append("img").setDrawable(drawable).build()
    }

    /**
     * A null or empty URL returns without calling onReady, so the caller keeps the text it already
     * set. Otherwise Glide loads a sizePx square into a DrawableTarget rather than a view.
     */
    private fun loadDrawable(context: Context, url: String?, sizePx: Int, onReady: (Drawable) -> Unit) {
        if (url.isNullOrEmpty()) return
        val target = DrawableTarget(onReady)
        Glide.with(context)
            .asDrawable()
            .load(url)
            .override(sizePx)
            .into(target)
    }

    private fun bindSceneTags(
        item: SoulTalkSceneList.ListItem,
        holder: SceneViewHolder
    ) {
        // Old tag views are removed first, since a recycled holder would otherwise stack the
        // previous item's tags with the new ones.
        holder.sceneLabels.removeAllViews()
        if (item.sceneTags.isEmpty()) {
            holder.sceneLabels.visibility = View.GONE
        } else {
            holder.sceneLabels.visibility = View.VISIBLE
            item.sceneTags?.forEach { tag ->
                val tagView = createSceneTagView(tag.tagName, holder.sceneLabels.context, tag.icon)
                holder.sceneLabels.addView(tagView)
            }
        }
    }

    private fun createSceneTagView(tagName: String, context: Context, iconUrl: String?): View {
        // Inflated without a parent, so FlowLayout supplies the layout params when addView is
        // called.
        val binding = LinearImageTextBinding.inflate(LayoutInflater.from(context))
        binding.textView.text = tagName
        // The icon is loaded only when a URL is present. Otherwise GONE removes the image from the
        // tag's layout.
        binding.iconImage.visibility =
            if (iconUrl.isNullOrEmpty()) {
                View.GONE
            } else {
                Glide.with(context).load(iconUrl).into(binding.iconImage)
                View.VISIBLE
            }
        return binding.root
    }

    private fun bindClickListener(
        item: SoulTalkSceneList.ListItem,
        holder: SceneViewHolder,
        position: Int
    ) {
        // ClickThrottle guards the card with a 1000 ms interval. The position passed to the
        // listener is the one captured at bind time.
        ClickThrottle.setIntervalClickListener(holder.itemView, 1000L) {
            lastClickedSceneId = item.sceneId
            sceneClickListener?.invoke(it!!, position, item)
        }
    }

    fun setSceneClickListener(listener: ((View, Int, SoulTalkSceneList.ListItem) -> Unit)?) {
        sceneClickListener = listener
    }

    fun setRecSid(sid: String?) {
        recSid = sid
    }

    fun getLastClickedSceneId(): Long? = lastClickedSceneId

    /**
     * Returns the backing list itself rather than a copy, so later changes by the adapter show
     * through.
     */
    fun getItems(): List<SoulTalkSceneList.ListItem> = items

    companion object {
        private const val VIEW_TYPE_PLACEHOLDER = 1
        private const val VIEW_TYPE_SCENE = 0
    }

}
