package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import cc.prinoza.starcrowd.base.CustomApplication
import ih.e_2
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
            // Both debug calls run before d(), and only in QA builds.
            g3.a_2.i()
            g3.a_2.h()
        }
        // Only Exception is caught, reported and printed. Errors still propagate.
        try {
            g3.a_2.d(CustomApplication.application) // 初始化ARouter
        } catch (e: Exception) {
            e_2.b(e)
            e.printStackTrace()
        }
    }
}
