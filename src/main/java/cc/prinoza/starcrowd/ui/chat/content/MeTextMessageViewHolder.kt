/*
 * Binds text messages shown as the user's own through the shared MessageViewHolder logic, then
 * logs whether the bound item is a ChatQuestionItem.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import functions.ItemEventListener
import functions.ThreeArgFunction
import kotlin.Unit

class MeTextMessageViewHolder(itemView: View, viewModel: ChatViewModel?) :
    MessageViewHolder(itemView, viewModel) {

    override fun bindItem(
        item: ChatItem?,
        position: Int,
        clickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
        toggleListener: ItemEventListener<in ChatItem, in Int, in Int, in Boolean, Unit>?,
        longClickListener: ItemEventListener<in ChatItem, in View, in Int, in Int, Unit>?,
        extraClickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    ) {
        super.bindItem(item, position, clickListener, toggleListener, longClickListener, extraClickListener)
        // The check only feeds the debug log, because the base class has already finished binding.
        // A null item or any other type logs false.
        val flag = item is ChatItem.ChatQuestionItem
        logDebugMessage(this, "item is SoulTalkMeTextMessage:$flag")
    }

    override fun isSelfMessage(): Boolean = true
}
