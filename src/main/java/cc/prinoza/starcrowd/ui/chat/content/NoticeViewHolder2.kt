/*
 * Binds a notice item by showing its text and reporting taps on the click area to onClick with the
 * adapter position and code 8.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R

import functions.ItemEventListener
import functions.ThreeArgFunction

class NoticeViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView), ContentItemHandler {
    private val titleText: TextView = itemView.findViewById(R.id.titleText)
    private val clickArea: LinearLayout = itemView.findViewById(R.id.clickArea)
    override fun bindItem(
        item: ChatItem,
        position: Int,
        onClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?,
        onStateChange: ItemEventListener<ChatItem, Int, Int, Boolean, Unit>?,
        onViewAction: ItemEventListener<ChatItem, View, Int, Int, Unit>?,
        onItemLongClick: ThreeArgFunction<ChatItem, Int, Int, Unit>?
    ) {
        // Non-notice items are ignored, leaving the text and any earlier click listener in place.
        if (item !is ChatItem.NoticeItem) return
        titleText.text =  item.text

        // 设置点击事件
        clickArea.setOnClickListener { view ->
            onClick?.invoke(item, position,
                8
            )
        }
    }
}
