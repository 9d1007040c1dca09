// An activity that takes a push itself while the app is in front: PushManagerInitializer hands a
// foreground push of type 1 to the current activity when it is one of these.
package pushui

interface InAppPushHandler {
    /**
     * [data] is the push's data map ("pushType", "sceneId", "jumpUrl", …). The result goes back to
     * the push SDK's data callback: true lets the system notification show as well.
     */
    fun handleInAppPush(data: Map<String, String>): Boolean
}
