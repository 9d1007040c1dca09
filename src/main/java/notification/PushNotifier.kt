// Shows a received push as a system notification. The push SDK's data callback decides first
// whether it shows; a tap opens the intent its event callback builds from the push's data.
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cc.prinoza.starcrowd.R
import push.PushSDK

object PushNotifier {
    /**
     * Created again on each show on Android O and later. The system keeps an existing channel with
     * this id.
     */
    private const val CHANNEL_ID = "push"

    @JvmStatic
    fun show(
        context: Context,
        title: String,
        content: String,
        link: Uri?,
        data: Map<String, String>,
        messageId: String
    ) {
        // A push with no "pushType" entry is handled with an empty type.
        val pushType = data["pushType"] ?: ""
        // Only an explicit false from the data callback stops the notification. A missing callback
        // or true carries on.
        if (PushSDK.dataCallback?.onPushData(pushType, context, title, content, link, data, messageId) == false) {
            return
        }
        val manager = NotificationManagerCompat.from(context)
        // When the user has disabled notifications, the method returns before "push_show" is
        // reported.
        if (!manager.areNotificationsEnabled()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The push's data travels as extras, with its id as "push_MessageId" for the click report.
        val pushIntent = Intent(Intent.ACTION_VIEW, link)
        data.forEach { (key, value) -> pushIntent.putExtra(key, value) }
        pushIntent.putExtra("push_MessageId", messageId)
        // Uses the event callback's intent if one is given. Otherwise it uses the app's launch
        // intent with the push extras copied in. If there is neither, nothing is shown.
        val clickIntent = (PushSDK.eventCallback?.createClickIntent(context, pushIntent)
            ?: (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return).putExtras(pushIntent))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Equal ids replace an earlier notification. An empty messageId falls back to the hash of
        // title+content, so a repeat of the same text replaces the earlier one.
        val notificationId = messageId.ifEmpty { "$title$content" }.hashCode()
        // Uses the notification id as the request code. FLAG_UPDATE_CURRENT puts the newest extras
        // into a PendingIntent that already exists for that id. Android 12 and later require the
        // immutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notification)
            .setColor(ContextCompat.getColor(context, R.color.app_notification_color))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        try {
            manager.notify(notificationId, notification)
        } catch (e: SecurityException) {
            // Android 13+ without the notification permission.
            e.printStackTrace()
        }
        // Still reported when notify threw a SecurityException, because the exception is caught
        // above.
        PushSDK.eventCallback?.onEvent("push_show", "pushType", pushType, "messageId", messageId)
    }
}
