/*
 * Turns two broadcast actions into ringing-state callbacks: onReceive maps the
 * dismiss-notification action to state 0 and the ringing action to state 1, and notifyListeners
 * passes that state to every callback in the companion map. The map is shared by all instances and
 * keyed by tag, so registering a tag again replaces its earlier callback.
 */
package cc.prinoza.starcrowd.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import cc.prinoza.starcrowd.common.utils.DebugLog
import java.lang.ref.WeakReference
import java.util.HashMap

class AlarmReceiver() : BroadcastReceiver() {

    companion object {
        private val listeners = HashMap<String, WeakReference<((state: Int)->Unit)>>()
        fun register(tag: String?, listener: (state: Int)->Unit) {
            if (tag.isNullOrEmpty()) {
                return
            }
            listeners[tag] = WeakReference(listener)
        }

        fun unregister(tag: String?) {
            if (tag.isNullOrEmpty()) {
                return
            }
            listeners.remove(tag)
        }
    }

    private val tag: String = "AlarmReceiver"

    fun notifyListeners(state: Int) {
        try {
            // A callback whose weak reference has been cleared returns null from get() and is
            // skipped; an exception from one callback ends the loop for that state.
            listeners.forEach{entry -> entry.value?.get()?.invoke(state) }
        } catch (e: Exception) {}
    }

    override fun onReceive(context: Context, intent: Intent) {
        DebugLog.logError("__call__", "onReceive    action = ${intent.action}")
        if (intent.action == "android.media.ACTION_DISMISS_NOTIFICATION") {
            Log.i(tag, "响铃结束")
            notifyListeners(0)
        } else if (intent.action == "android.media.EXTRA_RINGING") {
            notifyListeners(1)
            Log.i(tag, "响铃开始")
        }
    }
}
