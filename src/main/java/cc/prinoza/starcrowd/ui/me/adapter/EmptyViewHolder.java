/*
 * A holder type built with no item view, only from its own package.
 */
package cc.prinoza.starcrowd.ui.me.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder() {
        super(null);
    }
}
