package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.common.network.SoulTalkChatInit

/**
Model of SceneInfo
 */
data class SceneInfo(
    var sceneInfoStr: String? = "",
    val sceneInfo:SoulTalkChatInit? = null
)
