/*
 * Holds what start is given so the ad SDK code can look it up later. The component getters throw
 * until start has run. appId and appKey give empty strings until then.
 */
package app.ads.support

import android.content.Context
import com.chartboost.sdk.impl.q7_2

/**
 * What the ad SDK was started with: the app's id and key, the Android context and the intent
 * resolver.
 */
object SdkDependencyContainer {
    class AndroidComponent(val context: Context)

    class ApplicationComponent(private val intentResolver: q7_2) {
        fun intentResolver(): q7_2 = intentResolver
    }

    private var appId = ""
    private var appKey = ""
    private var android: AndroidComponent? = null
    private var application: ApplicationComponent? = null

    /**
     * Calling start again replaces every stored value.
     */
    fun start(context: Context, appId: String, appKey: String, intentResolver: q7_2) {
        this.appId = appId
        this.appKey = appKey
        // Keeps the application context rather than the given one, so an activity passed here is
        // not held after start.
        android = AndroidComponent(context.applicationContext)
        application = ApplicationComponent(intentResolver)
    }

    fun appId(): String = appId

    fun appKey(): String = appKey

    fun applicationComponent(): ApplicationComponent =
        application ?: throw IllegalStateException("ad SDK not started")

    fun androidComponent(): AndroidComponent =
        android ?: throw IllegalStateException("ad SDK not started")
}
