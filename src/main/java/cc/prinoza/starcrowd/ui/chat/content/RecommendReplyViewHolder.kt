/*
 * Shows the first recommended reply with a tappable row and a refresh button, and both report
 * through onClick.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.utils.setThrottledClickListener

class RecommendReplyViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), ContentItemHandler {

    override fun bindItem(
        item: ChatItem?,
        position: Int,
        onClick: ((ChatItem, Int, Int) -> Unit)?,
        onEvent: ((ChatItem, Int, Int, Boolean) -> Unit)?,
        onLongClick: ((ChatItem, View, Int, Int) -> Unit)?,
        onAction: ((ChatItem, Int, Int) -> Unit)?
    ) {
        // Other item types bind nothing. replies needs at least one entry, since first() throws on
        // an empty list.
        if (item is ChatItem.RecommendItem) {
            replyContainer.setThrottledClickListener { view ->
                onClick?.invoke(item, position, -1)
            }
            replyText.text = item.replies.first().reply

            // Reports 1 in both integer slots, so the receiver tells a refresh from a reply tap
            // (code -1) by the third argument.
            refreshButton.setThrottledClickListener { view ->
                onClick?.invoke(item, 1, 1)
            }
        }
    }

    /**
     * These are set during construction, before any bindItem call can reach them.
     */
    private val replyContainer = itemView.findViewById<View>(R.id.recommendLayout)
    private val replyText = itemView.findViewById<TextView>(R.id.recommendText)
    private val refreshButton = itemView.findViewById<View>(R.id.recommendRefresh)
}
