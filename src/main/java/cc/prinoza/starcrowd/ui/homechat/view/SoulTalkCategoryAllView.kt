/*
 * Panel listing every category: addAllCategoryTags fills a flow layout with one tag per category,
 * highlights the chosen index and caps the surrounding scroll view's height once the tags are laid
 * out. A tap on a tag or on the dismiss view reports selectedPosition through goneListener, and
 * the panel does not change its own visibility in those handlers. selectedPosition is shared by
 * the click handlers and handleAllCategorySelect. preLoad, showAnim and hideAnim toggle
 * visibility, the last two around slide animations of the content layout.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FrameTextBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig.Category
import cc.prinoza.starcrowd.ui.homechat.impl.ChatViewAnimator
import cc.prinoza.starcrowd.utils.setSafeClickListener
import cc.prinoza.starcrowd.widget.FlowLayout
import display.DensityUtils

/**
 * 所有类型页面
 */
class SoulTalkCategoryAllView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups run on first use, after init has already inflated the layout into this
     * view.
     */
    private val tagFlowLayout by lazy {
        findViewById<FlowLayout>(R.id.soul_talk_category_tag_layout)
    }

    private val scrollView by lazy {
        findViewById<ScrollView>(R.id.soul_talk_category_tag_sv)
    }

    private val contentLayout by lazy {
        findViewById<ConstraintLayout>(R.id.soul_talk_category_content_layout)
    }

    private val titleText by lazy {
        findViewById<TextView>(R.id.soul_talk_category_all_title_view)
    }

    /**
     * Receives selectedPosition on each tag tap and each tap on the dismiss view, and does nothing
     * by default.
     */
    var goneListener: ((Int) -> Unit) = {}

    /**
     * Starts at 0 and is updated both by tag taps and by handleAllCategorySelect when a matching
     * tag is found.
     */
    private var selectedPosition = 0

    init {
        initView()
    }

    private fun buildItemCategory(categoryName: String, context: Context, position: Int): View {
        val viewBinding = FrameTextBinding.inflate(LayoutInflater.from(tagFlowLayout.context))
        viewBinding.textView.text = categoryName
        // A tap on an already selected tag still reapplies the styling and fires goneListener, but
        // only an unselected tag sets isSelected and records the position here.
        viewBinding.textView.setOnClickListener {
            if (!it.isSelected) {
                it.isSelected = true
                selectedPosition = position
            }
            // Restyles every tag so the previously selected one loses its highlight.
            handleAllCategorySelect(position)
            goneListener.invoke(selectedPosition)
        }
        val rootView = viewBinding.root
        return rootView
    }

    /**
     * 更新所有分类标签的选中状态
     */
    private fun handleAllCategorySelect(selectedPosition: Int) {
        tagFlowLayout.let {
            val childCount = it.childCount
            // Child index i matches the category index because addAllCategoryTags clears the
            // layout and adds tags in list order.
            for (i in 0 until childCount) {
                val childView = it.getChildAt(i)
                // Children without a categoryItemTextView are skipped and never count as selected.
                val categoryText = childView.findViewById<TextView>(R.id.categoryItemTextView)
                categoryText?.let {
                    if (i == selectedPosition) {
                        categoryText.isSelected = true
                        // If the requested position matches no styled child, for example an index
                        // past the end, this never runs and the field keeps its earlier value
                        // while every tag is shown unselected.
                        this.selectedPosition = selectedPosition
                        categoryText.setTextColor(Color.parseColor("#E63F6C"))
                        categoryText.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        categoryText.isSelected = false
                        categoryText.setTextColor(Color.parseColor("#b3ffffff"))
                        categoryText.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    private fun initView() {
        // Passing this as the parent attaches the inflated layout directly to this
        // ConstraintLayout.
        inflate(
            context, R.layout.soul_talk_category_all_layout, this
        )
        setOnTouchListener { _, _ ->
            //消费事件，不往下传递
            true
        }
        // The dismiss view reports the current selection rather than hiding the panel itself.
        findViewById<View>(R.id.soul_talk_category_all_gone_view)
            .setSafeClickListener { goneListener.invoke(selectedPosition) }
    }

    /**
     * 添加所有类型标签
     */
    fun addAllCategoryTags(categoryList: List<Category>?, selectedIndex: Int) {
        titleText.text = context.getString(R.string.soul_talk_index_all)
        // On null or empty input the old tags stay in place but hidden, and the scroll view height
        // is not recalculated.
        if (categoryList.isNullOrEmpty()) {
            tagFlowLayout.visibility = View.GONE
            return
        }
        tagFlowLayout.visibility = View.VISIBLE
        tagFlowLayout.removeAllViews()
        categoryList.forEachIndexed { index, category ->
            val content = category.categoryName
            val tagView = buildItemCategory(content, tagFlowLayout.context, index)
            tagFlowLayout.addView(tagView)
        }
        // Called only after all tags are added, so the index can reach its child.
        handleAllCategorySelect(selectedIndex)
        // Posted so the tag layout has been laid out and its height reflects the tags. The height
        // is capped at 285dp, e.g. 400dp of tags gives 285dp and scrolls, while 120dp stays 120dp.
        tagFlowLayout.post {
            val maxHeight = DensityUtils.dp(285f)
            val allCategoryHeight =
                tagFlowLayout.height + scrollView.paddingTop + scrollView.paddingBottom
            val newHeight = allCategoryHeight.coerceAtMost(maxHeight)
            scrollView.layoutParams.height = newHeight
            scrollView.requestLayout()
        }
    }

    /**
     * 先以透明方式显示一次完成布局，随后恢复不透明并隐藏
     */
    fun preLoad() {
        // Alpha 0 with VISIBLE lets the view take part in layout without being seen.
        alpha = 0f
        visibility = View.VISIBLE
        post {
            // Alpha returns to 1 so a later showAnim shows the panel opaque.
            alpha = 1f
            visibility = View.GONE
        }
    }

    /**
     * 出现动画
     */
    fun showAnim() {
        ChatViewAnimator.slideIn(contentLayout)
        visibility = View.VISIBLE
    }

    /**
     * 消失动画
     */
    fun hideAnim() {
        // Visibility becomes GONE only from the callback given to slideOutWithCallback, so the
        // panel stays visible while the slide-out plays.
        ChatViewAnimator.slideOutWithCallback(contentLayout) {
            visibility = View.GONE
        }
    }
}
