/*
 * Appends fetched scenes to the page's list, skipping ones already near its tail, and notifies the
 * pager adapter.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec

internal class RemoteDataAppender(private val page:SoulTalkHomeChatPageFragment):
    Function1<List<SoulTalkIndexRec.ListItem>?, Unit> {

    override fun invoke(listItems: List<SoulTalkIndexRec.ListItem>?) {
        if (listItems == null) return
        val startIndex =page.sceneList.size
        // Only the last preloadCount entries are checked for duplicates
        val toList = if (page.sceneList.size > page.preloadCount) {
            page.sceneList.subList(
                page.sceneList.size - page.preloadCount, page.sceneList.size
            )
        }else page.sceneList
        // Copies the tail because subList is a live view, and adding to sceneList would invalidate
        // it mid-check. With size 10 and preloadCount 3, indexes 7 to 9 are compared.
        val tempList = ArrayList(toList)
        listItems.forEach {
            if (!tempList.contains(it)) {
                page.sceneList.add(it)
            }
        }
        // The range starts at the old size; its count is zero when every item was a duplicate.
        page.viewPage.adapter?.notifyItemRangeInserted(
            startIndex,
            page.sceneList.size - startIndex
        )
    }

}
