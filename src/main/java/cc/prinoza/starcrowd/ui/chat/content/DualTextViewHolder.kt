/*
 * Shows an editable chat text item in a row with two text views, writing the item's message into
 * both of them; the listeners passed to bindItem are not attached to any view.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R

import functions.ItemEventListener
import functions.ThreeArgFunction

class DualTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ContentItemHandler {

    private val firstText = itemView.findViewById<TextView>(R.id.content_dual_text_1)
    private val secondText = itemView.findViewById<TextView>(R.id.content_dual_text_2)

    @Override
    override fun bindItem(
        item: ChatItem,
        position: Int,
        onItemClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
        eventListener: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
        viewListener: ItemEventListener<ChatItem, View, Int, Int, Unit>?,
        secondaryClickListener: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ) {
        // Any other item type returns early, so both views keep whatever text the recycled row
        // last showed.
        if (item !is ChatItem.EditableTextItem) {
            return
        }
        firstText.text = item.message
        secondText.text = item.message
    }
}
