/*
 * RecyclerView adapter that leaves layout choice and binding to registered item delegates.
 * getItemViewType asks the delegate manager which delegate matches an item. onCreateViewHolder
 * inflates that delegate's layout and wires the click listeners, and onBindViewHolder has the
 * manager bind the item. With no delegates, every item gets RecyclerView's default view type. The
 * items field is the caller's own list, not a copy, so changes to it still need the usual notify
 * calls.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import delegate.ItemViewDelegate;
import delegate.ItemViewDelegateManager;
import delegate.ItemViewHolder;

import java.util.List;

/**
 * 多个类型的recycler view的adapter
 */

public class MultiTypeAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    protected ItemListener itemListener;
    protected Context context;
    protected List<T> items;
    protected ItemViewDelegateManager delegateManager;


    public MultiTypeAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        delegateManager = new ItemViewDelegateManager();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final ItemViewHolder holder;
        // viewType is whatever getItemViewType returned. With no delegates registered, it is
        // RecyclerView's default of 0.
        ItemViewDelegate delegate = delegateManager.getItemViewDelegate(viewType);
        int layoutId = delegate.getItemViewLayoutId();
        holder = ItemViewHolder.createViewHolder(context, parent, layoutId);
        // Runs once per created holder and before the click listeners are bound. Subclasses can
        // override it to set up a view once rather than on every bind.
        onViewHolderCreated(holder, holder.getConvertView());
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    public void onViewHolderCreated(ItemViewHolder holder, View itemView) {

    }

    @Override
    public int getItemViewType(int position) {
        if (!hasDelegates()) {
            return super.getItemViewType(position);
        }
        // The manager picks the type from both the item and its position. items.get throws if the
        // position is past the end of the list.
        return delegateManager.getItemViewType(items.get(position), position);
    }


    protected void bindClickListeners(final ViewGroup parent, final ItemViewHolder holder, int viewType) {


        // Listeners are set once per holder and read the position only at click time through
        // getAdapterPosition. That keeps them correct after items move, and a removed holder
        // reports NO_POSITION (-1).
        if (isClickable(viewType)) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the views were created
                    // still works.
                    if (itemListener != null) {
                        int position = holder.getAdapterPosition();
                        itemListener.onItemClick(v, holder, position);
                    }
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        int position = holder.getAdapterPosition();
                        return itemListener.onItemLongClick(v, holder, position);
                    }
                    // Without a listener, the long press is not consumed.
                    return false;
                }
            });


        }
    }

    /**
     * Returns the adapter, so several delegates can be added in one chain.
     */
    public MultiTypeAdapter addItemDelegate(ItemViewDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }


    public void bindItem(ItemViewHolder holder, T t) {
        // Binds with the holder's adapter position rather than the position passed to
        // onBindViewHolder.
        delegateManager.convert(holder, t, holder.getAdapterPosition());
    }

    /**
     * Subclasses can return false for view types whose items should ignore clicks and long
     * presses.
     */
    protected boolean isClickable(int viewType) {
        return true;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {

        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);

    }

    protected boolean hasDelegates() {
        // When this is false, getItemViewType falls back to RecyclerView's default type.
        return delegateManager.getItemViewDelegateCount() > 0;
    }

}
