/*
 * The manager calls isForViewType to choose a delegate, then convert to bind the item.
 */
package delegate;

/**
 * 多类型列表中一种条目的布局和绑定
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ItemViewHolder holder, T t, int position);
}
