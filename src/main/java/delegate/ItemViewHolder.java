/*
 * Inflates an item layout into a holder and keeps the root view for the delegates' convert
 * methods.
 */
package delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有条目根视图的 ViewHolder
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final View convertView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    public static ItemViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // The parent supplies the layout params, while false leaves attaching the view to
        // RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ItemViewHolder(itemView);
    }

    public View getConvertView() {
        return convertView;
    }
}
