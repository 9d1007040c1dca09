/*
 * Adapts a lambda to a LiveData Observer, forwarding every value.
 */
package cc.prinoza.starcrowd.base

import androidx.lifecycle.Observer

class ChangeObserver<T>(private val onChange: (T)->Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onChange(value)
    }
}
