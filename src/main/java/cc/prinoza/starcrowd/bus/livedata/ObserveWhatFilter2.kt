/*
 * A callable filter that passes each Message2 on to the wrapped observer only if msg.what matches
 * this filter's what.
 */
package cc.prinoza.starcrowd.bus.livedata

import androidx.lifecycle.Observer
import message.Message2

class ObserveWhatFilter2(
    private val what: Int,
    private val observer: Observer<Message2>
) : (Message2) -> Unit {
    override fun invoke(msg: Message2) {
        if (msg.what == what) {
            observer.onChanged(msg)
        }
    }
}
