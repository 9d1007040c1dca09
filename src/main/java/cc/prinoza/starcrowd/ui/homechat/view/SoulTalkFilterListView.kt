/*
 * Drop-down list of options for one filter title. showItemContent rebuilds a row per option,
 * colors the row at selectIndex and records which title in the bound titleLayout it belongs to.
 * Tapping a row logs a statistics event, stores the option, pushes it to that
 * SoulTalkFilterTitleItemView and hides the list. Tapping the space view hides the list and only
 * changes the title's arrow. bindTitleFilterView must be called first, because while titleLayout
 * is null every title update is skipped.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig.FilterOptionListItem
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig.FilterOptionListItem.OptionListItem
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import display.DensityUtils

/**
 * 筛选item
 */
class SoulTalkFilterListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val container by lazy { findViewById<LinearLayout>(R.id.scl_container) }

    /**
     * initData replaces the contents, and a null list keeps whatever was there.
     */
    private val dataList = mutableListOf<FilterOptionListItem>()

    /**
     * The last option tapped, which updateTitlePosition hands to the title view.
     */
    private var selectOption: OptionListItem? = null

    private var titleLayout: LinearLayout? = null

    /**
     * Index into titleLayout's children, set by showItemContent.
     */
    var currentTitleIndex: Int = 0

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_soul_scene_filter_layout, this)
        findViewById<View>(R.id.soul_talk_filter_list_space).setOnClickListener {
            visibility = GONE
            updateTitlePosition(currentTitleIndex, -1)
        }
    }

    private fun updateTitlePosition(titlePosition: Int, selectIndex: Int) {
        val currentTitleView = titleLayout?.getChildAt(titlePosition)
        val currentView =
            currentTitleView as? SoulTalkFilterTitleItemView
        // A negative selectIndex, such as the -1 sent by the space view, only changes the arrow.
        // Otherwise the stored option and its index go to the title. getChildAt returns null for
        // an out-of-range position, so nothing happens in that case.
        if (selectIndex < 0) {
            currentView?.changedArrowOnly()
        } else {
            currentView?.setSelectOption(selectOption, selectIndex)
        }
    }

    fun getCurrentFilerTitleView(): SoulTalkFilterTitleItemView? {
        // Out-of-range indexes return null, and a null titleLayout counts as zero children, so
        // every index gives null then.
        return if (currentTitleIndex < 0 || currentTitleIndex >= (titleLayout?.childCount
                ?: 0)
        ) null else {
            val currentTitleView = titleLayout?.getChildAt(currentTitleIndex)
            currentTitleView as? SoulTalkFilterTitleItemView
        }
    }

    fun initData(list: List<FilterOptionListItem>?) {
        list?.let {
            dataList.clear()
            dataList.addAll(list)
        }
    }

    fun showItemContent(
        optionList: List<OptionListItem>, currentTitleIndex: Int, selectIndex: Int
    ) {
        visibility = View.VISIBLE
        container.removeAllViews()
        // Qualified because the parameter shadows the property.
        this@SoulTalkFilterListView.currentTitleIndex = currentTitleIndex

        optionList.forEachIndexed { index, filterItem ->
            val itemView = inflate(context, R.layout.layout_soul_talk_filter_sub_item, null)
            val contentText: TextView? = itemView?.findViewById(R.id.filter_content_tv)
            contentText?.text = filterItem.name

            // Only the row at selectIndex gets the selected color, so -1 highlights none and the
            // other rows keep the layout's default color.
            if (index == selectIndex && contentText != null) {
                contentText.setTextColor(
                    resources.getColor(
                        R.color.color_soul_talk_tag_select_text
                    )
                )
            }

            itemView?.setOnClickListener {
                NewCustomStatistics.I8J_003.send(
                    "shaixuan_name",
                    filterItem.name,
                    "shaixuan_id",
                    filterItem.id.toString()
                )
                selectOption = filterItem
                // Uses the currentTitleIndex parameter captured for this row rather than the
                // property, so the title that gets updated is the one this list was opened for.
                updateTitlePosition(currentTitleIndex, index)
                visibility = View.GONE
            }

            // Each row spans the full width at a fixed 42dp height.
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtils.dp(42f)
            )
            container.addView(itemView, layoutParams)
        }
    }

    fun bindTitleFilterView(titleLayout: LinearLayout) {
        this.titleLayout = titleLayout
    }
}
