/*
 * Holds one scene entry as a mutable data class: identifiers, text, image URLs, usage counters,
 * creator VIP details, labels and tags. Only name may be null. Equality, hashing and copy use
 * every constructor property, so changing any var after the object is placed in a hash-based
 * collection changes its hash.
 */
package cc.prinoza.starcrowd.ui.home.content

import androidx.annotation.Keep
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import cc.prinoza.starcrowd.common.network.common.Picture
import cc.prinoza.starcrowd.common.network.common.VipTag

@Keep
data class LocalItem(
    var sceneId: Long,
    var name: String?,
    var brief: String,
    var chatbotAvatarUrl: String,
    var backgroundImgUrl: String,
    var thumbnailImgUrl: String,
    var chatBackgroundImgUrl: String,
    var type: Long,
    var createUser: String,
    var createUid: Long,
    var recentUserCnt: Long,
    var recentChatCnt: Long,
    var totalUserCnt: Long,
    var totalChatCnt: Long,
    var mediaType: Long,
    var rank: Long,
    var exposuretMilli: Long,
    var pos: Int,
    var createUserVipType: Int,
    var avatarFrame: ArrayList<Picture>,
    var createUserVipTag: ArrayList<VipTag>,
    var existChat: Int,
    var nameStyle: Int,
    var sceneQueue: String,
    var labels: List<SoulTalkSceneList.Label>,
    var templateId: Long,
    var templateIconUrl: String,
    var chatbotAvatarType: Int,
    var sceneTags: List<SoulTalkSceneList.SceneTag>,
    var totalHotness: Long,
    var prologue: String
)
