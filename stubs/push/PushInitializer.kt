// Stand-in for the push SDK's provider interface: a provider starts on the application.
package push

import android.app.Application

interface PushInitializer {
    fun initialize(application: Application)
}
