/*
 * Holds a scene id, message, last message id and hang-up time.
 */
package cc.prinoza.starcrowd.hybrid.actions

data class HangUpInfo(
    var sceneId: Long = 0,
    var message: String = "",
    var lastMsgId: Long = 0,
    var hangUpTime: Long = 0
)
