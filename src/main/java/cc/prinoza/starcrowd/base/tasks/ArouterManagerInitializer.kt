/*
 * Startup step that initializes ARouter with the application on the calling thread. It runs after
 * BaseApplicationInitializer, and before NetworkManagerInitializer, which lists it as a
 * dependency.
 */
package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import cc.prinoza.starcrowd.base.CustomApplication
import com.alibaba.android.arouter.launcher.ARouter
import crashreport.ExceptionReporter
import androidx.startup.Initializer

class ArouterManagerInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            BaseApplicationInitializer::class.java
        )
    }
    fun initialize(context: Context) {
        // QA 包开启调试输出
        if (CustomApplication.isQaBuild()) {
            // Both debug calls run before init(), and only in QA builds.
            ARouter.openLog()
            ARouter.openDebug()
        }
        try {
            // An Exception from init is reported and printed but not rethrown, so startup
            // continues with ARouter not initialized. Errors still propagate.
            ARouter.init(CustomApplication.application) // 初始化ARouter
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            e.printStackTrace()
        }
    }
}
