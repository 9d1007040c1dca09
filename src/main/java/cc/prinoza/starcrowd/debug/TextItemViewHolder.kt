/*
 * Renders a debug row that shows only its title; a null item clears the text, and the content and
 * checkbox fields are ignored.
 */
package cc.prinoza.starcrowd.debug

import android.content.Context
import android.view.View
import android.widget.TextView
import cc.prinoza.starcrowd.R

class TextItemViewHolder(context: Context, itemView: View) :
    BaseDebugViewHolder(context, itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.debug_page_item_name)
    override fun bind(item: DebugNewItemData?, position: Int) {
        titleView.text = item?.title
    }

}
