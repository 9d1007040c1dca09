/*
 * Shows a link item's title as one line of HTML, a localized bold prefix followed by the title in
 * a second colour, and hides the line when there is no title.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import functions.ItemEventListener
import functions.ThreeArgFunction
import kotlin.Unit

class HtmlTextViewHolder(itemView: View) : ContentItemHandler, RecyclerView.ViewHolder(itemView) {



    private val textView = itemView.findViewById<TextView>(R.id.edit_query)

    override fun bindItem(
        item: ChatItem?,
        position: Int,
        clickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
        toggleListener: ItemEventListener<in ChatItem, in Int, in Int, in Boolean, Unit>?,
        longClickListener: ItemEventListener<in ChatItem, in View, in Int, in Int, Unit>?,
        extraClickListener: ThreeArgFunction<in ChatItem, in Int, in Int, Unit>?,
    ) {

        // A null item or any other type returns before touching the view, so a recycled row keeps
        // the text and visibility from its previous bind.
        if (item !is ChatItem.LinkItem) {
            return
        }

        if (item.title.isNullOrEmpty().not()) {
            val localizedPrefix = textView.context.resources.getString(R.string.Soulchat_translate_title)
            // The title is escaped before it is formatted in, so a title such as a<b displays as
            // a<b instead of opening a tag.
            val html =
                String.format(
                    "<font color='#E5FFFFFF'><b>%s </b></font><font color='#7FFFFFFF'>%s</font>",
                    localizedPrefix, Html.escapeHtml(item.title.orEmpty())
                )
            textView.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            textView.isVisible = true
        } else {
            // Clearing as well as hiding stops a recycled row from keeping the previous title.
            textView.text = ""
            textView.isGone = true
        }
    }
}
