/*
 * Extends the message row so that a long press on a ChatMessageItem reports back to the list.
 * After the base bind runs, long-press listeners go on both the content layout and its text. Both
 * route through one helper, which always hands the caller the content layout as the anchor view.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.ChatViewModel

class LongPressMessageViewHolder(
    itemView: View,
    model: ChatViewModel?
) : MessageViewHolder(itemView, model) {
    override fun bindItem(
        item: ChatItem?,
        position: Int,
        onClick: ((ChatItem, Int, Int) -> Unit)?,
        onEvent: ((ChatItem, Int, Int, Boolean) -> Unit)?,
        onLongClick: ((ChatItem, View, Int, Int) -> Unit)?,
        onAction: ((ChatItem, Int, Int) -> Unit)?
    ) {
        super.bindItem(item, position, onClick, onEvent, onLongClick, onAction)

        if (item is ChatItem.ChatMessageItem) {
            val content = itemView.findViewById<View>(R.id.contentLayout)
            content?.setOnLongClickListener {
                onItemLongClick(onLongClick, item, this, position, it)
            }
            // The text takes taps of its own, so a long press on it would not reach contentLayout.
            itemView.findViewById<View>(R.id.content_text)?.setOnLongClickListener {
                onItemLongClick(onLongClick, item, this, position, it)
            }
        }
    }

    companion object {
        /**
         * Returns true, so the press is consumed and no click follows. The pressed view is
         * ignored, and 0 goes in the last slot.
         */
        private fun onItemLongClick(
                onLongClick: ((ChatItem, View, Int, Int) -> Unit)?,
                item: ChatItem,
                holder: LongPressMessageViewHolder,
                position: Int,
                view: View
        ): Boolean {
            onLongClick?.invoke(
                    item, holder.itemView.findViewById(R.id.contentLayout), position, 0
            )
            return true
        }
    }
}
