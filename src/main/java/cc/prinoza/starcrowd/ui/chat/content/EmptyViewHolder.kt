/*
 * Holds a list row that displays no chat content: bindItem ignores the item, the position and all
 * four listeners, so the row keeps whatever its inflated layout shows and wires no taps.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import functions.ItemEventListener
import functions.ThreeArgFunction
import kotlin.Unit

class EmptyViewHolder(itemView: View) : ContentItemHandler, RecyclerView.ViewHolder(itemView) {
    override fun bindItem(
        item: ChatItem?,
        position: Int,
        clickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
        toggleListener: ItemEventListener<in ChatItem, in Int, in Int, in Boolean, Unit>?,
        longClickListener: ItemEventListener<in ChatItem, in View, in Int, in Int, Unit>?,
        extraClickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    ) {

    }
}
