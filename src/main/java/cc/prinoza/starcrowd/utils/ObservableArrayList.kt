/*
 * An ArrayList that calls onComplete on each registered Callback, in registration order, after the
 * overridden mutators change its contents. The callback carries no details, so listeners must
 * re-read the list to see what changed.
 */
package cc.prinoza.starcrowd.utils

import java.util.function.Predicate

// 内容发生变化时通知已注册监听器的 ArrayList
class ObservableArrayList<T>(initialCapacity: Int = 10) : ArrayList<T>(initialCapacity) {
    /**
     * A listener registered twice is notified twice; each removeListChangeListener call drops one
     * occurrence.
     */
    private val listeners = mutableListOf<Callback>()

    private fun notifyChange() {
        listeners.forEach { callback ->
            callback.onComplete()
        }
    }

    override fun add(element: T): Boolean {
        val changed = super.add(element)
        if (changed) {
            notifyChange()
        }
        return changed
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val changed = super.addAll(elements)
        if (changed) {
            notifyChange()
        }
        return changed
    }

    override fun removeAt(index: Int): T {
        val removed = super.removeAt(index)
        // Here the notification depends on the removed element being non-null, because removeAt
        // returns the element and not a change flag.
        if (removed != null) {
            notifyChange()
        }
        return removed
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val changed = super.removeAll(elements)
        if (changed) {
            notifyChange()
        }
        return changed
    }

    override fun removeIf(filter: Predicate<in T>): Boolean {
        val changed = super.removeIf(filter)
        if (changed) {
            notifyChange()
        }
        return changed
    }

    /**
     * Notifies even when fromIndex equals toIndex and nothing is removed.
     */
    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        notifyChange()
    }

    override fun remove(element: T): Boolean {
        val changed = super.remove(element)
        if (changed) {
            notifyChange()
        }
        return changed
    }

    /**
     * Adding at an index and set either change the list or throw, so they notify without a check;
     * an out-of-range index throws before any notification.
     */
    override fun add(index: Int, element: T) {
        super.add(index, element)
        notifyChange()
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val changed = super.addAll(index, elements)
        if (changed) {
            notifyChange()
        }
        return changed
    }

    override fun set(index: Int, element: T): T {
        val previous = super.set(index, element)
        notifyChange()
        return previous
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        val changed = super.retainAll(elements)
        if (changed) {
            notifyChange()
        }
        return changed
    }

    /**
     * Notifies even if the list was already empty.
     */
    override fun clear() {
        super.clear()
        notifyChange()
    }

    fun addListChangeListener(listener: Callback) {
        listeners.add(listener)
    }

    fun removeListChangeListener(listener: Callback) {
        listeners.remove(listener)
    }
}
