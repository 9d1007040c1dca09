/*
 * Read-only contract for app identity, build flags, credentials and version number.
 */
package app.info

interface AppInfo {

    val sessionToken: String

    val secret: String

    val isDebug: Boolean

    val appId: String

    val channel: String

    val isTestMode: Boolean

    val versionCode: Int

    val appName: String

    val appKey: String
}
