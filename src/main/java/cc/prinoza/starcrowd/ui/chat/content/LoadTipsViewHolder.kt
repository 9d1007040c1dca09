package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R

/**
 * The chat list's last row: ChatAdapter writes the load-more state into tipsView and hides it
 * while idle.
 */
class LoadTipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tipsView: TextView = itemView.findViewById(R.id.tv_tips)
}
