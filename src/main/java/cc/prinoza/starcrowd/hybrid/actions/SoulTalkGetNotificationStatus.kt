/*
 * Tells the page whether the app may post notifications, as status 1 when they are enabled and 0
 * when they are not.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "getNotificationStatus")
class SoulTalkGetNotificationStatus : WebAction() {

    override fun onAction(activity: Activity, `object`: JSONObject?, returnCallback: HybridWebView.ReturnCallback?) {
        val status = if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) 1 else 0
        // The reply is written straight to the callback as a JSON string; with a null callback
        // nothing is sent.
        returnCallback?.call(JSONObject("{\"status\":$status}"))
    }
}
