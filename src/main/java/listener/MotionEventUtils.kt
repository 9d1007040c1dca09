package listener

/**
 * Implemented by the chat pages to hear that a chat message was deleted elsewhere (data holds
 * "sceneId" and "msgId"). Each returns false when the page handled it, true when the message
 * is not of its scene; a page that doesn't override one reports true.
 */
interface MotionEventUtils {
    fun onChatMessageDeleted(data: Map<String, String>): Boolean = true

    fun handleJsonObject(jsonData: Map<String, String?>): Boolean = true
}
