/*
 * Makes the whole row clickable and reports each tap to the click listener.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import functions.ItemEventListener
import functions.ThreeArgFunction
import kotlin.Unit

class ItemClickViewHolder(itemView: View) : ContentItemHandler, RecyclerView.ViewHolder(itemView) {

    override fun bindItem(
        item: ChatItem?,
        position: Int,
        clickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
        toggleListener: ItemEventListener<in ChatItem, in Int, in Int, in Boolean, Unit>?,
        longClickListener: ItemEventListener<in ChatItem, in View, in Int, in Int, Unit>?,
        extraClickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    ) {
        // Each bind replaces the previous handler. If the item is null, the tap does nothing;
        // otherwise the listener gets the item, the position and -1 as its third argument.
        itemView.setOnClickListener {
            if (item != null) {
                clickListener?.invoke(item, position, -1)
            }
        }
    }
}
