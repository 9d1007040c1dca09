/*
 * Fixed-value AppInfo that the registry returns until init runs: ids, channel and name read
 * "unknown", the version is 0, the debug and test flags are false, and token, secret and key are
 * constant strings.
 */
package app.info

class DefaultAppInfo : AppInfo {
    override val sessionToken: String
        get() =
            "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa|0"
    override val isDebug: Boolean
        get() = false
    override val secret: String
        get() = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"
    override val appId: String
        get() = "unknown"
    override val channel: String
        get() = "unknown"
    override val versionCode: Int
        get() = 0
    override val isTestMode: Boolean
        get() = false
    override val appName: String
        get() = "unknown"
    override val appKey: String
        get() = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"

}
