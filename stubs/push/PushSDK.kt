// Stand-in for the push SDK the app configures at start (not served): it keeps the push provider,
// its event callback and the data callback, and starts the provider (Firebase messaging) at once.
package push

import android.app.Application

object PushSDK {
    @Volatile
    var eventCallback: PushEventCallback? = null
        private set

    @Volatile
    var dataCallback: PushDataCallback? = null
        private set

    fun setPushProvider(application: Application, initializer: PushInitializer, callback: PushEventCallback) {
        eventCallback = callback
        initializer.initialize(application)
    }

    fun setPushDataCallback(callback: PushDataCallback) {
        dataCallback = callback
    }
}
