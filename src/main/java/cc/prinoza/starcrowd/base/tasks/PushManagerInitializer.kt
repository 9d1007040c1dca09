/*
 * Registers the push provider and its callbacks with PushSDK at startup, after the base
 * application, network and antispam initializers have run. create hands off to setupPushSdk.
 * setupPushSdk installs a Firebase-based provider, an event listener that forwards SDK events to
 * analytics and APM logging, and a data callback that decides per push type whether the app
 * handles the message. Click intents are rebuilt to open SoulTalkInitActivity with the original
 * extras.
 */
package cc.prinoza.starcrowd.base.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.base.EventReporter
import cc.prinoza.starcrowd.google.FirebasePushInitializer
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import cc.prinoza.starcrowd.utils.ApmLogger
import org.json.JSONObject
import push.PushDataCallback
import push.PushEventCallback
import push.PushSDK
import pushui.InAppPushHandler
import androidx.startup.Initializer

class PushManagerInitializer : Initializer<Unit> {

    /**
     * androidx.startup runs each listed initializer before create, so application, network and
     * antispam setup is in place before PushSDK is configured.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            BaseApplicationInitializer::class.java,
            NetworkManagerInitializer::class.java,
            AntispamManagerInitializer::class.java
        )
    }

    override fun create(context: Context) {
        setupPushSdk(context)
    }

    fun setupPushSdk(context: Context) {
        PushSDK.apply {
            setPushProvider(
                CustomApplication.getApplication(),
                FirebasePushInitializer(),
                PushEventListener()
            )
            setPushDataCallback(object : PushDataCallback {
                override fun onPushData(
                    pushType: String,
                    context: Context,
                    title: String,
                    content: String,
                    uri: Uri?,
                    jsonObject: Map<String, String>,
                    mid: String
                ): Boolean {
                    val isForeground = CustomApplication.isForeground()
                    val currentActivity: Activity? = CustomApplication.getCurrentActivity()
                    // Type "1" in the foreground returns whatever the current activity's handler
                    // reports. Type "1" in the background and any unlisted type fall through to
                    // true. Types "2" and "3" return false only while the app is in the
                    // foreground.
                    when (pushType) {
                        "1" -> {
                            if (isForeground) {
                                return dispatchToActivity(currentActivity, jsonObject)
                            }
                        }

                        "2" -> {
                            return !isForeground
                        }

                        "3" -> {
                            return !isForeground
                        }
                    }
                    return true
                }
            })
        }
    }

    /**
     * True only if the activity implements InAppPushHandler, the app is still in the foreground
     * and the handler accepts the map; the && chain short-circuits, so handleInAppPush is not
     * called in any other case.
     */
    private fun dispatchToActivity(activity: Activity?, map: Map<String, String>): Boolean {
        return activity is InAppPushHandler
                && CustomApplication.isForeground()
                && activity.handleInAppPush(map)
    }

    private class PushEventListener : PushEventCallback {
        override fun onEvent(eventName: String, vararg params: String) {
            EventReporter.trackEvent(eventName, *params)
            val extInfo = mutableMapOf<String, String>()
            val jsonObject = JSONObject()
            // params holds key/value pairs
            for (index in 0 until params.size / 2) {
                jsonObject.put(params[index * 2], params[index * 2 + 1])
                if ("batchId" == params[index * 2]) {
                    extInfo["batchId"] = params[index * 2 + 1]
                }
            }
            ApmLogger.logDetails(eventName, extInfo, null, jsonObject)
        }

        override fun createClickIntent(context: Context, intent: Intent): Intent {
            // Only the extras are copied; the incoming intent's action, data and flags are not
            // carried into the new explicit intent.
            val newIntent = Intent(context, SoulTalkInitActivity::class.java)
            intent.extras?.let {
                newIntent.putExtras(it)
            }
            return newIntent
        }
    }
}
