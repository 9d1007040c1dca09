/*
 * Holds a row whose text view is looked up once, at construction. bindItem ignores the item and
 * every listener, so the text stays as the layout or outside code set it.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import functions.ItemEventListener
import functions.ThreeArgFunction
import kotlin.Unit

class TitleTextViewHolder(itemView: View) : ContentItemHandler, RecyclerView.ViewHolder(itemView) {

    /**
     * Public, so code that holds this holder can set the text itself.
     */
    val textView = itemView.findViewById<TextView>(R.id.edit_query)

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
