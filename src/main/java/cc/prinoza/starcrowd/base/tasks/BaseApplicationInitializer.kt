package cc.prinoza.starcrowd.base.tasks

import android.app.Application
import android.content.Context
import cc.prinoza.starcrowd.base.AppInfoProvider
import androidx.startup.Initializer
import app.network.f_2

class BaseApplicationInitializer : Initializer<f_2> {
    /**
     * No dependencies. The other initializers list this one, so it runs first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): f_2 {
        // The context must be an Application. Any other type throws ClassCastException here.
        val appHelper = f_2(context as Application, AppInfoProvider())
        appHelper.n()
        return appHelper
    }
}
