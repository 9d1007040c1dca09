/*
 * Binds each category to an icon-and-text cell, marks the cell whose position equals selectedPos
 * as selected and passes taps to itemClickListener as a plain position. The activity supplies the
 * list, the selected index and the listener. The view holder keeps references to the inflated
 * views, so binding only sets text, selection state, the click handler and the icon.
 */
package cc.prinoza.starcrowd.ui.home.tabmore

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.IconTextBinding

import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig

import com.syronix.design.widget.RoundRecyclingImageView

class SoulTalkTabMoreActivityAdapter(
    private val categories: ArrayList<SoulTalkCommonHomeConfig.Category>,
    private var selectedPos: Int?
) : RecyclerView.Adapter<SoulTalkTabMoreActivityAdapter.TabViewHolder>() {

    /**
     * Does nothing until the owner assigns a handler.
     */
    var itemClickListener: (position: Int) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        categories[position].also { category ->
            holder.titleView.text = category.categoryName
            // For example, selectedPos 3 selects only the fourth cell, and a null selectedPos
            // selects none.
            holder.titleView.isSelected = position == selectedPos
            holder.rootView.setOnClickListener {
                itemClickListener(position)
            }
            // Sets visibility in both branches, because a recycled holder may still carry the
            // previous item's state.
            if (category.iconUrl.isNullOrEmpty()) {
                holder.iconView.visibility = View.GONE
            } else {
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.bind(category.iconUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(
            IconTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = categories.size

    inner class TabViewHolder(binding: IconTextBinding) : RecyclerView.ViewHolder(binding.container) {
        val titleView: TextView = binding.textView
        val iconView: RoundRecyclingImageView = binding.icon
        val rootView: LinearLayout = binding.container
    }
}
