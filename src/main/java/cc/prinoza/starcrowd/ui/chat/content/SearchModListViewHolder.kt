/*
 * Shows a block of search results as a header plus a vertical list with one row per result. Each
 * bind clears the container and inflates fresh rows attached to it, so the row count matches
 * item.results. Taps go back through onItemClick with code -1 for the more view and code 1 for a
 * row.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ImageTextListItemBinding

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.util.CountFormatter
import cc.prinoza.starcrowd.utils.setThrottledClickListener

import functions.ThreeArgFunction
import functions.ItemEventListener

class SearchModListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    ContentItemHandler {

    private val titleView = itemView.findViewById<TextView>(R.id.content_search_header)
    private val moreView = itemView.findViewById<View>(R.id.content_search_more_view)
    private val listContainer = itemView.findViewById<LinearLayout>(R.id.content_search_list_container)

    @Override
    override fun bindItem(
        item: ChatItem,
        position: Int,
        onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
        eventListener: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
        viewListener: ItemEventListener<ChatItem, View, Int, Int, Unit>?,
        secondaryClickListener: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ) {
        if (item !is ChatItem.SearchResultsItem) {
            return
        }
        moreView.setThrottledClickListener { onHeaderClick(onItemClick, item, position, it) }
        // Clearing first stops rows from an item previously bound to this recycled holder from
        // piling up.
        listContainer.removeAllViews()
        for (i in 0 until item.results.size) {
            val listItem = item.results[i]
            val listItemBinding = ImageTextListItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                listContainer,
                true
            )
            listItemBinding.extraView.text = listItem.modName
            listItemBinding.subtitleView.text = "@${listItem.createUserName}"
            // The chat count goes into titleView, formatted by CountFormatter, while the mod name
            // goes into extraView and the creator, prefixed with @, into subtitleView.
            listItemBinding.titleView.text =
                CountFormatter.formatCount(listItem.chatCnt)
            listItemBinding.rootView.setThrottledClickListener {
                // The position passed here is the row index i within results, not the adapter
                // position, so the listener learns which result was tapped; for example, the third
                // row reports 2.
                onMoreClick(
                    onItemClick, item, i, it
                )
            }
        }
    }

    companion object {
        private fun onHeaderClick(
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?, item: ChatItem,
            position: Int, view: View
        ) {
            onItemClick?.invoke(item, position, -1)
        }

        private fun onMoreClick(
            onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?, item: ChatItem,
            position: Int, view: View
        ) {
            onItemClick?.invoke(item, position, 1)
        }
    }
}
