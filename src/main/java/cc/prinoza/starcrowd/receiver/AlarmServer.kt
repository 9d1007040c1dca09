/*
 * Reports system ringer notifications to registered callbacks. When a posted or removed status-bar
 * notification comes from package "android" on channel "ringer", listeners get 1 or 0
 * respectively. Channel IDs exist only from API 26, so both callbacks check the SDK level before
 * calling isRingerNotification. The tag-keyed weak listener map lives in the companion and is
 * shared by all instances, and register and unregister ignore a null or empty tag.
 */
package cc.prinoza.starcrowd.receiver

import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference
import java.util.HashMap

class AlarmServer: NotificationListenerService() {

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

    private val tag: String = "AlarmServer"

    @RequiresApi(26)
    private fun isRingerNotification(sbn: StatusBarNotification?): Boolean {
        // A null notification yields an empty package name and a null channel, so it never counts
        // as a ringer.
        var pkgName = sbn?.packageName ?: ""
        var channelId = sbn?.notification?.channelId
        return pkgName == "android" && "ringer" == channelId
    }

    fun notifyListeners(state: Int) {
        try {
            listeners.forEach{entry -> entry.value?.get()?.invoke(state) }
        } catch (e: Exception) {}
    }

    // 接收到通知的回调
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        if (Build.VERSION.SDK_INT >= 26 && isRingerNotification(sbn)) {
            notifyListeners(1)
        }
    }

    // 通知被移除的回调
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        if (Build.VERSION.SDK_INT >= 26 && isRingerNotification(sbn)) {
            notifyListeners(0)
        }
    }
}
