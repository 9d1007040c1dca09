/*
 * Runs as an androidx.startup Initializer after BaseApplicationInitializer and sets up the
 * AppsFlyer SDK. It subscribes a deep link handler, registers a conversion listener that only
 * logs, starts the SDK and sets the customer user id to the device id. The deepLinkValue of a
 * found deep link is parsed as a URI. When its page query parameter is webalert and a sceneId is
 * present, the scene id is stored as pending on SoulTalkMainActivity, and a tracked instance of
 * that activity is asked to check it. A statistics event carrying timing and every query parameter
 * is then sent. Logs appear only in QA builds.
 */
package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import android.net.Uri
import android.util.Log

import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.AppStartStatistics
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult

import androidx.startup.Initializer

class AppsflyerInitializer : Initializer<Unit> {

    /**
     * Only FOUND with a non-null deepLinkValue reaches routeDeepLink; NOT_FOUND and error statuses
     * only log, and afLib is not used here.
     */
    private fun handleDeepLink(afLib: AppsFlyerLib?, context: Context, deepLinkResult: DeepLinkResult) {
        val deepLink: DeepLink
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                logDebug("Deep link found")
                deepLink = deepLinkResult.deepLink
                // If building the log text throws, handling stops without routing.
                try {
                    logDebug("The DeepLink data is: $deepLink")
                } catch (e: Exception) {
                    logDebug("DeepLink data came back null")
                    return
                }

                // An example for using is_deferred
                if (deepLink.isDeferred == true) {
                    logDebug("This is a deferred deep link")
                } else {
                    logDebug("This is a direct deep link")
                }

                // An example for using a custom value
                var value: String?
                try {
                    value = deepLink.deepLinkValue
                    // A null value returns here, so the !! below always sees a non-null string.
                    if (value == null) {
                        logDebug("deepLinkValue value returned null")
                        return
                    }

                    logDebug("The deepLinkValue will route to: $value")
                } catch (_: Exception) {
                    logDebug("Custom param deepLinkValue was not found in DeepLink data")
                    return
                }

                routeDeepLink(context, value!!, deepLink)
            }

            DeepLinkResult.Status.NOT_FOUND -> {
                logDebug("Deep link not found")
                return
            }

            else -> {
            // Dlink is not valid
            val dlError = deepLinkResult.error
            logDebug("There was an error getting Deep Link data: $dlError")
        }
        }
    }

    /**
     * The trigger event is sent for every routed value, even when the URI turns out not to be a
     * webalert link.
     */
    private fun routeDeepLink(context: Context, value: String, deepLink: DeepLink) {
        CommonStatistics.AF_TRIGER_DEEPLINK_EVENT
            .send("value", value, "platform", "appsflyer")
        var uri = Uri.parse(value)
        val page = uri?.getQueryParameter("page")
        val sceneId = uri?.getQueryParameter("sceneId")
        // Both conditions must hold: for example ?page=webalert&sceneId=7 continues, while
        // page=webalert without sceneId returns after the trigger event.
        if ("webalert" != page || sceneId == null) {
            return
        }
        // The scene id is stored before the activity lookup, and checkPendingWebAlert is called
        // only when a tracked activity is found.
        SoulTalkMainActivity.setPendingSceneId(sceneId)
        // check pending webalert
        var activity = ActivityTracker.findActivity(SoulTalkMainActivity::class.java)
        // Whatever findActivity returns is treated as absent unless it is a SoulTalkMainActivity.
        if (activity !is SoulTalkMainActivity) {
            activity = null
        }
        activity?.checkPendingWebAlert()

        // Parameters are flat name/value pairs. cost is the milliseconds since the recorded app
        // start: a start at 1000 with now at 4500 gives "3500". Each query parameter name is added
        // once with its first value, or an empty string if it has none.
        val params = arrayListOf<String>("attributionSource", "0","platform", "appsflyer")
        params.add("cost")
        params.add((System.currentTimeMillis() - AppStartStatistics.INSTANCE.getAppStartTime()).toString())
        uri.queryParameterNames.forEach { fieldName ->
            val fieldValue = uri.getQueryParameter(fieldName)
            params.add(fieldName)
            params.add(fieldValue ?: "")
        }
        CommonStatistics.GRO_010.send(*params.toTypedArray())
    }
    /**
     * Logs at verbose level under the AppsflyerInitializer tag, and only in QA builds.
     */
    private fun logDebug(value: String) {
        if (CustomApplication.isQaBuild()) Log.v("AppsflyerInitializer", value)
    }

    fun initAppsFlyer(applicationContext: Context) {
        logDebugMessage(this, "AppsflyerInitializer create")
        val afDevKey = "YOUR_APPSFLYER_DEV_KEY"
        val afLib = AppsFlyerLib.getInstance()
        logDebugMessage(afLib, "AppsflyerInitializer init afDevKey:$afDevKey")
        afLib.setMinTimeBetweenSessions(0)
        // The deep link subscription is registered before init and start, and routing gets the
        // context passed to initAppsFlyer.
        afLib.subscribeForDeepLink { deepLinkResult ->
            handleDeepLink(afLib, applicationContext, deepLinkResult)
        }
        afLib.init(afDevKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionDataMap: Map<String, Any>) {
                for (attrName in conversionDataMap.keys) logDebug("Conversion attribute: $attrName = " + conversionDataMap[attrName])
                // Only logs. A missing af_status or is_first_launch returns quietly, and both
                // values must be Strings. For example, a Boolean is_first_launch of true is logged
                // as not first launch.
                val status = conversionDataMap["af_status"] ?: return
                if ((status is String) && status.toString() == "Non-organic") {
                    val isFirst = conversionDataMap["is_first_launch"] ?: return
                    if (isFirst is String && isFirst.toString() == "true") logDebug("Conversion: First Launch") else logDebug(
                        "Conversion: Not First Launch"
                    )
                } else logDebug("Conversion: This is an organic install.")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                logDebug("onAppOpenAttribution: This is fake call.")
            }

            override fun onAttributionFailure(errorMessage: String) {
                logDebug("error onAttributionFailure : $errorMessage")
            }

            override fun onConversionDataFail(errorMessage: String) {
                logDebug("error getting conversion data: $errorMessage")
            }
        }, applicationContext)
        // start uses the same dev key as init, and its listener only logs the outcome.
        afLib.start(applicationContext, afDevKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                logDebug("Launch sent successfully")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                logDebug("Launch failed to be sent:\n" +
                        "Error code: $errorCode\n"
                        + "Error description: $errorDesc")
            }
        })
        afLib.setCustomerUserId(CustomApplication.deviceId)
    }

    /**
     * androidx.startup calls create only after the initializers listed in dependencies have run.
     */
    override fun create(context: Context) {
        initAppsFlyer(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BaseApplicationInitializer::class.java)
    }
}
