/*
 * Gives process-wide access to one AppInfo. The Registry companion starts with a DefaultAppInfo.
 * init replaces it with a holder that forwards every property read to the AppInfo it was given,
 * and getInstance returns whichever value is current.
 */
package app.info

class AppInfoHolder private constructor(
    private val delegate: AppInfo
) : AppInfo {
    override val appName: String
        get() = delegate.appName


    override val sessionToken: String
        get() = delegate.sessionToken
    override val isDebug: Boolean
        get() = delegate.isDebug
    override val isTestMode: Boolean
        get() = delegate.isTestMode
    override val secret: String
        get() = delegate.secret
    override val appId: String
        get() = delegate.appId
    override val channel: String
        get() = delegate.channel
    override val versionCode: Int
        get() = delegate.versionCode
    override val appKey: String
        get() = delegate.appKey

    companion object Registry {

        /**
         * Volatile so that an init on one thread is seen by getInstance on other threads; each
         * init overwrites the previous value.
         */
        @Volatile
        private var current: AppInfo = DefaultAppInfo()

        fun init(appInfo: AppInfo) {
            current = AppInfoHolder(appInfo)
        }

        fun getInstance(): AppInfo {
            return current
        }
    }
}
