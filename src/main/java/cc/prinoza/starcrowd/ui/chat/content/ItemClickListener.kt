/*
 * Turns a view click into a call to MessageViewHolder.onMediaClick, passing on the stored holder,
 * listener, shared mutable flag, item and position together with the tapped view.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import functions.ThreeArgFunction
import kotlin.Unit
import kotlin.jvm.internal.Ref

class ItemClickListener(
    val holder: MessageViewHolder,
    val listener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    val flag: Ref.BooleanRef,
    val item: ChatItem,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        MessageViewHolder.onMediaClick(holder, listener, flag, item, position, v)
    }

}
