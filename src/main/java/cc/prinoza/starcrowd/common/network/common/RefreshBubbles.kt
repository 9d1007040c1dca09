/*
 * Holds bubble display settings for a scene: user and robot images, dark variants and colour
 * strings.
 */
package cc.prinoza.starcrowd.common.network.common

/**
 * Every field has a default, so an empty constructor gives sceneId -1.
 */
data class RefreshBubbles(
    val sceneId: Long = -1L,
    val type: Int = 0,
    val isUseDefault: Boolean = false,
    val userImg: String = "",
    val robotImg: String = "",
    val blackUserImg: String = "",
    val blackRobotImg: String = "",
    val colorRobot: String = "",
    val colorUser: String = "",
    val audioUserColor: String = "",
    val audioRobotColor: String = ""
)
