/*
 * Shows a chat message's alternative replies as pages in a ViewPager2, with previous/next arrows,
 * an "n/max" indicator and a regenerate button. bindItem builds a nested adapter, works out how
 * many regenerate and edit uses remain, and registers a page callback. 200 ms after each page
 * selection, that callback refreshes the controls, resizes the pager to the page's height and
 * sends statistics. The regenerate icon's rotation animation is paused when the view leaves the
 * window and resumed when it returns, tracked by resumeRotation. Each page is drawn by a
 * LongPressMessageViewHolder.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.ui.binding.IncludedHeaderBinding

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.utils.setIntervalClickListener
import cc.prinoza.starcrowd.utils.setThrottledClickListener

import functions.ItemEventListener
import functions.ThreeArgFunction

class MoreMessagesViewHolder(
    itemView: View,
    private val viewModel: ChatViewModel?
) : RecyclerView.ViewHolder(itemView), ContentItemHandler {

    private val viewPager: ViewPager2 = itemView.findViewById(R.id.viewPager)
    private val prevButton: View = itemView.findViewById(R.id.prevButton)
    private val nextButton: View = itemView.findViewById(R.id.nextButton)
    private val pageIndicator: TextView = itemView.findViewById(R.id.pageIndicator)
    private val actionButton: View = itemView.findViewById(R.id.regenerate_button)
    private val regenerateIcon:View = itemView.findViewById(R.id.regenerate_icon)
    private val counterText: TextView = itemView.findViewById(R.id.counterText)
    private val container: ViewGroup =  itemView.findViewById(R.id.container)
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var rotateAnimator: ObjectAnimator? = null
    private var resumeRotation: Boolean = false

    /**
     * The rotation is paused on detach and restarted on reattach, but only if it was running when
     * the view left the window.
     */
    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (resumeRotation) {
                    resumeRotation = false
                    restartRotation(this@MoreMessagesViewHolder)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                resumeRotation = rotateAnimator?.isRunning == true
                rotateAnimator?.cancel()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        item: ChatItem,
        position: Int,
        onClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
        onStateChange: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
        onViewAction: ItemEventListener<ChatItem, View, Int, Int, Unit>?,
        onItemLongClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ) {
        // Other item types are ignored and the views keep whatever state they had.
        if (item !is ChatItem.ChatMessageItem) return
        val listData = item.item.moreMessage
        // A fresh adapter is built on every bind, so a recycled holder never shows pages from a
        // previous message.
        viewPager.adapter = MoreMessagesAdapter(
            listData,
            position,
            viewModel,
            onClick,
            onStateChange,
            onViewAction,
            onItemLongClick
        )
        val maxCount = listData.size

// 统计 regenerate/edit 按钮
        item.item.getMoreCount = item.item.retryMsgLimit
        // Remaining counts start at the limits and drop by one per existing page: retryMsgLimit 3
        // with page types 1, 3, 2 leaves getMoreCount 1 and getEditCount editMsgLimit minus 1.
        item.item.getEditCount = item.item.editMsgLimit
        listData.forEach {
            when (it.item.messageType) {
                1,3 ->  item.item.getMoreCount--
                2 -> item.item.getEditCount--
                else -> {}
            }
        }
        // Clamp to zero when there are more pages than the limit allows.
        if (item.item.getMoreCount < 0) item.item.getMoreCount = 0
        if (item.item.getEditCount < 0) item.item.getEditCount = 0

        // The old callback is removed first so a rebound holder does not react twice to page
        // changes.
        pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        // With a single page the navigation is hidden and the pager wraps its content. In
        // multi-page cases the controls are set by the page callback instead.
        if (item.item.moreMessage.size == 1) {
            pageIndicator.visibility = View.GONE
            nextButton.visibility = View.GONE
            prevButton.visibility = View.GONE
            if (viewModel?.currentIndex == 2) {
                regenerateIcon.visibility = View.GONE
            }
            val layoutParams = viewPager.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewPager.layoutParams = layoutParams
        }
        //isShowRegenerateIconAnimation控制是否显示动画
        updateRegenerateAnimation(item)
        container.alpha = if (item.item.isSelected) 0.7f else 1.0f
        pageCallback = createPageCallback(item, onClick)
        // Registered before the initial setCurrentItem below, so any page change it causes reaches
        // this callback.
        viewPager.registerOnPageChangeCallback(pageCallback!!)

        prevButton.setThrottledClickListener { onPrevClick(this) }
        nextButton.setThrottledClickListener { onNextClick(this, maxCount) }
        // Taps are limited to one per 1000 ms. The outer list position is reported with code 5.
        actionButton.setIntervalClickListener(1000) { onActionClick(onClick, item, position) }
        // 初始化index
        viewPager.setCurrentItem(item.item.moreSelectIndex,false)
    }

    private fun createPageCallback(
        rootItem: ChatItem.ChatMessageItem,
        onClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ): ViewPager2.OnPageChangeCallback {
        // These values are captured once per bind and shared by every later page selection.
        val max = rootItem.item.moreMessage.size

        val containerLayoutParams = viewPager.layoutParams
        // ViewPager2's first child is its internal RecyclerView, whose layout manager finds the
        // page view to measure.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val itemHeight = recyclerView.layoutManager
        // Per-callback flag: the first selection after a bind does not call onClick, and later
        // ones call it with code 4.
        var isFirstCallback: Boolean = true
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewPager?.postDelayed({
                    // Delayed work from an older callback is dropped once a rebind has replaced
                    // pageCallback.
                    if (pageCallback !== this) return@postDelayed
                    pageIndicator.visibility = if (max>1) View.VISIBLE else View.GONE
                    pageIndicator.text = "${position + 1}/$max"
                    // For max 3, page 0 leaves prev INVISIBLE so the layout keeps its space, and
                    // page 2 hides next entirely.
                    prevButton.visibility = when (max){
                        1->View.GONE
                                else ->  {
                                    if (position == 0) View.INVISIBLE else View.VISIBLE
                                }
                            }
                    nextButton.visibility = if (position == max - 1 || max==1) View.GONE else View.VISIBLE

                    if (viewModel?.currentIndex == 2) {
                        regenerateIcon.visibility = View.GONE
                    }else{
                        // Regenerate is offered only on the last page, while uses remain and the
                        // message is not loading.
                        regenerateIcon.visibility = if (position == max - 1 && rootItem.item.getMoreCount > 0 && !rootItem.item.isLoading) View.VISIBLE else View.GONE
                    }

                    // 同步更新regenerate按钮显示状态
                    actionButton.visibility = regenerateIcon.visibility

                    if (regenerateIcon.visibility == View.VISIBLE) {
                        NewCustomStatistics.I8O_007.send("characterId", rootItem.item.msgListItem.msgId.toString())
                    }
                    //标记是否首次回调
                    if (isFirstCallback) {
                        isFirstCallback = false
                    } else {
                        onClick?.invoke(rootItem, position, 4)
                    }
                    //动态设置高度
                    val childView = itemHeight?.findViewByPosition(position)
                    childView?.let {
                        containerLayoutParams.height = measureHeight(it)
                        viewPager.layoutParams = containerLayoutParams
                        viewPager.invalidate()
                    }

                    // 埋点
                    if (regenerateIcon.visibility == View.VISIBLE && !rootItem.item.reportMore) {
                        viewModel?.let {
                            CommonStatistics.GRM_023.send(
                                "Scenes", it.sceneId.toString(), "refer1", it.refer
                            )
                            rootItem.item.reportMore = true
                        }
                    }


                }, 200)

                //position为当前选中的页数，position从0开始算
                rootItem.item.moreSelectIndex = position

            }
        }
    }

    /**
     * Measures at the view's current exact width with no height limit, which gives the height its
     * content needs.
     */
    private fun measureHeight(view: View): Int {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) // 高度自适应
        view.measure(widthSpec, heightSpec)
        return view.measuredHeight
    }

    companion object {
        /**
         * The first page is left unchanged, so extra taps do nothing.
         */
        private fun onPrevClick(holder: MoreMessagesViewHolder) {
            holder.viewPager.currentItem.let {
                if (it != 0) holder.viewPager.currentItem = it - 1
            }
        }

        /**
         * The last page (maxCount - 1) is left unchanged.
         */
        private fun onNextClick(holder: MoreMessagesViewHolder, maxCount: Int) {
            holder.viewPager.currentItem.let {
                if (it != maxCount - 1) holder.viewPager.currentItem = it + 1
            }
        }

        private fun onActionClick(
            onClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
            item: ChatItem,
            position: Int
        ) {
            onClick?.invoke(
                item,
                position,
                5
            )
        }

    }

    /**
     * Clears any pending resume so that a rebind decides whether the spinner runs. Starting is
     * posted to the icon's queue, and stopping cancels at once.
     */
    private fun updateRegenerateAnimation(item: ChatItem.ChatMessageItem?) {
        if (regenerateIcon == null || item == null) return // 安全检查
        resumeRotation = false

        if (item.item.isShowRegenerateIconAnimation) {
            regenerateIcon.post {
                restartRotation(this)
            }
        } else {
            try {
                rotateAnimator?.cancel()
            } catch (e: Exception) {
                // 忽略动画取消异常
            }
        }
    }

    /**
     * The previous animator is cancelled and dropped before a new one starts, so only one rotation
     * drives the icon. Errors are swallowed.
     */
    private fun restartRotation(holder: MoreMessagesViewHolder) {
        try {
            holder.rotateAnimator?.cancel()
            holder.rotateAnimator = null
            // 启动新动画
            holder.startRotation(holder.regenerateIcon)
        } catch (e: Exception) {
            // 忽略动画异常
        }
    }


    /**
     * Replaces rotateAnimator with a 0-to-360 degree linear loop of 1500 ms that repeats until
     * cancelled.
     */
    private fun startRotation(view: View?) {
        if (view == null) return
        // 角度递增动画（0→360度）
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1500 // 单次旋转时长（毫秒），控制旋转节奏
            interpolator = LinearInterpolator() // 线性插值：保证旋转速度匀速，无转速变化
            repeatCount = ValueAnimator.INFINITE // 无限循环：除非手动停止，否则永远旋转
            start()
        }
    }

    /**
     * Every page's holder gets the outer list position, not its own page index.
     */
    class MoreMessagesAdapter(
        private val items: List<ChatItem>,
        private val position: Int,
        private val viewModel: ChatViewModel?,
        private val onClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
        private val onStateChange: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
        private val onViewAction: ItemEventListener<ChatItem, View, Int, Int, Unit>?,
        private val onItemLongClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ) : RecyclerView.Adapter<MoreMessageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMessageViewHolder {
            val binding = IncludedHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MoreMessageViewHolder(
                binding,
                position,
                viewModel,
                onClick,
                onStateChange,
                onViewAction,
                onItemLongClick
            )
        }

        override fun onBindViewHolder(holder: MoreMessageViewHolder, position: Int) {
            // Set before bind, because bind reads this flag to choose the divider's visibility.
            holder.setGone(itemCount <= 1)
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    class MoreMessageViewHolder(
        private val binding: IncludedHeaderBinding,
        private val position: Int,
        private val viewModel: ChatViewModel?,
        private val onClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
        private val onStateChange: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
        private val onViewAction: ItemEventListener<ChatItem, View, Int, Int, Unit>?,
        private val onItemLongClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A new LongPressMessageViewHolder wraps the toolbar on each bind. The divider is GONE for
         * a single page and INVISIBLE otherwise.
         */
        fun bind(item: ChatItem){
            LongPressMessageViewHolder(binding.toolbar.root , viewModel).bindItem(item, position, onClick, onStateChange, onViewAction, onItemLongClick)
            binding.divider.visibility = if (gone) View.GONE else View.INVISIBLE
        }
        /**
         * Defaults to true until the adapter sets it.
         */
        private var gone: Boolean = true
        fun setGone(gone: Boolean) {
            this.gone = gone
        }

    }
}
