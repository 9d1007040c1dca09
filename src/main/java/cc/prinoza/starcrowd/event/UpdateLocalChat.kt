/*
 * Event payload holding one mutable scene id, defaulting to 0L.
 */
package cc.prinoza.starcrowd.event

import com.baidu.homework.common.utils.INoProguard

data class UpdateLocalChat(
    //更新sceneId
    var sceneId: Long = 0L,
): INoProguard
