/*
 * Binds a list of inspiration items to a RecyclerView. Items flagged isEmptyPlaceholder get a
 * plain placeholder layout, and all others get a card. A card for a loading item slides its avatar
 * across the width of the parent list. A card for a loaded item shows the message rendered as
 * markdown, with a fold/expand toggle and click callbacks. Fold state is kept on the item itself
 * (isFold), so it survives recycling. Every holder shares one animator field, so at most one
 * loading animation runs at a time.
 */
package cc.prinoza.starcrowd.widget.inspiration

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkConversationInspiration
import cc.prinoza.starcrowd.ext.EllipsisUtils
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.content.convertSpacesAndNewlines
import cc.prinoza.starcrowd.utils.MarkdownRendererCache
import app.ui.binding.ConstraintRootBinding
import app.ui.binding.VipCardBinding
import display.DensityUtils
import io.noties.markwon.Markwon as MarkdownRenderer

class InspirationAdapter(
    val items: ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem>?,
    private var onItemClickListener: ((SoulTalkConversationInspiration.InspirationMsgListItem) -> Unit)?
) : RecyclerView.Adapter<InspirationAdapter.InspirationViewHolder>() {

    /**
     * Fetched once in init from MarkdownRendererCache using the application context, then reused
     * for every bind.
     */
    private val modelMarkdownRenderer: MarkdownRenderer

    init {
        modelMarkdownRenderer = MarkdownRendererCache.getRenderer(CustomApplication.application)
    }

    /**
     * Preprocesses spaces and newlines, renders the result as markdown, and appends one trailing
     * space only when the rendered text is non-empty; an empty message yields an empty Spanned.
     */
    private fun buildMarkdownText(msg: String): Spanned {
        val preprocessed = convertSpacesAndNewlines(msg)
        val markdownSpanned = modelMarkdownRenderer.toMarkdown(preprocessed)
        val spannable = SpannableStringBuilder().append(markdownSpanned)
        
        if (spannable.isNotEmpty()) {
            spannable.append(" ")
        }
        
        return spannable
    }


    /**
     * Stays null until setOnReplyClickListener is called; it is invoked only from the container
     * click on items that are not limit-displayed.
     */
    private var onReplyClickListener: ((SoulTalkConversationInspiration.InspirationMsgListItem) -> Unit)? = null
    /**
     * One animator for the whole adapter: animateLoadingView cancels the previous one before
     * starting a new one, and binding any loaded content row cancels it if it is running.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Common base type, so one adapter can return either the card holder or the placeholder
     * holder.
     */
    open class InspirationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ContentViewHolder(
        var binding: VipCardBinding,
        itemView: View,
    ) : InspirationViewHolder(itemView)

    class PlaceholderViewHolder(
        var binding: ConstraintRootBinding
    ) : InspirationViewHolder(binding.contentLayout)

    companion object {
        /**
         * View types are the layout resource ids themselves, which onCreateViewHolder matches on.
         */
        private const val TYPE_NORMAL = R.layout.item_anchor_inspiration
        private const val TYPE_PLACEHOLDER = R.layout.item_anchor_inspiration_place_holder
    }

    override fun getItemViewType(position: Int): Int {
        return if (items?.get(position)?.isEmptyPlaceholder == true) TYPE_PLACEHOLDER else TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: InspirationViewHolder, position: Int) {
        // Returns without touching the holder when the list is null or the position is out of
        // range.
        val replyMsg = items?.getOrNull(position) ?: return
        // This local flag comes from isNormal and is separate from replyMsg.isFold. It picks
        // between bg_content and bg_content_loading and decides arrowIcon visibility; the item's
        // own isFold drives height and line count.
        val isFold = replyMsg.isNormal != 0
        val style = if (isFold) R.drawable.bg_content else R.drawable.bg_content_loading

        if (replyMsg.isLoading) {
            if (holder is ContentViewHolder) {
                // Only the first position gets the 4dp horizontal margins on the content view.
                if (position == 0) {
                    val dp2px = DensityUtils.dp2px(4f)
                    logDebugMessage(this@InspirationAdapter, "dp2px:$dp2px")
                    val layoutParams = holder.binding.content.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.leftMargin = dp2px
                        layoutParams.rightMargin = dp2px
                    }
                }
                holder.binding.container.visibility = View.GONE
                holder.binding.divider.visibility = View.GONE
                holder.binding.arrowIcon.visibility = View.GONE
                holder.binding.avatar.visibility = View.VISIBLE
                // 铺底色
                holder.binding.content.setBackgroundResource(style)
                // Posted so the avatar and the parent have been laid out and report non-zero
                // widths before the slide distance is computed.
                holder.binding.avatar.post {
                    startLoadingAnimation(holder, this@InspirationAdapter)
                }
            }
        } else {
            if (holder is ContentViewHolder) {
                logDebugMessage(this@InspirationAdapter, "animator isRunning:${animator?.isRunning}")
                // Binding any loaded row stops the shared loading animation, for example when row
                // 0 finishes loading and is rebound.
                if (animator?.isRunning == true) animator?.cancel()
                if (position == 0) {
                    val dp2px = DensityUtils.dp2px(4f)
                    logDebugMessage(this@InspirationAdapter, "dp2px:$dp2px")
                    holder.binding.content.layoutParams?.let {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.leftMargin = dp2px
                            it.rightMargin = dp2px
                        }
                    }
                    // divider 对齐到进默认位置
                    holder.binding.divider.layoutParams?.let {
                        if (it is ConstraintLayout.LayoutParams) {
                            it.marginStart = DensityUtils.dp2px(45f)
                        }
                    }
                    // 关闭按钮
                    holder.binding.closeButton.layoutParams?.let {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.marginEnd = DensityUtils.dp2px(9f)
                        }
                    }
                    // 文字
                    holder.binding.countText.layoutParams?.let {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.marginEnd = DensityUtils.dp2px(28f)
                        }
                    }
                }

                // Limit-displayed items hide the avatar, the message text, the VIP icon and the
                // fold toggle, and disable the container; no text or container click is set in
                // this branch.
                if (replyMsg.isLimitDisplay) {
                    holder.binding.avatar.visibility = View.GONE
                    holder.binding.container.isEnabled = false
                    holder.binding.countText.visibility = View.GONE
                    holder.binding.nameText.visibility = View.VISIBLE
                    holder.binding.container.visibility = View.VISIBLE
                    holder.binding.vipIcon.visibility = View.GONE
                    holder.binding.levelIcon.visibility = View.VISIBLE
                    // 主动隐藏掉展开折叠按钮
                    holder.binding.bottomContainer.visibility = View.GONE
                    holder.binding.arrowIcon.visibility = View.VISIBLE
                } else {
                    holder.binding.container.isEnabled = true
                    holder.binding.countText.visibility = View.VISIBLE
                    holder.binding.nameText.visibility = View.GONE
                    holder.binding.container.visibility = View.VISIBLE
                    holder.binding.vipIcon.visibility = View.VISIBLE
                    val isVip = replyMsg.isVipReply()
                    val userIsVip = UserSession.isVip()
                    // A VIP reply shown to a non-VIP user is dimmed to 20% alpha; in every other
                    // case the icon is fully opaque.
                    if (isVip && !userIsVip) {
                        holder.binding.vipIcon.alpha = 0.2f
                    } else {
                        holder.binding.vipIcon.alpha = 1f
                    }

                    holder.binding.levelIcon.visibility = View.GONE
                    holder.binding.divider.visibility = View.VISIBLE

                    holder.binding.arrowIcon.visibility = View.VISIBLE

                    holder.binding.avatar.visibility = View.GONE
                    //铺底色
                    holder.binding.content.setBackgroundResource(style)

                    // The text is set before applyFoldState and the posted check, so line counting
                    // measures the new message.
                    holder.binding.countText.setText(buildMarkdownText(replyMsg.msg))

                    // This replaces the VISIBLE set just above: the arrow shows only when isNormal
                    // is 0.
                    holder.binding.arrowIcon.visibility = if (isFold) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    applyFoldState(replyMsg, holder)
                    //用post确保布局已完成
                    holder.binding.countText?.post {
                        updateFoldToggle(holder)
                    }
                    // Each tap flips the stored fold state and reapplies it; the toggle's
                    // visibility is not recomputed here.
                    holder.binding.bottomContainer.setOnClickListener {
                        toggleFold(replyMsg, this@InspirationAdapter, holder, it)
                    }
                    holder.binding.container.setOnClickListener {
                        onReplyClicked(this@InspirationAdapter, replyMsg, it)
                    }
                }
                // Set for both limit-displayed and normal loaded rows; loading rows and
                // placeholders get no item click from this bind.
                holder.itemView.setOnClickListener {
                    onItemClicked(this@InspirationAdapter, replyMsg, it)
                }
            }
        }
    }

    /**
     * Unknown view types fall back to the card layout, the same as TYPE_NORMAL.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspirationViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_PLACEHOLDER -> {
                val binding = ConstraintRootBinding.inflate(inflater, parent, false)
                PlaceholderViewHolder(binding)
            }

            TYPE_NORMAL -> {
                val binding = VipCardBinding.inflate(inflater, parent, false)
                ContentViewHolder(binding, binding.root)
            }

            else -> {
                val binding = VipCardBinding.inflate(inflater, parent, false)
                ContentViewHolder(binding, binding.root)
            }
        }
    }

    /**
     * Shows the fold toggle when the text is cut off by an ellipsis or spans more than two lines;
     * otherwise it hides the toggle. The cast assumes a card holder, which holds because it is
     * only posted from the card branch.
     */
    private fun updateFoldToggle(
        holder: InspirationViewHolder,
    ) {
        holder as ContentViewHolder
        val showToggle =
            EllipsisUtils.isEllipsized(holder.binding.countText) || holder.binding.countText.lineCount > 2

        if (showToggle) {
            holder.binding.bottomContainer.visibility = View.VISIBLE
        } else {
            holder.binding.bottomContainer.visibility = View.GONE
        }
    }

    /**
     * Mutates the item in place, so the new fold state persists when the row is recycled and
     * rebound.
     */
    private fun toggleFold(
        replyMsg: SoulTalkConversationInspiration.InspirationMsgListItem,
        adapter: InspirationAdapter,
        holder: InspirationViewHolder,
        view: View,
    ) {
        replyMsg.isFold = !replyMsg.isFold
        adapter.applyFoldState(replyMsg, holder as ContentViewHolder)
    }

    private fun onReplyClicked(
        adapter: InspirationAdapter, replyMsg: SoulTalkConversationInspiration.InspirationMsgListItem,
        view: View,
    ) {
        adapter.onReplyClickListener?.invoke(replyMsg)
    }

    private fun onItemClicked(
        adapter: InspirationAdapter, replyMsg: SoulTalkConversationInspiration.InspirationMsgListItem,
        view: View,
    ) {
        adapter.onItemClickListener?.invoke(replyMsg)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Stops when the row is no longer attached to a parent View, for example if it was recycled
     * before the posted call ran. The slide distance is the parent width minus the avatar width:
     * 1080px − 120px gives 960px.
     */
    private fun startLoadingAnimation(
        holder: InspirationViewHolder,
        adapter: InspirationAdapter,
    ) {
        val parentView = holder.itemView.parent
        if (parentView == null || parentView !is View) {
            logDebugMessage(adapter, "item parent is null or not View type")
            return
        }

        logDebugMessage(adapter, "parentView:$parentView")
        val parentWidth = parentView.width.toFloat()
        val viewWidth = (holder as ContentViewHolder).binding.avatar.width.toFloat()
        adapter.animateLoadingView(
            holder.binding.avatar,
            parentWidth.toInt(),
            viewWidth.toInt()
        )
    }

    private fun animateLoadingView(view: ImageView, parentWidth: Int, viewWidth: Int) {
        val translationXProperty = "translationX"
        val startValue = 0f

        // With parentWidth 1080 and viewWidth 120 the avatar moves from 0 to 960px, then jumps
        // back to 0 and repeats every 500ms.
        val endValue = parentWidth - viewWidth.toFloat()

        // 创建属性动画（无限循环）
        this@InspirationAdapter.animator?.cancel()
        val animator = ObjectAnimator.ofFloat(view, translationXProperty, startValue, endValue).apply {
            duration = 500 // 动画持续时间
            interpolator = LinearInterpolator() // 匀速线性运动
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 重新开始
        }
        // Stored so that a later bind or a new loading row can cancel this infinite animation.
        this@InspirationAdapter.animator = animator
        animator.start()
    }

    /**
     * Folded: 52dp tall, two lines with an end ellipsis, close button at 0°. Expanded: 88dp tall,
     * up to four lines with no ellipsis, close button at 180°. The layout params are reassigned so
     * the new height triggers a relayout.
     */
    private fun applyFoldState(replyMsg: SoulTalkConversationInspiration.InspirationMsgListItem, holder: ContentViewHolder) {
        val content = holder.binding.content
        val layoutParams = content.layoutParams
        if (replyMsg.isFold) {
            layoutParams.height = DensityUtils.dp2px(52f)
            content.layoutParams = layoutParams

            holder.binding.countText.apply {
                maxLines = 2
                setEllipsize(TextUtils.TruncateAt.END)
            }
            holder.binding.closeButton.rotation = 0f
        } else {
            layoutParams.height = DensityUtils.dp2px(88f)
            content.layoutParams = layoutParams

            holder.binding.countText.apply {
                maxLines = 4
                setEllipsize(null)
            }
            holder.binding.closeButton.rotation = 180f
        }
    }

    /**
     * Replaces any earlier reply listener; passing null turns reply clicks off.
     */
    fun setOnReplyClickListener(listener: ((SoulTalkConversationInspiration.InspirationMsgListItem) -> Unit)?) {
        onReplyClickListener = listener
    }
}
