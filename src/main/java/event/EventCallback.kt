package event

import com.dradenor.doraemon.common.constant.EventType

/**
 * Callback for events.
 */
interface EventCallback {
    /**
     * Called when an event of [eventType] occurs for [path].
     */
    fun onEvent(path: String?, eventType: EventType)
}
