/*
 * Renders a debug row with a title, an optional content line and a checkbox, and disables both the
 * row and the box when the item is disabled.
 */
package cc.prinoza.starcrowd.debug

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import cc.prinoza.starcrowd.R

class CheckItemViewHolder(context: Context, itemView: View) :
    BaseDebugViewHolder(context, itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.debug_page_item_name)
    private val contentView: TextView = itemView.findViewById(R.id.debug_page_item_content)
    private val checkBox: CheckBox = itemView.findViewById(R.id.debug_page_item_checkbox)
    override fun bind(item: DebugNewItemData?, position: Int) {
        if (item != null) {
            val itemEnable = item.itemEnable
            itemView.isEnabled = item.itemEnable
            checkBox.isEnabled = itemEnable
            if (itemEnable) {
                // Enabled rows use the darker text color and disabled rows the gray one.
                titleView.setTextColor(context.resources.getColor(R.color.color_black_333))
                contentView.setTextColor(context.resources.getColor(R.color.color_black_333))
            } else {
                titleView.setTextColor(context.resources.getColor(R.color.color_gray_666))
                contentView.setTextColor(context.resources.getColor(R.color.color_gray_666))
            }
            titleView.text = item.title
            contentView.text = item.content
            // Content is hidden with GONE when it is null or empty, so title-only items take no
            // extra space.
            contentView.visibility = if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE
            checkBox.visibility = if (item.showCheckBox) View.VISIBLE else View .GONE
            checkBox.isChecked = item.isChecked
            // The box only displays isChecked, and taps fall through to the row listener that the
            // adapter sets.
            checkBox.isClickable = false
        }
    }

}
