/*
 * Shows a plain text notice and passes taps on the row to the click listener through a throttled
 * handler.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.utils.setThrottledClickListener
import functions.ItemEventListener
import functions.ThreeArgFunction
import kotlin.Unit

class NoticeViewHolder(itemView: View) : ContentItemHandler, RecyclerView.ViewHolder(itemView) {

    private val textView = itemView.findViewById<TextView>(R.id.edit_query)

    override fun bindItem(
        item: ChatItem?,
        position: Int,
        clickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
        toggleListener: ItemEventListener<in ChatItem, in Int, in Int, in Boolean, Unit>?,
        longClickListener: ItemEventListener<in ChatItem, in View, in Int, in Int, Unit>?,
        extraClickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    ) {

        // A null item or any other type returns early, leaving the previous text and click handler
        // of a recycled row in place.
        if (item !is ChatItem.TextItem) {
            return
        }
        itemView.setThrottledClickListener {
            // The listener receives the item, the position and 0 as its third argument. The
            // throttling helper decides how closely repeated taps are accepted.
            clickListener?.invoke(item, position, 0)
        }
        textView.text = item.message
    }
}
