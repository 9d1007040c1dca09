/*
 * Feeds a ViewPager2 with one content fragment per home category, using category ids as item ids
 * so pages follow their category when the list changes. createFragment records each page it builds
 * by position. updateCategories replaces the categories in place and moves the recorded pages to
 * their categories' new positions before the pager refreshes.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig
import cc.prinoza.starcrowd.ui.home.content.SoulTalkHomeNativeContentFragment

/**
 * 首页分类的分页：每个分类一页内容，按位置记下已创建的页面
 */
class HomeContentAdapter(
    private val categoryList: MutableList<SoulTalkCommonHomeConfig.Category>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Maps a position to the last fragment created for it. Entries are only dropped or moved by
     * updateCategories.
     */
    private val fragments = HashMap<Int, SoulTalkHomeNativeContentFragment>()

    fun categories(): List<SoulTalkCommonHomeConfig.Category> = categoryList

    fun fragmentMap(): Map<Int, SoulTalkHomeNativeContentFragment> = fragments

    fun categoryAt(position: Int): SoulTalkCommonHomeConfig.Category? = categoryList.getOrNull(position)

    /** 换成新的分类列表并回到第一页 */
    fun updateCategories(list: List<SoulTalkCommonHomeConfig.Category>?, viewPager: ViewPager2?) {
        // Example: old [A id 7, B id 9] with pages at 0 and 1 and new [B, C] keeps {7: A's page,
        // 9: B's page}. B's page then moves to 0, and C gets none until createFragment.
        val kept = fragments.entries.mapNotNull { (pos, f) -> categoryList.getOrNull(pos)?.let { it.categoryId to f } }.toMap()
        // Clears the list given to the constructor, so the caller's list changes too. A null list
        // leaves no pages.
        categoryList.clear()
        list?.let { categoryList.addAll(it) }
        fragments.clear()
        categoryList.forEachIndexed { i, c -> kept[c.categoryId]?.let { fragments[i] = it } }
        notifyDataSetChanged()
        viewPager?.setCurrentItem(0, false)
    }

    override fun getItemCount(): Int = categoryList.size

    /**
     * Category ids must be unique because they are the item ids. containsItem checks the same ids,
     * so pages of removed categories are dropped.
     */
    override fun getItemId(position: Int): Long = categoryList[position].categoryId

    override fun containsItem(itemId: Long): Boolean = categoryList.any { it.categoryId == itemId }

    override fun createFragment(position: Int): Fragment {
        val fragment = SoulTalkHomeNativeContentFragment.newInstance(categoryList[position].categoryId, position)
        fragments[position] = fragment
        return fragment
    }
}
