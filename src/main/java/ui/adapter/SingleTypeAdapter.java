/*
 * Single-layout adapter built on the multi-type adapter. The constructor registers one delegate
 * that accepts every item, uses the given layout id and forwards binding to the subclass's
 * onBindItem. A subclass only needs to implement onBindItem.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import delegate.ItemViewDelegate;
import delegate.ItemViewHolder;

import java.util.List;

/**
 * 单一类型的recyclerview适配器
 */

public abstract class SingleTypeAdapter<T> extends MultiTypeAdapter<T> {


    protected Context context2;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected List<T> items2;

    public SingleTypeAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);
        this.context2 = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items2 = items;

        addItemDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepts every item, whatever its type or position.
                return true;
            }

            @Override
            public void convert(ItemViewHolder holder, T t, int position) {
                // The position comes from the delegate manager, which MultiTypeAdapter calls with
                // getAdapterPosition.
                onBindItem(holder, t, position);
            }
        });
    }

    protected abstract void onBindItem(ItemViewHolder holder, T item, int position);

}
