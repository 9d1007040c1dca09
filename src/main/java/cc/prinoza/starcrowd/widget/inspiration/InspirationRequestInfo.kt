/*
 * Mutable holder of a scene id, a message id and two flags, defaulting to zero and false.
 */
package cc.prinoza.starcrowd.widget.inspiration

data class InspirationRequestInfo(
    var sceneId: Long = 0,
    var msgId: Long = 0,
    var isPrologue: Boolean = false,
    var isIntroduction: Boolean = false,
)
