// Stand-in for the push SDK's data callback: decides whether a received push is shown.
package push

import android.content.Context
import android.net.Uri

interface PushDataCallback {
    fun onPushData(
        pushType: String,
        context: Context,
        title: String,
        content: String,
        uri: Uri?,
        jsonObject: Map<String, String>,
        mid: String
    ): Boolean
}
