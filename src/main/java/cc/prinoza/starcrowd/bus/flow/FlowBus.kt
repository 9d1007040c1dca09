/*
 * Delivers integer-coded Message2 events from senders to callbacks through a shared flow. sendCode
 * and sendWithPayload build a message and emit it from a coroutine on busScope. observe hands a
 * callback only the messages whose what matches, and runs it on the main dispatcher. With no
 * replay, a message sent before observe is called never reaches that observer, and the returned
 * Job must be cancelled to stop receiving.
 */
package cc.prinoza.starcrowd.bus.flow

import android.util.Log
import cc.prinoza.starcrowd.ext.logDebugMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import message.Message2

object FlowBus {
    private val events = MutableSharedFlow<Message2>(replay = 0)
    // Replays the last event to new observers
    private val stickyEvents = MutableSharedFlow<Message2>(replay = 1)

    private val busScope = CoroutineScope(Dispatchers.Default)

    /**
     * Each subscription gets its own scope with a SupervisorJob, separate from busScope. An
     * exception thrown by onEvent is logged by catch and ends only this subscription.
     */
    private fun observeInternal(
        source: Flow<Message2>,
        what: Int,
        dispatcher: CoroutineDispatcher,
        onEvent: (Message2) -> Unit
    ): Job = source
        .filter { it.what == what }
        .onEach { onEvent(it) }
        .catch { Log.e("FlowBus", "Error observing event: $what", it) }
        .flowOn(dispatcher)
        .launchIn(CoroutineScope(dispatcher + SupervisorJob()))

    private fun observeDeferred(
        what: Int,
        onEvent: (Message2) -> Unit
    ) = busScope.launch {
        observeInternal(events, what, Dispatchers.Main, onEvent)
    }

    private fun observeStickyDeferred(
        what: Int,
        onEvent: (Message2) -> Unit
    ) = busScope.launch {
        observeInternal(stickyEvents, what, Dispatchers.Main, onEvent)
    }

    fun observe(
        what: Int,
        onEvent: (Message2) -> Unit
    ) = observeInternal(events, what, Dispatchers.Main, onEvent)


    /**
     * Emitting inside a launched coroutine keeps callers from waiting while emit suspends for slow
     * subscribers. Because each send is its own coroutine on a multi-threaded dispatcher, two
     * quick sends may arrive out of order.
     */
    private fun sendEvent(msg: Message2) {
        busScope.launch {
            logDebugMessage(this, "FlowBus sendMsg:${msg}")
            events.emit(msg)
        }
    }

    private fun sendStickyEvent(msg: Message2) {
        busScope.launch {
            logDebugMessage(this, "FlowBus sendSticky Msg:${msg}")
            stickyEvents.emit(msg)
        }
    }


    fun sendCode(
        what: Int
    ) = sendEvent(Message2.obtain(what = what))

    fun sendWithPayload(
        what: Int,
        obj: Any?
    ) = sendEvent(Message2.obtain(what = what, obj = obj))
}
