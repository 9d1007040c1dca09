/*
 * Holds one TextView, looked up once at construction, and shows a plain string in it.
 */
package cc.prinoza.starcrowd.ui.chat.content

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.prinoza.starcrowd.R

class PlainTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.textView)

    fun bindText(text: String) {
        textView.text = text
    }
}
