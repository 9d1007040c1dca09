// Stand-in for the push SDK's event callback: statistics events and the intent a push click opens.
package push

import android.content.Context
import android.content.Intent

interface PushEventCallback {
    fun onEvent(eventName: String, vararg params: String)

    fun createClickIntent(context: Context, intent: Intent): Intent
}
