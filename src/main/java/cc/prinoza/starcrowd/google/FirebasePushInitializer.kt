/*
 * Sets up Firebase Cloud Messaging when Google Play services report success, subscribing the
 * device to the "Android" topic and requesting the current token. When the token task succeeds,
 * the token is saved in PreferenceStore and passed to PushTokenUploader, the same path the
 * messaging service follows when the token changes. Exceptions are caught and logged rather than
 * passed to the caller, both during setup and while handling the token.
 */
package cc.prinoza.starcrowd.google

import android.app.Application
import android.content.Context
import app.messaging.messaging
import cc.prinoza.starcrowd.base.utils.PushTokenUploader
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import logging.Logger
import preference.PreferenceStore
import push.PushInitializer

class FirebasePushInitializer : PushInitializer {

    private val log = Logger.getLog("FirebasePushSDK")
    override fun initialize(application: Application) {
        log.info("firebase init")
        try {
            if (isPlayServicesAvailable(application)) {
                // 添加订阅
                Firebase.messaging.subscribeToTopic("Android").addOnCompleteListener { task -> handleTopicResult(task) }
                // Both listeners run asynchronously after initialize returns; the token result
                // goes to handleTokenResult along with the application needed for the upload.
                Firebase.messaging.token.addOnCompleteListener { task -> handleTokenResult(application, task) }
            } else {
                log.info("firebase google service not available")
            }
        } catch (exception: Exception) {
            log.debug("init error ${exception.message}")
        }
    }

    private fun handleTopicResult(task: Task<*>) {
        // The task outcome is not checked, so success and failure log the same line.
        log.debug("subscribe topic complete：Android")
    }

    private fun handleTokenResult(application: Application, task: Task<*>) {
        try {
            if (task.isSuccessful) {
                PreferenceStore.putString(
                    FirebasePushPreference.KEY_PUSH_TOKEN,
                    task.result as String?
                )
                val pushTokenUploader = PushTokenUploader()
                pushTokenUploader.uploadToken(
                    application,
                    task.result as String
                )
                log.debug("firebase token received")
            } else {
                log.debug("firebase token failed")
            }
        } catch (exception: Exception) {
            log.debug("firebase get token error")
        }
    }

    /**
     * 是否支持gms googlePlayService
     */
    private fun isPlayServicesAvailable(context: Context): Boolean {
        // Any status other than SUCCESS, such as missing or outdated services, counts as
        // unavailable.
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
