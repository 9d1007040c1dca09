/*
 * Sets up the hybrid web layer on the calling thread after BaseApplicationInitializer. It
 * initializes the web view SDK with HybridSdkConfig, then UiManager, then builds a router config
 * and registers it with a HybridWebConfig for the application.
 */
package cc.prinoza.starcrowd.base.tasks

import android.app.Application
import android.content.Context
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.base.HybridSdkConfig
import cc.prinoza.starcrowd.hybrid.HybridLogger
import cc.prinoza.starcrowd.hybrid.HybridWebConfig
import cc.prinoza.starcrowd.ui.UiManager
import com.syronix.hybrid.HybridWebViewSdk
import androidx.startup.Initializer
import qg.d_2
import qg.e_2

class HybridManagerInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            BaseApplicationInitializer::class.java
        )    }

    fun initialize(context: Context) {
        // One try covers all steps. A Throwable at any step skips the steps after it and is only
        // printed.
        try {
            HybridWebViewSdk.init(HybridSdkConfig())
            UiManager.getInstance().init()
            // The config carries HybridLogger, a fixed name and the QA-build flag. The flag is the
            // only argument here that differs between builds.
            val routerConfig: d_2 = d_2.b_2()
                .s(true)
                .u(CustomApplication.isQaBuild())
                .x(HybridLogger())
                .t("melvaza")
                .v(true)
                .y(true)
                .w(true)
                .z(0)
                .r()
            // context must be the Application, or the cast throws. The catch below handles that
            // throw as well.
            e_2.c().d(routerConfig, HybridWebConfig(context as Application))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
