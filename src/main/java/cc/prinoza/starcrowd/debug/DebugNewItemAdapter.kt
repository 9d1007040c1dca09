/*
 * Feeds a list of DebugNewItemData into a RecyclerView, picks the checkbox or text holder for each
 * item and sends row clicks to each item's action lambda. setItems replaces the list without
 * notifying, so callers follow it with refresh to redraw.
 */
package cc.prinoza.starcrowd.debug

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R

class DebugNewItemAdapter(private val context: Context) :
    RecyclerView.Adapter<BaseDebugViewHolder>() {
    private val items = mutableListOf<DebugNewItemData>()

    private fun onItemClick(item: DebugNewItemData, position: Int, view: View) {
        item.action?.invoke(item, position)
    }

    override fun onBindViewHolder(holder: BaseDebugViewHolder, position: Int) {
        val item = items[position]
        // The listener is replaced on every bind, so a recycled view calls the action of the item
        // it now shows, and items without an action do nothing.
        holder.itemView.setOnClickListener {
            onItemClick(item, position, it)
        }
        holder.itemView.isEnabled = item.itemEnable
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDebugViewHolder {
        // Type 1 gets the checkbox layout and any other value gets the text layout.
        return if (viewType == 1) {
            val view = View.inflate(context, R.layout.soul_talk_debug_new_item_checkbox, null)
            CheckItemViewHolder(context, view)
        } else {
            val view = View.inflate(context, R.layout.soul_talk_debug_new_item, null)
            TextItemViewHolder(context, view)
        }

    }

    // Items with a non-zero number use the checkbox layout
    override fun getItemViewType(position: Int): Int {
        return if (items[position].number != 0) 1 else 0
    }

    fun setItems(list: List<DebugNewItemData>?) {
        items.clear()
        items.addAll(list!!)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
    }
}
