/*
 * Adds to the shared message binding for question items shown as the user's own messages: a long
 * press on the bubble reaches the long-click listener, and in activity scenes a label shows the
 * remaining count.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import functions.ItemEventListener
import functions.ThreeArgFunction
import kotlin.Unit

class LeftCountViewHolder(itemView: View, viewModel: ChatViewModel?) :
    MessageViewHolder(itemView, viewModel) {

    private val leftCountView: TextView = itemView.findViewById(R.id.text_leftcount)

    override fun bindItem(
        item: ChatItem?,
        position: Int,
        clickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
        toggleListener: ItemEventListener<in ChatItem, in Int, in Int, in Boolean, Unit>?,
        longClickListener: ItemEventListener<in ChatItem, in View, in Int, in Int, Unit>?,
        extraClickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    ) {
        // The base binding runs first for every item, and only a ChatQuestionItem goes on to the
        // extra wiring below. For other types the count label keeps its previous visibility.
        super.bindItem(item, position, clickListener, toggleListener, longClickListener, extraClickListener)
        if (item !is ChatItem.ChatQuestionItem) {
            return
        }
        itemView.findViewById<View>(R.id.rl)?.apply {
            // Returns true, so the press counts as handled even when no listener is set. The
            // listener receives the rl view and 0 as its last argument.
            setOnLongClickListener {
                longClickListener?.invoke(
                    item,
                    itemView.findViewById(
                        R.id.rl
                    ),
                    position,
                    0
                )

                true
            }
        }
        // The text takes taps of its own, so a long press on it is handed to rl.
        itemView.findViewById<View>(R.id.content_text)?.setOnLongClickListener {
            itemView.findViewById<View>(R.id.rl)?.performLongClick() ?: false
        }

        // A null view model also hides the label. With leftChat at 3, the label reads "(Left:3) ".
        if (viewModel?.isActivityScene() == true) {
            leftCountView.isVisible = true
            leftCountView.text = "(Left:${item.item.leftChat}) "
        } else {
            leftCountView.isGone = true
        }
    }

    override fun isSelfMessage(): Boolean = true
}
