/*
 * Receives Firebase messages by overriding handleIntent, drops duplicates by message id, and turns
 * each new message that carries a notification payload into a notification through PushNotifier.
 * Control passes from handleIntent to handleIntentMessage for receive actions, then through the
 * duplicate check in alreadyReceivedMessage, the type check in handleGcmIntent, and finally
 * showRemoteMessage. The recent ids live in a queue held by the service instance. Token changes
 * are saved and uploaded the same way FirebasePushInitializer does it.
 */
package cc.prinoza.starcrowd.google

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.base.utils.PushTokenUploader
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.ArrayDeque
import java.util.Queue
import notification.PushNotifier
import preference.PreferenceStore

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val RECEIVE_INTENT = "com.google.android.c2dm.intent.RECEIVE"

    private val MESSAGE_QUEUE_SIZE = 10

    /**
     * Holds at most MESSAGE_QUEUE_SIZE ids in arrival order, and the oldest is evicted when it is
     * full. With ten ids stored, an eleventh new id drops the first one, and a repeat of that
     * first id is then treated as new.
     */
    private val recentMessageIds: Queue<String> = ArrayDeque(MESSAGE_QUEUE_SIZE)
    private fun alreadyReceivedMessage(messageId: String): Boolean {
        // 空id
        if (TextUtils.isEmpty(messageId)) {
            // Empty ids are never recorded, so they are never treated as duplicates.
            return false
        }
        if (recentMessageIds.contains(messageId)) {
            // Prevent the message from being delivered multiple times
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Received duplicate message: $messageId")
            }
            return true
        }
        if (recentMessageIds.size >= MESSAGE_QUEUE_SIZE) {
            recentMessageIds.remove()
        }
        recentMessageIds.add(messageId)
        return false
    }

    /**
     * 在 [FirebaseMessagingService.handleIntent] 中调用，消息的入口方法，可从intent获取数据
     */
    private fun handleIntentMessage(intent: Intent) {
        // 检测消息是不是重复消息
        val messageId: String? = intent.getStringExtra("google.message_id")

        // 不是重复消息才显示推送
        if (messageId != null && !alreadyReceivedMessage(messageId)) {
            handleGcmIntent(intent)
        }
    }

    private fun showRemoteMessage(message: RemoteMessage) {
        // 消息解析
        val notification: RemoteMessage.Notification = message.notification ?: return
        val title = notification.title ?: ""
        val content = notification.body ?: ""
        val id = message.messageId ?: ""
        PushNotifier.show(
            this,
            title,
            content,
            notification.link,
            message.data,
            id
        )
    }
    /**
     * 处理原始消息
     */
    private fun handleGcmIntent(intent: Intent) {

        // 检测消息是不是GCM消息
        val messageType: String? = intent.getStringExtra("message_type")
        // A missing message_type is treated as "gcm", so only intents with some other explicit
        // type are skipped.
        if ((messageType ?: "gcm") == "gcm") {
            showRemoteMessage(RemoteMessage(intent.extras))
        }
    }

    override fun handleIntent(intent: Intent?) {
        intent?.putExtra("gcm.n.noui", "true")
        super.handleIntent(intent)

        val action = intent!!.action
        // Both the normal and the direct-boot receive actions go through the duplicate check;
        // other actions only reach the superclass.
        if (RECEIVE_INTENT == action || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == action) {
            handleIntentMessage(intent)
        }
    }

    override fun onNewToken(token: String) {
        // 监听到token的变化
        PreferenceStore.putString(FirebasePushPreference.KEY_PUSH_TOKEN, token)
        val pushTokenUploader = PushTokenUploader()
        pushTokenUploader.uploadToken(
            CustomApplication.getApplication(),
            token
        )
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }
}
