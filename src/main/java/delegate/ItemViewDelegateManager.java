/*
 * Keeps delegates in the order they were added; both view type lookup and binding take the first
 * delegate whose isForViewType matches.
 */
package delegate;

import androidx.collection.SparseArrayCompat;

/**
 * 按注册顺序给每种条目分配 viewType，并把绑定交给匹配的 delegate
 */
public class ItemViewDelegateManager<T> {

    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        if (delegate != null) {
            // The key is the current count, so view types run 0, 1, 2 in the order delegates are
            // added; a null delegate is skipped and takes no number.
            delegates.put(delegates.size(), delegate);
        }
        return this;
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate accepts throws instead of getting a view type.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    public void convert(ItemViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    /**
     * Null when no delegate was added under that view type.
     */
    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
