/*
 * A filter title cell that shows the chosen option's name with an arrow, and opens or closes a
 * SoulTalkFilterListView to list this title's options. setDefaultOption must be called first: it
 * stores the options, shows the current one and installs the click handler. setSelectOption then
 * updates the text, color and arrow for a chosen option and passes it to changeParamListener.
 * Position 0 gets the dim style (default color, alpha 0.7), and any other position gets the white
 * style at full alpha.
 */
package cc.prinoza.starcrowd.ui.homechat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig

class SoulTalkFilterTitleItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Index into optionList of the option shown; 0 picks the dim styling in every arrow and color
     * method.
     */
    private var curContentPosition = 0
    var soulTalkFilterListView: SoulTalkFilterListView? = null
    private var titleIndex = 0
    val filterText: TextView by lazy { findViewById(R.id.home_chat_filter_title) }
    val filterImage: ImageView by lazy { findViewById(R.id.home_chat_filter_arrow) }
    /**
     * Invoked by setSelectOption with filterName and the chosen item; by default it does nothing.
     */
    var changeParamListener: (filterName: String, option: SoulTalkCommonHomeConfig.FilterOptionListItem.OptionListItem) -> Unit =
            { _, _ -> }
    private val optionList =
            mutableListOf<SoulTalkCommonHomeConfig.FilterOptionListItem.OptionListItem>()
    private var filterName = ""

    init {
        initView()
    }

    /**
     * Up arrow while the list is open for this title; only the image changes, not the text color.
     */
    private fun changedArrow() {
        if (this.curContentPosition == 0) {
            filterImage.setImageResource(R.drawable.soul_talk_filter_arrow_up)
            filterImage.alpha = 0.7f
        } else {
            filterImage.setImageResource(R.drawable.soul_talk_filter_arrow_up_white)
            filterImage.alpha = 1f
        }
    }

    private fun changedArrowDown() {
        if (this.curContentPosition == 0) {
            filterImage.setImageResource(R.drawable.soul_talk_filter_arrow)
            filterImage.alpha = 0.7f
        } else {
            filterImage.setImageResource(R.drawable.soul_talk_filter_arrow_white)
            filterImage.alpha = 1f
        }
    }

    /**
     * Resets the down arrow and text color for the current position without changing the text or
     * notifying the listener.
     */
    fun changedArrowOnly() {
        if (this.curContentPosition == 0) {
            filterText.setTextColor(resources.getColor(R.color.soul_talk_filter_title_color))
            filterImage.setImageResource(R.drawable.soul_talk_filter_arrow)
            filterImage.alpha = 0.7f
        } else {
            filterText.setTextColor(resources.getColor(R.color.soul_talk_filter_title_white_color))
            filterImage.setImageResource(R.drawable.soul_talk_filter_arrow_white)
            filterImage.alpha = 1f
        }
    }

    fun setDefaultOption(
            filterName: String,
            options: List<SoulTalkCommonHomeConfig.FilterOptionListItem.OptionListItem>,
            soulTalkFilterListView: SoulTalkFilterListView,
            titleIndex: Int
    ) {
        this.soulTalkFilterListView = soulTalkFilterListView
        this.titleIndex = titleIndex
        this.filterName = filterName
        this.optionList.clear()
        this.optionList.addAll(options)
        // Throws if options is empty, or if curContentPosition from an earlier selection is past
        // the end of the new list.
        filterText.text =
                optionList[curContentPosition].name
        setOnClickListener {
            if (soulTalkFilterListView.visibility == View.VISIBLE) {
                // Close the open list; if it belonged to another title, reset that arrow and reopen it for this one
                soulTalkFilterListView.visibility = View.GONE
                changedArrowDown()
                val currentTitleIndex = soulTalkFilterListView.currentTitleIndex
                // The list view is shared, so its currentTitleIndex tells which title it was
                // showing. For example, if it is open for title 1 and title 2 is tapped, the
                // indices differ.
                if (currentTitleIndex != titleIndex) {
                    val currentFilerTitleView =
                            soulTalkFilterListView.getCurrentFilerTitleView()
                    currentFilerTitleView?.changedArrowDown()
                    // performClick runs this listener again; the list is now GONE, so the else
                    // branch sets this title's up arrow and shows its options.
                    performClick()
                }
            } else {
                changedArrow()
                soulTalkFilterListView.showItemContent(optionList, titleIndex, curContentPosition)
            }
        }
    }

    fun setSelectOption(
            item: SoulTalkCommonHomeConfig.FilterOptionListItem.OptionListItem?,
            curContentPosition: Int
    ) {
        // A null item is ignored: position, display and listener all stay unchanged.
        if (item != null) {
            this.curContentPosition = curContentPosition
            filterText.text = item.name
            if (curContentPosition == 0) {
                filterText.setTextColor(resources.getColor(R.color.soul_talk_filter_title_color))
                filterImage.setImageResource(R.drawable.soul_talk_filter_arrow)
                filterImage.alpha = 0.7f
            } else {
                filterText.setTextColor(resources.getColor(R.color.soul_talk_filter_title_white_color))
                filterImage.setImageResource(R.drawable.soul_talk_filter_arrow_white)
                filterImage.alpha = 1f
            }
            // Fires on every non-null call, even when the same option is chosen again.
            changeParamListener.invoke(filterName, item)
        }
    }

    private fun initView() {
        // Inflating with this view as root attaches the layout's children here, so the lazy
        // findViewById lookups for filterText and filterImage find them on first use.
        inflate(context, R.layout.soul_talk_filter_item_title, this)
    }
}
