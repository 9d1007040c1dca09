/*
 * Static entry points to the intent resolver and application context held by the dependency
 * container.
 */
package app.ads.support

import android.content.Context
import com.chartboost.sdk.impl.q7_2

object SdkAccess {
    @JvmStatic
    fun getSdkService(): q7_2 = SdkDependencyContainer.applicationComponent().intentResolver()
    @JvmStatic
    fun getApplicationContext(): Context = SdkDependencyContainer.androidComponent().context.applicationContext
}
