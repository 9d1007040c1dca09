/*
 * First startup step. It has no dependencies, so every initializer that lists it runs after it. It
 * builds an AppHelper for the application, calls onAppStart() and returns it as this step's
 * result.
 */
package cc.prinoza.starcrowd.base.tasks

import android.app.Application
import android.content.Context
import cc.prinoza.starcrowd.base.AppInfoProvider
import androidx.startup.Initializer
import app.network.AppHelper

class BaseApplicationInitializer : Initializer<AppHelper> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): AppHelper {
        // The cast needs the given context to be the Application instance; any other Context
        // throws ClassCastException.
        val appHelper = AppHelper(context as Application, AppInfoProvider())
        appHelper.onAppStart()
        return appHelper
    }
}
