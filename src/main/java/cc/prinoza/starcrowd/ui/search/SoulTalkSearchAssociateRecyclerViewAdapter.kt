/*
 * Shows a list of suggestion items, with each name's matches of the current keyword drawn in
 * colour. Callers set the keyword, then replace the list with setItems or empty it with clear.
 * Both of those rebind every row. Binding a row first renders its highlighted name and then
 * attaches a click handler that reports the item and its bind-time position to the registered
 * callback.
 */
package cc.prinoza.starcrowd.ui.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.NameItemBinding

import cc.prinoza.starcrowd.common.network.SoulTalkSceneSugmn.ListItem
import cc.prinoza.starcrowd.utils.setIntervalClickListener

import java.util.regex.PatternSyntaxException

class SoulTalkSearchAssociateRecyclerViewAdapter : RecyclerView.Adapter<SoulTalkSearchAssociateRecyclerViewAdapter.SearchResultViewHolder>() {
    private val items = mutableListOf<ListItem>()
    private var keyword: String = ""
    private var onItemClickListener: ((ListItem, Int) -> Unit)? = null
    private var highlightPosition = -1
    private var label: String? = null
    private var selectedIndex = -1

    /**
     * This only stores the keyword without notifying, so rows already on screen keep their old
     * highlighting until the next setItems or clear rebinds them.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    inner class SearchResultViewHolder(binding: NameItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameView: TextView = binding.nameText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = NameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val item = items[position]
        highlightMatch(item, holder)
        bindClickListener(item, holder, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        // Every row is redrawn, which the SuppressLint annotation accepts in place of
        // finer-grained notifications.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<ListItem>) {
        selectedIndex = -1
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    private fun highlightMatch(item: ListItem, holder: SearchResultViewHolder) {
        val rawName = item.name
        // A null or empty name clears the text the recycled view was last bound with.
        if (rawName.isNullOrEmpty()) {
            holder.nameView.text = ""
            return
        }
        // Trimming happens before matching, so surrounding whitespace is neither shown nor
        // highlighted.
        val name = rawName.trim()
        // Regex.escape makes the keyword match literally, e.g. keyword "a.b" on "A.B x" colours
        // only "A.B".
        try {
            // Wrap every case-insensitive match of the keyword in a coloured font tag
            val highlighted = name.replace(Regex(Regex.escape(keyword), RegexOption.IGNORE_CASE)) {
                "<font color='#E63F6C'>${it.value}</font>"
            }
            // parseAsHtml turns the font tags into coloured spans for the TextView.
            holder.nameView.text = highlighted.parseAsHtml()
        } catch (e: PatternSyntaxException) {
            // The fallback shows the trimmed name without any highlight.
            holder.nameView.text = name
        }
    }

    private fun bindClickListener(item: ListItem, holder: SearchResultViewHolder, position: Int) {
        // The item and position are captured at bind time and stay in step with items because
        // every list change rebinds all rows.
        holder.itemView.setIntervalClickListener(1000L) {
            onItemClickListener?.invoke(item, position)
        }
    }

    /**
     * Passing null removes the callback, and the safe call then makes clicks do nothing.
     */
    fun setOnItemClickListener(listener: ((ListItem, Int) -> Unit)?) {
        onItemClickListener = listener
    }
}
