/*
 * Base holder for debug list rows; it keeps the Context for subclasses, which render a
 * DebugNewItemData in bind.
 */
package cc.prinoza.starcrowd.debug

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDebugViewHolder(private val mContext: Context, itemView: View?) :
    RecyclerView.ViewHolder(itemView!!) {
    protected val context: Context
        get() = mContext

    abstract fun bind(item: DebugNewItemData?, position: Int)
}
